package com.eldevan.tracker.ads.banner_ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Loads an AdMob banner into the container set with setMyView, showing the shimmer set with
 * setShimmer until the load answers. A failed load, or a config whose remoteFlag is off, hides
 * the container. The banner follows the owner's lifecycle: paused and resumed with it, destroyed
 * with it, and reloaded on each return to the foreground when the config asks for that.
 */
class BannerAdHelper(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig
) {
    private var container: FrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    private var adView: AdView? = null
    private var wasStopped = false

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (wasStopped && config.reloadOnAppForegrounded && adView != null) load()
                    wasStopped = false
                }
                Lifecycle.Event.ON_RESUME -> adView?.resume()
                Lifecycle.Event.ON_PAUSE -> adView?.pause()
                Lifecycle.Event.ON_STOP -> wasStopped = true
                Lifecycle.Event.ON_DESTROY -> {
                    adView?.destroy()
                    adView = null
                }
                else -> Unit
            }
        })
    }

    fun setMyView(view: FrameLayout) {
        container = view
    }

    fun setShimmer(view: ShimmerFrameLayout) {
        shimmer = view
    }

    fun showBannerAdmob() = load()

    /**
     * AdMob makes a banner collapsible through a network-extras bundle on the request, which the
     * AdMob stand-in this app builds against does not carry; the same banner is loaded.
     */
    fun loadAndShowCollapsibleBannerAd() = load()

    private fun load() {
        val container = container ?: return
        if (!config.remoteFlag) {
            stopShimmer()
            container.visibility = View.GONE
            return
        }
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmer()
        adView?.destroy()
        val banner = AdView(activity)
        banner.setAdSize(AdSize.BANNER)
        banner.adUnitId = config.adUnitId
        banner.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                stopShimmer()
                container.removeAllViews()
                container.addView(banner)
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                stopShimmer()
                container.visibility = View.GONE
            }
        })
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    private fun stopShimmer() {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
    }
}
