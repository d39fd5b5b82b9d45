// Part of the stand-in for Google's User Messaging Platform (the UMP consent service, not served
// here): the one ConsentInformation of the process. Updating it always succeeds (on the main looper)
// and finds that consent is not required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class NotRequiredConsentInformation implements ConsentInformation {
    static final NotRequiredConsentInformation INSTANCE = new NotRequiredConsentInformation();

    private NotRequiredConsentInformation() {
    }

    @Override
    public void requestConsentInfoUpdate(@NonNull Activity activity, @Nullable ConsentRequestParameters params,
            @NonNull OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            @NonNull OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        new Handler(Looper.getMainLooper()).post(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public int getConsentStatus() {
        return ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return false;
    }
}
