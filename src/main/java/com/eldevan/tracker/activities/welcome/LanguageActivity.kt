/*
 * Runs the language picker screen: the user taps one of six language rows, presses Apply, and the
 * app stores the chosen language code and moves on. onCreate reads the launch extras and chooses
 * one of three native ad paths. The first tap on any row starts a second, selection-time ad, and
 * later taps only move the check mark. The row listeners share state with Apply through langName,
 * and Apply turns that label into a language code. setLocale then saves the code, and next()
 * routes either back to HomeActivity or forward to OnBoardingActivity, depending on the
 * "comeFromMenu" extra.
 */
package com.eldevan.tracker.activities.welcome

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.numbertracker.admob_ads.showBackAdmobInterstitial
import com.example.tracker.utils.changeLanguage
import com.example.tracker.utils.refreshLanguageStrings
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityLanguageBinding
import com.eldevan.tracker.util.ConstantClasses
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.velvibex.free.Activities.onboarding.OnBoardingActivity
import com.brameno.phonetrackerapp.util.baseConfig
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import java.util.Locale

/**
 * Behaviour depends on the launch extras "canShowAd", "comeFromMenu", "SplashNumber" and "pos",
 * all read from the starting intent.
 */
class LanguageActivity : BaseClass() {
    lateinit var binding: ActivityLanguageBinding
    /**
     * Display label set by the row listeners and null until a row is tapped; Apply compares it
     * against fixed strings, so a label must match its Apply branch exactly or the tap does
     * nothing.
     */
    var langName: String? = null
    /**
     * Taken from the "pos" extra, with -1 when the extra is absent.
     */
    var pos: Int? = null
    var isComingFromSplash = false
    private var editor: SharedPreferences.Editor? = null
    /**
     * Helper for the ad shown on entry, built from AppController's languageNativeAd.
     */
    private var nativeHelper: NativeAdHelper? = null
    /**
     * Helper for the ad shown after the first selection, built from languageNativeAdDup.
     */
    private var nativeHelperDup: NativeAdHelper? = null
    /**
     * Once-only guard shared by every row listener, so the selection-time ad is set up on the
     * first tap and never again, however many rows are tapped.
     */
    var isRelpadStarted = false
    /**
     * Supplies the "Native_Language" flag that every ad path below checks before showing anything.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConstantClasses.setStatusBar(this, true);
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The interstitial callback is empty, so the screen carries on whether or not an ad is
        // shown.
        if (intent.getBooleanExtra("canShowAd", false)) {
            showBackAdmobInterstitial {
            }
        }

        // Consent only makes the ad container visible here; the branches below can still hide it.
        if (AdsConsentManager.getConsentResult(this)) {
            binding.adNative.beVisible()
        }

        // Purchased users get a hidden container. Otherwise, arriving from the menu requests a
        // fresh ad, and any other entry uses the preloaded one.
        if (!AppController.isAppPurchasedAds) {
            if (intent.getBooleanExtra("comeFromMenu", false)) {
                handleNativeAd()
            } else {
                nativeAdControl()
            }

        } else binding.adNative.beGone()

        isComingFromSplash = intent.getBooleanExtra("SplashNumber", false)
        if (pos == 1) {
            binding.adNative.beGone()
        }

        pos = intent.getIntExtra("pos", -1)
        editor = applicationContext.getSharedPreferences("currentFamilyID", MODE_PRIVATE).edit()
        editor?.apply()
        // Every row listener follows the same pattern: hide all check marks except its own, set
        // langName, and start the selection-time ad on the first tap. Adding a language means
        // hiding its check view in every other listener.
        binding.english.setOnClickListener {
            binding.porCheck.setVisibility(View.GONE)
            binding.HindiCheck.setVisibility(View.GONE)
            binding.KorenCheck.setVisibility(View.GONE)
            binding.frnechCheck.setVisibility(View.GONE)
            binding.espCheck.setVisibility(View.GONE)
            binding.engCheck.setVisibility(View.VISIBLE)
            langName = "English"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
            // The Apply background switches to btn_back once any row has been picked.
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)
        }
        binding.esponaol.setOnClickListener {
            binding.porCheck.setVisibility(View.GONE)
            binding.HindiCheck.setVisibility(View.GONE)
            binding.KorenCheck.setVisibility(View.GONE)
            binding.frnechCheck.setVisibility(View.GONE)
            binding.espCheck.setVisibility(View.VISIBLE)
            binding.engCheck.setVisibility(View.GONE)
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)
            langName = "Spanish"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
        }
        // The Urdu row uses porCheck as its check mark.
        binding.urdu.setOnClickListener {
            binding.porCheck.setVisibility(View.VISIBLE)
            binding.HindiCheck.setVisibility(View.GONE)
            binding.KorenCheck.setVisibility(View.GONE)
            binding.frnechCheck.setVisibility(View.GONE)
            binding.espCheck.setVisibility(View.GONE)
            binding.engCheck.setVisibility(View.GONE)
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)
            langName = "Urdu"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
        }
        binding.hindi.setOnClickListener {
            binding.porCheck.setVisibility(View.GONE)
            binding.HindiCheck.setVisibility(View.VISIBLE)
            binding.KorenCheck.setVisibility(View.GONE)
            binding.frnechCheck.setVisibility(View.GONE)
            binding.espCheck.setVisibility(View.GONE)
            binding.engCheck.setVisibility(View.GONE)
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)

            langName = "Hindi"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
        }

        // The china row sets the label "Korea" and shows KorenCheck; Apply maps "Korea" to "ko".
        binding.china.setOnClickListener {
            binding.porCheck.setVisibility(View.GONE)
            binding.HindiCheck.setVisibility(View.GONE)
            binding.KorenCheck.setVisibility(View.VISIBLE)
            binding.frnechCheck.setVisibility(View.GONE)
            binding.espCheck.setVisibility(View.GONE)
            binding.engCheck.setVisibility(View.GONE)
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)
            langName = "Korea"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
        }
        binding.french.setOnClickListener {
            binding.porCheck.setVisibility(View.GONE)
            binding.HindiCheck.setVisibility(View.GONE)
            binding.KorenCheck.setVisibility(View.GONE)
            binding.frnechCheck.setVisibility(View.VISIBLE)
            binding.espCheck.setVisibility(View.GONE)
            binding.engCheck.setVisibility(View.GONE)
            binding.btnApply.setBackgroundResource(R.drawable.btn_back)
            langName = "French"
            if (!isRelpadStarted) {
                isRelpadStarted = true
                if (!AppController.isAppPurchasedAds) {
                    nativeAdControlDup()
                } else binding.adNative.beGone()
            }
        }

        // A null or empty label shows a toast and stays on the screen. Otherwise each label maps
        // to a two-letter code, for example "Spanish" to "es". The code is stored in
        // baseConfig.appLanguage and passed to setLocale before next().
        binding.btnApply.setOnClickListener {
            if (langName == null || langName!!.isEmpty()) Toast.makeText(
                applicationContext,
                "Please Select Language",
                Toast.LENGTH_SHORT
            ).show() else if (langName == "Vietnamese") {
                baseConfig.appLanguage = "vi"
                setLocale("vi")
                next()
            } else if (langName == "Spanish") {
                baseConfig.appLanguage = "es"
                setLocale("es")
                next()
            } else if (langName == "English") {
                baseConfig.appLanguage = "en"
                setLocale("en")

                next()
            } else if (langName == "Hindi") {
                baseConfig.appLanguage = "hi"
                setLocale("hi")

                next()
            } else if (langName == "Korea") {

                baseConfig.appLanguage = "ko"
                setLocale("ko")
                next()
            } else if (langName == "French") {
                baseConfig.appLanguage = "fr"
                setLocale("fr")
                next()
            } else if (langName == "Urdu") {
                baseConfig.appLanguage = "ur"
                setLocale("ur")
                next()
            }
        }
    }

    /**
     * Both branches call finish(), so the picker does not stay in the back stack after a choice.
     */
    fun next() {
        if (intent.getBooleanExtra("comeFromMenu", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            // Reads the code Apply has just stored, so the calls here use the same language as
            // setLocale.
            changeLanguage(this, baseConfig.appLanguage.toString())
            refreshLanguageStrings()
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
            Log.e("TAG", "next: " + baseConfig.appLanguage)
        }
    }

    /**
     * super.onBackPressed() runs first; arriving from the menu additionally reopens HomeActivity
     * before finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra("comeFromMenu", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else finish()
    }

    /**
     * Sets the default Locale and updates the base context's resource configuration, then saves
     * the code under "app_lang" in the "Settings" preferences. For "fr", Locale("fr") becomes the
     * default and "fr" is written.
     */
    fun setLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // A fresh Configuration carries only the new locale; all other fields keep their defaults
        // when passed to updateConfiguration.
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        // Save the language preference
        val editor = getSharedPreferences("Settings", MODE_PRIVATE).edit()
        editor.putString("app_lang", language)
        // apply() writes the preference asynchronously, so next() can start the next activity
        // without waiting for the disk write.
        editor.apply()
    }


    //when app dos not purchase
    private fun nativeAdControl() {

        //configuration for ads
        val nativeLang = remoteConfig["Native_Language"].asBoolean()
        // This entry path needs both network and the remote flag; unlike the other two paths, it
        // does not check AppController.canRequestAd.
        if (isNetworkAvailable(this) && nativeLang) {
            //Observe the preloaded language native ad from AppController
            AppController.instance?.languageNativeAd
                ?.observe(this) { loadedNativeAd ->
                    //initializing native ad class object

                    val config = NativeAdConfig(
                        adUnitId = getString(R.string.Native_low_Lang),
                        shouldCacheAd = true,
                        shouldUseAdMobAd = true,
                        layoutId = R.layout.native_large
                    )
                    // The config is identical to the one in nativeAdControlDup. Only the LiveData
                    // source differs.
                    nativeHelper = NativeAdHelper(this, this, config)
                    //setting content view
                    nativeHelper?.setNativeContentView(binding.adNative)
                    //setting shimmer layout
                    nativeHelper?.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)

                    // Shows the ad emitted by AppController instead of requesting a new one.
                    nativeHelper?.showLoadedNativeAd(loadedNativeAd)
                }


        } else {
            // Without network or the remote flag, the container is hidden and nothing is observed.
            binding.adNative.beGone()

        }
    }


    //When User select language then this native will be call
    private fun nativeAdControlDup() {
        //configuration value
        val nativeLang = remoteConfig["Native_Language"].asBoolean()
        //checking conditions
        if (isNetworkAvailable(this) && AppController.canRequestAd && nativeLang) {
            // The container is made visible before observing, so the helper has a visible target
            // when the ad arrives.
            binding.adNative.beVisible()
            Log.d("showNativeLog", "handleNativeAd: ")
            //Observe the preloaded language native ad from AppController
            AppController.instance?.languageNativeAdDup?.observe(this) { loadedNativeAd ->

                //checking loadedNativeAd is not null
                loadedNativeAd?.let {
                    //initializing native ad class object

                    val config = NativeAdConfig(
                        adUnitId = getString(R.string.Native_low_Lang),
                        shouldCacheAd = true,
                        shouldUseAdMobAd = true,
                        layoutId = R.layout.native_large
                    )
                    nativeHelperDup = NativeAdHelper(this, this, config)
                    //setting content view
                    nativeHelperDup?.setNativeContentView(binding.adNative)
                    //setting shimmer layout
                    nativeHelperDup?.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    nativeHelperDup?.showLoadedNativeAd(loadedNativeAd)

                }
                // This log line runs for every emission, including the null ones skipped above.
                Log.d("showNativeLog", "handleNativeAd: native is not null")


            }


        } else {
            // When any condition fails, the container is hidden, even if consent made it visible
            // in onCreate.
            binding.adNative.beGone()

        }
    }

    //When User Come From Menu
    private fun handleNativeAd() {
        // Unlike the two other ad paths, this one does not observe a preloaded ad; it builds its
        // own helper and loads a fresh ad.
        val nativeLang = remoteConfig["Native_Language"].asBoolean()
        if (isNetworkAvailable(this) && AppController.canRequestAd && nativeLang) {
            Log.d("TAG", "handleNativeAd123: ")
            binding.adNative.visibility = View.VISIBLE
            val config = NativeAdConfig(
                adUnitId = getString(R.string.Native_low_Lang),
                shouldCacheAd = true,
                shouldUseAdMobAd = nativeLang,
                layoutId = R.layout.native_large
            )
            val nativeAdHelper = NativeAdHelper(this, this, config)
            nativeAdHelper.setNativeContentView(binding.adNative)  // Show the ad in this container
            nativeAdHelper.setTAG("MainActivityLogs")

            nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)  // Shimmer placeholder while the ad loads
            // The helper fills the container once the request completes; the shimmer set above
            // covers the wait.
            nativeAdHelper.requestAd()
        } else {
            // Same fallback as the other paths: no network, no permission to request, or the flag
            // off hides the container.
            binding.adNative.visibility = View.GONE
        }
    }


}
