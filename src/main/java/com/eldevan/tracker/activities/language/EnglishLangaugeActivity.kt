/*
 * Shows seven English regional variants in a list, lets the user pick one, and on the tick button
 * stores the choice and moves on. Selection state lives in the shared `languages` list:
 * `handleLanguageSelection` flips the `isChecked` flags, and the adapter redraws from that same
 * list. On confirm, the code is written to `baseConfig` and applied via `setLocale2`, and then
 * `next()` reads it back and routes to `HomeActivity` or `WelcomeActivity`. A native ad is
 * requested in `onCreate`, and a second ad source is loaded into the same container on the first
 * row tap.
 */
package com.eldevan.tracker.activities.language

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.numberlocator.ui.language.changeLanguage
import com.example.numberlocator.ui.language.refreshLanguageStrings
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.activities.WelcomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityEnglishLangaugeBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.baseConfig
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import java.util.Locale

class EnglishLangaugeActivity : BaseClass() {

    private lateinit var adapter: EnglishLanguagesAdapter

    lateinit var binding : ActivityEnglishLangaugeBinding

    /**
     * Guards `handleNativeAdDup` so that it runs at most once per activity instance, however many
     * rows are tapped.
     */
    var isRelpadStarted = false

    /**
     * Stays null until a row is tapped; the tick button refuses to continue while it is null.
     */
    private var selectedLanguage: Language? = null

    /**
     * Assigned when the activity object is constructed, before `onCreate` runs.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    /**
     * Every entry carries the code "en", so any row saves "en"; only the name and flag differ. All
     * flags start false, so nothing is preselected. This same list instance is handed to the
     * adapter.
     */
    private val languages = mutableListOf(
        Language("United States", R.drawable.us, "en", false),
        Language("United Kingdom", R.drawable.gb, "en", false),
        Language("Australia", R.drawable.au, "en", false),
        Language("NewZealand", R.drawable.nz, "en", false),
        Language("India", R.drawable.`in`, "en", false),
        Language("Singapore", R.drawable.sg, "en", false),
        Language("South Africa", R.drawable.za, "en", false),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnglishLangaugeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        hideNavigationBar()

        // Shows the container only with consent and network; `handleNativeAd` rechecks the network
        // and also checks `canRequestAd` and the remote flag, hiding the container again if either
        // fails.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable(this)) {
            binding.flAdNative.beVisible()
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()
        }

        binding.recyclerViewLanguages.layoutManager = LinearLayoutManager(this)

        // The adapter gets this mutable list, so flag changes made in `handleLanguageSelection`
        // appear once it is notified.
        adapter = EnglishLanguagesAdapter(languages) { language ->
            handleLanguageSelection(language)
        }
        binding.recyclerViewLanguages.adapter = adapter


        binding.tick.setOnClickListener {
            Log.e("TAG", "onCreate: click1")
            if (selectedLanguage == null) {
                Toast.makeText(this@EnglishLangaugeActivity.applicationContext, "Please Select Language", Toast.LENGTH_SHORT).show()
            } else {
                Log.e("TAG", "onCreate: click")
                val languageCode = selectedLanguage!!.languageCode
                // This must be set before `next()`, because `next()` reads the language back from
                // `baseConfig`.
                baseConfig.appLanguage = languageCode
                setLocale2(languageCode)
                next()

            }
        }

    }

    /**
     * Sets the JVM default locale, pushes a configuration carrying only that locale into the base
     * context's resources, and saves the code under "app_lang" in the "Settings" preferences;
     * `apply()` writes asynchronously.
     */
    private fun setLocale2(language:String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        val sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("app_lang", language)
        editor.apply()

    }

    /**
     * Both branches call `finish()`, so Back does not return to this screen.
     * `MenuActivity.isComeMainSetting` true leads to `HomeActivity`; false leads to
     * `WelcomeActivity`.
     */
    fun next(){
        val language = baseConfig.appLanguage.toString()
        changeLanguage(this,language)

        refreshLanguageStrings()

        if (MenuActivity.isComeMainSetting){
            startActivity(Intent(this,HomeActivity::class.java))
            finish()
        }else {
            startActivity(Intent(this@EnglishLangaugeActivity, WelcomeActivity::class.java))
            finish()
        }
    }

    /**
     * Enforces single selection: clear every flag, set the tapped one, then rebind all rows. For
     * example, tapping "India" after "Australia" leaves only India checked.
     */
    private fun handleLanguageSelection(language: Language) {
        selectedLanguage = language
        languages.forEach { it.isChecked = false }
        language.isChecked = true
        adapter.notifyDataSetChanged()

        // Always true here, since the flag was set just above.
        if (language.isChecked) {
            // Looks up `R.id.languagetext` from the activity's view hierarchy and recolours it.
            val getname = findViewById<TextView>(R.id.languagetext)
            getname.setTextColor(resources.getColor(R.color.appcol))

            // The second ad slot is loaded only once, on the first selection
            if (!isRelpadStarted){
                isRelpadStarted = true
                handleNativeAdDup()
            }


        }


    }


    /**
     * Observes `languageEnglishNativeAd` for this activity's lifecycle. Each non-null value builds
     * a new helper with the `Native_English` unit and the large layout, shows the shimmer
     * placeholder, then renders the ad into `flAdNative`. Null values are ignored, and the
     * container stays visible.
     */
    private fun handleNativeAd() {
        if (!isNetworkAvailable(this)) {
            binding.flAdNative.visibility = View.GONE
            return
        }
        if (!AppController.canRequestAd || !remoteConfig["nativeEnglishLanguage"].asBoolean()) {
            binding.flAdNative.visibility = View.GONE
            return
        }

        binding.flAdNative.visibility = View.VISIBLE
        AppController.languageEnglishNativeAd.observe(this) { it ->
            Log.d("TAG", "handleNativeAd: native is not null")
            if (it != null) {
                val nativeAdConfig = NativeAdConfig(
                    getString(R.string.Native_English),
                    true,
                    true,
                    R.layout.native_ad_large
                )
                val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
                nativeAdHelper.setTAG("OnboardingScreen1Fragment")
                nativeAdHelper.setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                nativeAdHelper.setNativeContentView(binding.flAdNative)
                nativeAdHelper.showLoadedNativeAd(it)
            }
        }
    }
    /**
     * Same gating and rendering as `handleNativeAd`, but it observes `languageEnglishNativeAdDup`
     * with the `Native_English_Dup` unit. It targets the same `flAdNative` and shimmer views, so
     * its ad takes the place of what is shown there.
     */
    private fun handleNativeAdDup() {
        if (!isNetworkAvailable(this)) {
            binding.flAdNative.visibility = View.GONE
            return
        }
        if (!AppController.canRequestAd|| !remoteConfig["nativeEnglishLanguage"].asBoolean())
        {
            binding.flAdNative.visibility = View.GONE
            return
        }

        binding.flAdNative.visibility = View.VISIBLE
        AppController.languageEnglishNativeAdDup.observe(this) { it ->
            Log.d("TAG", "handleNativeAd: native is not null")
            if (it != null) {
                val nativeAdConfig = NativeAdConfig(
                    getString(R.string.Native_English_Dup),
                    true,
                    true,
                    R.layout.native_ad_large
                )
                val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
                nativeAdHelper.setTAG("OnboardingScreen1Fragment")
                nativeAdHelper.setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                nativeAdHelper.setNativeContentView(binding.flAdNative)
                nativeAdHelper.showLoadedNativeAd(it)
            }
        }
    }


     fun hideNavigationBar() {
        // On API 30 and up, the insets controller hides the navigation bar, and a swipe brings it
        // back only briefly. `setDecorFitsSystemWindows(true)` keeps content laid out inside the
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let { windowInsetsController ->
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                
                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Below API 30, the deprecated flags hide navigation in sticky immersive mode instead.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }


    }



}
