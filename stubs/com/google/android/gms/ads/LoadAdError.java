// Stand-in for the Google Mobile Ads SDK's LoadAdError (play-services-ads, an ad service, not served
// here): every load here fails with code AdRequest.ERROR_CODE_NO_FILL, "No ad to show.".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }
}
