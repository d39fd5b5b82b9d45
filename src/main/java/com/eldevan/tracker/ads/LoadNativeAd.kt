package com.eldevan.tracker.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads one native ad of the given unit and calls back once: with the ad when it arrives, with
 * null when the load fails. Callers keep the ad in an AppController LiveData slot for a later
 * screen, or retry with another unit on null.
 */
fun loadNativeAD(context: Context, id: String, callback: (NativeAd?) -> Unit) {
    AdLoader.Builder(context, id)
        .forNativeAd { nativeAd -> callback(nativeAd) }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                callback(null)
            }
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}
