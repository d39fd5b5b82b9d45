// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (play-services-ads, an ad service, not served
// here): here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public AdLoadCallback() {
    }

    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
