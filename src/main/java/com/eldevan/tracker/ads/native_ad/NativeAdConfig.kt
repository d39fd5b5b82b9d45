package com.eldevan.tracker.ads.native_ad

import androidx.annotation.LayoutRes

/**
 * What a NativeAdHelper shows: the ad unit it requests, and the layout a loaded ad is drawn
 * into. With shouldUseAdMobAd false (a remote flag turned off) requestAd loads nothing and hides
 * the ad container.
 */
class NativeAdConfig(
    val adUnitId: String,
    val shouldCacheAd: Boolean,
    val shouldUseAdMobAd: Boolean,
    @LayoutRes val layoutId: Int
)
