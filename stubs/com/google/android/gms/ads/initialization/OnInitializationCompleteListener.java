// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (play-services-ads, an ad
// service, not served here).
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
