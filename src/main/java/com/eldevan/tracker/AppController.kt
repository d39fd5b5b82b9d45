/*
 * Application subclass that, at process start, publishes itself through static references and
 * copies the subscription flags from baseConfig into static booleans. It then starts the Mobile
 * Ads SDK and opens a Play Billing connection. The companion object holds process-wide state that
 * screens can read without an instance: the app reference, the purchase and ad-request flags, and
 * a set of MutableLiveData slots for preloaded native ads. The class also declares its own
 * LiveData slots, some with the same names. These are separate objects, and inside the class an
 * unqualified name resolves to the instance slot rather than the companion one.
 */
package com.eldevan.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.brameno.phonetrackerapp.util.baseConfig

open class AppController : Application() {
    lateinit var billingClient: BillingClient
    private var currentActivity: Activity? = null
    var intent: Intent? = null

    // Per-instance ad holders; the companion keeps separate shared ones
    var languageNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var languageNativeAdDup: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var tutorialNativeAd1: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var tutorialNativeAd2: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var tutorialNativeAd3: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var tutorialNativeAd4: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    var permissionNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

    override fun onCreate() {
        super.onCreate()
        // The static references are assigned first in onCreate, so anything that reads them (such
        // as context) only works after this point; before it they are null.
        app_class=this
        application = this
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The purchase flags are read once here, so a later change in baseConfig is seen only if
        // something reassigns these fields.
        isAppPurchased = baseConfig.isSubscribed
        Log.d(TAG, "onCreate: $isAppPurchased")
        isAppPurchasedAds = baseConfig.isSubscribedAds

        MobileAds.initialize(this@AppController) { }

        app_class = this
        // The purchase listener ignores every update, and the connection callbacks below do
        // nothing, so startConnection only opens the link; this code does not track readiness or
        // disconnects.
        billingClient = BillingClient.newBuilder(this)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    companion object {
        /**
         * The getter is synchronized on the companion object, and the setter is private, so only
         * AppController code can assign it.
         */
        @get:Synchronized
        var app_class: AppController? = null
            private set
        private const val TAG = "TextOnPhotos"
        private const val LOG_TAG = "AppOpenAdManager"

        var isAppPurchasedAds: Boolean = false
        var instance: AppController? = null
        var isAppPurchased: Boolean = false
        var application: AppController? = null
            private set
        var isAlready: Boolean = false
        var canRequestAd: Boolean = false
        /**
         * This casts instance to a non-null type, so reading it before onCreate has assigned
         * instance throws instead of returning null.
         */
        val context: Context
            get() = (instance as AppController).applicationContext

        val languageNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val languageNativeAdDup: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val languageHindiNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val languageHindiNativeAdDup: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val onBoardNative1: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val onBoardNative2: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val onBoardNative3: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val onBoardNative4: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val languageEnglishNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val languageEnglishNativeAdDup: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val onBoardNativeFullScreen: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()

        val welcomeNativeAd: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
        val welcomeNativeAdDup: MutableLiveData<NativeAd?> = MutableLiveData<NativeAd?>()
    }
}
