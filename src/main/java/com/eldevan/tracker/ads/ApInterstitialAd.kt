package com.eldevan.tracker.ads

/**
 * Type of SplashActivity's interSplashAd field, which is declared and never assigned. The
 * splash interstitial itself goes through loadBackAdmobInterstitial.
 */
class ApInterstitialAd
