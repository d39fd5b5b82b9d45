/*
 * Decides which screen follows app launch and, unless ads were purchased, prepares ads before
 * leaving. onResume checks for a network first. Without a purchase it fetches remote config and
 * asks the consent manager. With consent, startSplash starts the ads SDK, preloads the ads enabled
 * by remote flags and waits 6 seconds. Without consent it calls startMain at once, and with a
 * purchase it calls startMain after 3.5 seconds. startMain finishes this activity after every
 * launch, so Back never returns to the splash.
 */
package com.eldevan.tracker.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.os.BuildCompat
import com.android.unitmdf.UnityPlayerNative
import com.example.numbertracker.admob_ads.loadBackAdmobInterstitial
import com.example.numbertracker.admob_ads.OpenApp
import com.example.tracker.utils.setCurrentLocale
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.language.Language2Activity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.ApInterstitialAd
import com.eldevan.tracker.ads.loadNativeAD
import com.eldevan.tracker.databinding.ActivitySplashBinding
import com.eldevan.tracker.util.BaseClass2
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.timeUtils
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.getBaseConfig
import com.brameno.phonetrackerapp.util.isFirstTime
import com.brameno.phonetrackerapp.util.toast
import hm.mod.update.up
import hm.y8.e
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseClass2() {

    var isSplashDone = false
    var isRecreating = false
    lateinit var binding: ActivitySplashBinding
    private var interSplashAd: ApInterstitialAd? = null
    /**
     * Built when the activity is constructed, but startSplash reads it only after fetchAndActivate
     * completes in handleConsentFormAndAdsRequests.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()
    /**
     * Alias of the activity, used as the Context for the intents built in startMain.
     */
    private val context: Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        up.process(this)
        e.a(this)
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, and both happen after
        // super.onCreate.
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseApp.initializeApp(this)
        ConstantClasses.setStatusBar(this, false)
        // Applies the language kept in the base config before any screen text is shown.
        setCurrentLocale(this, getBaseConfig(this).appLanguage.toString())
        UnityPlayerNative.Init(this)
    }

    override fun onResume() {
        super.onResume()
        // recreate() does not stop this call, so the network check below still runs for the
        // current instance.
        if (isRecreating) {
            recreate()
        }
        // With no network only a toast is shown and nothing navigates, so the splash stays until a
        // later onResume finds a connection.
        if (timeUtils.isNetworkAvailable(this)) {
            if(!AppController.isAppPurchasedAds){
                Log.e(TAG, "onResume: "+AppController.isAppPurchasedAds )
                handleConsentFormAndAdsRequests()
            }else{
                Log.e(TAG, "onResume: "+AppController.isAppPurchasedAds )


                // The purchased path skips consent and ads and waits a fixed 3500 ms before
                // routing.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    startMain()
                }, 3500)
            }
        } else toast(this, "No Internet")
    }

    //todo ------------------        fetch remote config, then request UMP consent          -------------------
    private fun handleConsentFormAndAdsRequests() {
        Log.e(TAG, "handleConsentFormAndAdsRequests: 11")

        // The completion listener runs whether the fetch succeeded or failed; after a failure the
        // flags read later keep whatever values were active before.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            Log.e(TAG, "handleConsentFormAndAdsRequests: ")
            val adsConsentManager = AdsConsentManager(this)
            adsConsentManager.requestUMP { canRequestAds ->
                AppController.canRequestAd = canRequestAds
                Log.e(
                    "AdsConsentManager",
                    "adsConsentManager response :$canRequestAds "
                )
                // Both branches touch the activity and start screens, so they are posted to the UI
                // thread.
                if (canRequestAds) {
                    this.runOnUiThread {
                        startSplash()
                    }
                } else {
                    this.runOnUiThread {
                        startMain()
                    }
                }
            }
        }
    }

    //todo -----------------       start splash with delay            -----------------------
    private fun startSplash() {
        // Checked again because the purchase flag may have changed since onResume.
        if(!AppController.isAppPurchasedAds){
            MobileAds.initialize(this) {}
            // A key missing from remote config reads as false, which leaves that ad disabled.
            var isOpen = remoteConfig["admob_appOpen"].asBoolean()
            var islanguage = remoteConfig["Native_Language"].asBoolean()
            var isInter_ad = remoteConfig["Sp_int_Ad"].asBoolean()

            if (isOpen) {
                AppController.instance?.let { OpenApp.initialize(it) }

            }
            // Language ads are preloaded only on first run, the only case in which startMain opens
            // Language2Activity to show them.
            if(isFirstTime(this)){
                if (islanguage) {
                    loadLangaugeNativeAd()
                    loadLangaugeNativeAdDup()
                }
            }
            if (isInter_ad) {
                loadBackAdmobInterstitial(this)
            }
            // The 6000 ms wait is fixed and does not wait for the ads; ads that load later still
            // reach AppController.
            Handler(Looper.getMainLooper()).postDelayed({
                startMain()
            }, 6000)
        }else{
            startMain()
        }
    }

    /**
     * Sets the JVM default locale, updates the base context's resource configuration and saves the
     * code as "app_lang" in the "Settings" preferences; apply() writes asynchronously.
     */
    fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        val preferences = getSharedPreferences("Settings", MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("app_lang", language)
        editor.apply()
    }

    //todo -----------------     opens the language, login or loading screen depending on first run, login state and signed-in user
    private fun startMain() {
        if (isFirstTime(this)) {
            Log.e(TAG, "startMain: 2")
            // Every target screen receives canShowAd=true.
            startActivity(Intent(this, Language2Activity::class.java).putExtra("canShowAd",true))

            finish()
        } else {
            Log.e(TAG, "startMain: 3")
                val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                // Defaults to true, so if the flag was never written the user is sent to
                // LoginActivity.
                val isLoginInProgress = prefs.getBoolean(IS_LOGIN_IN_PROGRESS, true)
                val user = FirebaseAuth.getInstance().currentUser
                // The in-progress flag is checked before the Firebase user, so a signed-in user
                // still goes to login while the flag is true.
                if (isLoginInProgress ) {
                    Log.e(TAG, "startMain: 4")
                    startActivity(Intent(context, LoginActivity::class.java).putExtra("canShowAd",true))
                    finish()
                }else if (user != null) {
                    Log.e(TAG, "startMain: 5")
                    startActivity(Intent(context, LoadingDataActivity::class.java).putExtra("canShowAd",true))
                    finish()
                }else {
                    Log.e("TAG", "startMain: 6")
                    startActivity(Intent(context, LoginActivity::class.java).putExtra("canShowAd",true))
                    finish()
                }
            }
    }

    /**
     * Preference file and key read by startMain, shared through the companion object.
     */
    companion object {
        val PREFS_NAME = "MyPrefsFile"
        val IS_LOGIN_IN_PROGRESS = "IsLoginInProgress"
    }


    /*************  This function is used by native ad Large  ************/
    private fun loadLangaugeNativeAd() {
        val native_Id = getString(R.string.admob_native_ad_large_language_high)
        // Tries the high ad unit first and requests the low unit only when the callback returns
        // null; if both return null, nothing is stored.
        loadNativeAD(this, native_Id) { nativeAd ->
            if (nativeAd != null) {
                Log.d("NativeAdCallBackSplash", "native ad is not null")

                // The ad is stored on Dispatchers.Main, so setValue always runs on the main
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageNativeAd.setValue(nativeAd)
                }
            } else {
                val native_IdLow = getString(R.string.admob_native_ad_large_language_low)
                loadNativeAD(this, native_IdLow) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "native ad is not null")

                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageNativeAd.setValue(nativeAd)
                        }
                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }

        }
    }


    /*************  This function is used by native ad Language Dup  ************/
    private fun loadLangaugeNativeAdDup() {
        val native_Id = getString(R.string.native_Lang_dup_high)
        // Same high-then-low fallback as loadLangaugeNativeAd, but the result goes into
        // AppController.languageNativeAdDup, so the two requests fill separate slots.
        loadNativeAD(this, native_Id) { nativeAd ->
            if (nativeAd != null) {
                Log.d("NativeAdCallBackSplash", "Load Native Dup High")

                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageNativeAdDup.setValue(nativeAd)
                }
            } else {
                val native_IdLow = getString(R.string.native_Lang_dup_low)
                loadNativeAD(this, native_IdLow) { nativeAd ->
                    if (nativeAd != null) {
                        Log.d("NativeAdCallBackSplash", "Load Native Dup Ad Low")

                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageNativeAdDup.setValue(nativeAd)
                        }
                    } else {
                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }

        }
    }


}
