package com.eldevan.tracker.ads.banner_ad

/**
 * What a BannerAdHelper shows. remoteFlag is the screen's remote switch for the banner: with it
 * off nothing is loaded and the container is hidden. reloadOnAppForegrounded loads a fresh banner
 * each time the screen comes back to the foreground.
 */
data class BannerAdConfig(
    val adUnitId: String,
    val remoteFlag: Boolean,
    val isNewUI: Boolean = true,
    val reloadOnAppForegrounded: Boolean = false
)
