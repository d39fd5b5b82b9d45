package com.example.numbertracker.admob_ads

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * True while a screen of this app has sent the user to another app or a system screen (share
 * sheet, mail, maps, settings, image picker). Coming back from there is not a fresh app open, so
 * no app-open ad is shown for it. Screens set it back to false in onResume.
 */
private var appOpenEnable = false

fun setAppOpenEnable(enable: Boolean) {
    appOpenEnable = enable
}

/**
 * App-open ads: after initialize, each return of the app from the background shows the loaded
 * app-open ad, then loads the next one. Splash calls initialize on every consent answer; only
 * the first call registers.
 */
object OpenApp : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    private var application: AppController? = null
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowingAd = false
    private var returningFromBackground = false

    fun initialize(application: AppController) {
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        val app = application ?: return
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(
            app,
            app.getString(R.string.admob_appOpen_low),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        if (!returningFromBackground) return
        returningFromBackground = false
        if (appOpenEnable || AppController.isAppPurchasedAds || isShowingAd) return
        val ad = appOpenAd
        if (ad == null) {
            loadAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        })
        isShowingAd = true
        ad.show(activity)
    }

    /** UI_HIDDEN arrives when the last visible screen of the app has gone to the background. */
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) returningFromBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
}

/** Loaded by loadAdmobInterstitial, shown (once) by showAdmobInterstitial. */
private var interstitialAd: InterstitialAd? = null

/** Loaded by loadBackAdmobInterstitial at the splash, shown by the next screen. */
private var backInterstitialAd: InterstitialAd? = null

fun loadAdmobInterstitial(activity: Activity, adUnitId: String) {
    InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
}

/**
 * Shows the interstitial loadAdmobInterstitial loaded. onAdDismissed runs when the user closes
 * it; onAdNotShown runs at once when none is loaded, or when it fails to show.
 */
fun showAdmobInterstitial(activity: Activity, onAdDismissed: () -> Unit, onAdNotShown: () -> Unit) {
    val ad = interstitialAd
    if (ad == null) {
        onAdNotShown()
        return
    }
    interstitialAd = null
    show(activity, ad, onAdDismissed, onAdNotShown)
}

/** As above, with one continuation for either outcome. */
fun Activity.showAdmobInterstitial(next: () -> Unit) = showAdmobInterstitial(this, next, next)

fun loadBackAdmobInterstitial(activity: Activity) {
    InterstitialAd.load(activity, activity.getString(R.string.admob_interistitial),
        AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                backInterstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                backInterstitialAd = null
            }
        })
}

/**
 * Shows the splash-loaded interstitial; next runs after it is closed, or at once when none is
 * loaded, so the caller's flow always goes on.
 */
fun Activity.showBackAdmobInterstitial(next: () -> Unit) {
    val ad = backInterstitialAd
    if (ad == null) {
        next()
        return
    }
    backInterstitialAd = null
    show(this, ad, next, next)
}

private fun show(
    activity: Activity,
    ad: InterstitialAd,
    onAdDismissed: () -> Unit,
    onAdNotShown: () -> Unit
) {
    ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = onAdDismissed()
        override fun onAdFailedToShowFullScreenContent(error: AdError) = onAdNotShown()
    })
    ad.show(activity)
}
