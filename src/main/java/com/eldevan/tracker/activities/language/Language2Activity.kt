/*
 * Lets the user pick an app language from a fixed list, stores the choice and routes to the next
 * screen. While on screen it shows a native ad and preloads several other native ads for later
 * screens. onCreate wires everything in order: ads first, then the list and its adapter, then the
 * confirm button and back handling. Tapping a row goes through handleLanguageSelection, which
 * keeps exactly one row checked and loads a second native ad on the first pick. The confirm button
 * reads the stored selection and either opens a language sub-screen or applies the locale and
 * calls next().
 */
package com.eldevan.tracker.activities.language

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.os.BuildCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.numberlocator.ui.language.changeLanguage
import com.example.numberlocator.ui.language.refreshLanguageStrings
import com.example.numbertracker.admob_ads.showBackAdmobInterstitial
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.activities.WelcomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.loadNativeAD
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityLanguage2Binding
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.getBaseConfig
import com.brameno.phonetrackerapp.util.hideNavigationBar
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class Language2Activity : BaseClass() {

    lateinit var binding: ActivityLanguage2Binding
    private lateinit var adapter: LanguagesAdapter
    private val remoteConfig = getRemoteConfig()
    private var selectedLanguage: Language? = null
    private var nativeAdHelper: NativeAdHelper? = null
    private var nativeAdHelperDup: NativeAdHelper? = null
    private var nativeLanguage = false
    var isRelpadStarted: Boolean = false
    var langName: String? = null

    var lang = "English"


    /**
     * Default display order of the list; each entry carries a display name, flag drawable,
     * language code and checked flag, and moveSystemLanguageToPosition may reorder it at startup.
     */
    private val languages = mutableListOf(
        Language("Hindi", com.eldevan.tracker.R.drawable.`in`, "hi", false),
        Language("English", com.eldevan.tracker.R.drawable.gb, "en", false),
        Language("Spanish", com.eldevan.tracker.R.drawable.es, "es", false),
        Language("Vietnamese", com.eldevan.tracker.R.drawable.vn, "vi", false),
        Language("French", com.eldevan.tracker.R.drawable.fr, "fr", false),
        Language("Arabic", com.eldevan.tracker.R.drawable.sa, "ar", false)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLanguage2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationBar(this)

        // Show interstitial ad if required
        if (intent.getBooleanExtra("canShowAd", false)) {
            Log.e("11111", "onCreate: ")
            // The callback is empty, so setup below goes on at once rather than waiting for the ad
            // to close.
            showBackAdmobInterstitial {}
        }

        // Load native ads if consent and remote config flag are true
        if (AdsConsentManager.getConsentResult(this) && remoteConfig.get("Native_Language").asBoolean()) {

            // The ad area appears only when consent was given and the "Native_Language" remote
            // flag is set; otherwise it stays hidden.
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()
        }

        if (remoteConfig.get("nativeHindi").asBoolean()){
            // Each of these remote flags preloads two ads into shared AppController holders (a
            // primary and a "Dup" slot) for other screens; nothing here displays them.
            loadLangaugeHindiNativeAd()
            loadLangaugeHindiNativeAdDup()
        }
        if (remoteConfig.get("nativeEnglishLanguage").asBoolean()){
            loadLangaugeEnglishNativeAd()
            loadLangaugeEnglishNativeAdDup()

        }
        if (remoteConfig.get("welcomeNative").asBoolean()){
            loadLangaugeWelcomeNativeAd()
            loadLangaugeWelcomeNativeAdDup()

        }



        // Initialize the RecyclerView and adapter
        binding.recyclerViewLanguages.layoutManager = LinearLayoutManager(this)
        // The click lambda passes the tapped Language back here, so selection state lives in this
        // activity, not in the adapter.
        adapter = LanguagesAdapter(languages) { language ->
            handleLanguageSelection(language)
        }
        binding.recyclerViewLanguages.adapter = adapter

        // Move system language to index 2 of the list if present
        val systemLanguage = getSystemLanguage(this).language
        // Must come after the adapter is assigned, because the move calls
        // adapter.notifyDataSetChanged on a lateinit property. Example: a device locale of "fr"
        // moves French from index 4 to index 2.
        moveSystemLanguageToPosition(systemLanguage, 2)

        // Set up the check button listener for language selection
        binding.tick.setOnClickListener {
            if (selectedLanguage == null) {
                Toast.makeText(applicationContext, "Please Select Language", Toast.LENGTH_SHORT)
                    .show()
            } else {

                // Cannot be null here, because the branch above handles null; selectedLanguage is
                // set only by handleLanguageSelection.
                val languageCode = selectedLanguage!!.languageCode

                // Stored before branching because next() later reads appLanguage back from the
                // base config.
                getBaseConfig().appLanguage = languageCode
                // Hindi and English open their own sub-screens with "setting" set to true, and
                // this activity stays on the back stack; any other code is applied directly.
                if (languageCode == "hi") {
                    // Navigate to the Indian languages screen for Hindi
                    startActivity(
                        Intent(this, IndianLanguagesActivity::class.java)
                            .putExtra("setting", true)
                    )
                } else if (languageCode == "en") {
                    startActivity(
                        Intent(this, EnglishLangaugeActivity::class.java)
                            .putExtra("setting", true)
                    )
                } else {
                    setLocalea(languageCode)
                    next()
                }


            }
        }

        // On API 33 and above the platform back callback is used; below that, the AndroidX
        // dispatcher callback does the same thing and simply closes the screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { finish() }
        } else
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()

                    }
                })
    }

    /**
     * Changes the locale in three places: the JVM default locale, the base context's resource
     * configuration, and the "app_lang" key in the private "Settings" preferences. The
     * Configuration is created fresh, so only its locale is set from the chosen code. apply()
     * writes the preference asynchronously, so a read made right after may still see the old value
     * on disk.
     */
    fun setLocalea(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        baseContext.resources.updateConfiguration(
            configuration,
            baseContext.resources.displayMetrics
        )
        // Store the language in shared preferences
        val languagePrefs = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        with(languagePrefs.edit()) {
            putString("app_lang", language)
            apply()
        }
    }

    // Handles language selection and updates UI to reflect choice
    private fun handleLanguageSelection(language: Language) {
        selectedLanguage = language  // Store the selected language

        // Uncheck all other languages, keeping only the selected one marked
        languages.forEach { it.isChecked = false }
        language.isChecked = true  // Check the selected language

        // Update RecyclerView to reflect changes
        adapter.notifyDataSetChanged()
        if (language.isChecked){
            binding.tickimg.setImageDrawable(getDrawable(R.drawable.ic_check_1))
            // isRelpadStarted keeps the second native ad load to the first selection on this
            // activity instance; later taps only update the check marks.
            if (!isRelpadStarted){
                isRelpadStarted = true

                handleNativeAdDup()
            }
        }
    }

    // Moves the system's language to a specific position in the list
    private fun moveSystemLanguageToPosition(languageCode: String, position: Int) {
        // Find the index of the system language in the list
        val systemLanguageIndex = languages.indexOfFirst { it.languageCode == languageCode }

        // Move the system language to the given position, if found
        if (systemLanguageIndex != -1 && systemLanguageIndex != position) {
            val systemLanguage = languages.removeAt(systemLanguageIndex)
            languages.add(position, systemLanguage)

            // Notify RecyclerView that the data has changed
            adapter.notifyDataSetChanged()
        }
    }




    /**
     * Applies the stored appLanguage and refreshes strings before leaving.
     * MenuActivity.isComeMainSetting picks the destination: HomeActivity when set, otherwise
     * WelcomeActivity. The screen finishes either way, so it is dropped from the back stack.
     */
    fun next(){
        changeLanguage(this, getBaseConfig().appLanguage.toString())
        refreshLanguageStrings()
        if (MenuActivity.isComeMainSetting) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()

        } else {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()

        }

    }
    /**
     * Returns the first locale in the configuration's list, the user's top preference; the caller
     * uses only its language code, for example "en".
     */
    fun getSystemLanguage(context: Context): Locale {
        return context.resources.configuration.locales[0]
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * The superclass back handling runs first, then next() routes to Home or Welcome.
     */
    override fun onBackPressed() {
        super.onBackPressed()
       next()

    }

    /**
     * Shows ads only when the network is up and AppController.canRequestAd allows it. Otherwise it
     * hides the container. The observer is tied to this activity's lifecycle. Each non-null ad it
     * receives builds a new NativeAdHelper that puts the ad into flAdNative behind the large
     * shimmer. Null emissions are ignored, so the shimmer stays until an ad arrives.
     */
    private fun handleNativeAd() {
        if (isNetworkAvailable(this) && AppController.canRequestAd) {
            binding.flAdNative.isVisible = true

            AppController.languageNativeAd.observe(this) { ad ->
                Log.d("TAG", "handleNativeAd: native is not null")
                ad?.let {
                    NativeAdHelper(
                        this,
                        this,
                        NativeAdConfig(
                            getString(R.string.Native_low_Lang), // First ad unit ID
                            true,
                            true,
                            R.layout.native_ad_large
                        )
                    ).apply {
                        setTAG("OnboardingScreen1Fragment")
                        setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                        setNativeContentView(binding.flAdNative)
                        showLoadedNativeAd(ad)
                    }
                }
            }

        } else {
            binding.flAdNative.isVisible = false
        }
    }


    /**
     * Mirrors handleNativeAd but reads the "Dup" ad holder and a second ad unit, and checks the
     * "Native_Language" flag again. That check matters because this path starts from a row tap
     * rather than from the consent check in onCreate. Both methods write into the same flAdNative
     * container, so whichever ad arrives last is the one shown.
     */
    private fun handleNativeAdDup() {
        if (isNetworkAvailable(this) && AppController.canRequestAd && remoteConfig.get("Native_Language").asBoolean()) {
            binding.flAdNative.isVisible = true

            AppController.languageNativeAdDup.observe(this) { ad ->
                Log.d("TAG", "handleNativeAd: native is not null")
                ad?.let {
                    NativeAdHelper(
                        this,
                        this,
                        NativeAdConfig(
                            getString(R.string.native_Lang_dup_low), // Second ad unit ID
                            true,
                            true,
                            R.layout.native_ad_large
                        )
                    ).apply {
                        setTAG("OnboardingScreen1Fragment")
                        setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                        setNativeContentView(binding.flAdNative)
                        showLoadedNativeAd(ad)
                    }
                }
            }

        } else {
            binding.flAdNative.isVisible = false
        }
    }


    /**
     * Tries the higher ad unit first and falls back to the lower unit only when the first callback
     * returns null. If both are null, only a log line results and the holder keeps its previous
     * value.
     */
    private fun loadLangaugeHindiNativeAd() {
        loadNativeAD(
            this,
            getString(R.string.Native_Hindi_Dup_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load hindi  high")
                // The holder's value is set on the main dispatcher, so lifecycle observers of
                // these holders receive it on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageHindiNativeAd.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_Hindi)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "Load hindi  low")
                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageHindiNativeAd.value = adTypeLow

                        }

                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }

    }

    /**
     * Same high-then-fallback order as the Hindi loader, but it fills the Hindi "Dup" holder from
     * its own fallback unit. Both loaders start with the same high unit ID.
     */
    private fun loadLangaugeHindiNativeAdDup() {
        loadNativeAD(
            this,
            getString(R.string.Native_Hindi_Dup_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load hindi dup  high")
                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageHindiNativeAdDup.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_Hindi_Dup)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "oad hindi dup  low")
                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageHindiNativeAdDup.value = adTypeLow

                        }

                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }

    }

    /**
     * Fills the English primary holder: the high unit first, and the plain English unit only if
     * that returns null.
     */
    private fun loadLangaugeEnglishNativeAd() {
        loadNativeAD(
            this,
            getString(R.string.Native_English_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load english  high")

                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageEnglishNativeAd.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_English)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "Load english  low")


                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageEnglishNativeAd.value = adTypeLow
                        }
                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }

    }

    /**
     * English "Dup" counterpart of the loader above, using the "Dup" high and fallback unit IDs
     * and the "Dup" holder.
     */
    private fun loadLangaugeEnglishNativeAdDup() {
        loadNativeAD(
            this,
            getString(R.string.Native_English_Dup_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load english dup high")

                CoroutineScope(Dispatchers.Main).launch {
                    AppController.languageEnglishNativeAdDup.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_English_Dup)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "Load english dup low")


                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.languageEnglishNativeAdDup.value = adTypeLow
                        }
                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }

    }

    /**
     * Fills the welcome holder used by a later screen with the same two-step order. The log after
     * the fallback call runs as soon as that request starts, before its result is known.
     */
    private fun loadLangaugeWelcomeNativeAd() {
        loadNativeAD(
            this,
            getString(R.string.Native_Welcome_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load Simple Welcome high")

                CoroutineScope(Dispatchers.Main).launch {
                    AppController.welcomeNativeAd.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_Welcome)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "Load Simple Welcome low")


                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.welcomeNativeAd.value = adTypeLow
                        }
                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
                Log.d("NativeAdCallBackSplash", "native ad is null ")
            }
        }

    }

    /**
     * Welcome "Dup" counterpart: the "dup" high unit first, then the "Dup" fallback, with the
     * result stored in welcomeNativeAdDup.
     */
    private fun loadLangaugeWelcomeNativeAdDup() {
        loadNativeAD(
            this,
            getString(R.string.Native_Welcome_dup_High)
        ) { adType ->
            if (adType != null) {
                Log.d("NativeAdCallBackSplash", "Load welcome Dup High")

                CoroutineScope(Dispatchers.Main).launch {
                    AppController.welcomeNativeAdDup.value = adType
                }

            } else {


                loadNativeAD(
                    this,
                    getString(R.string.Native_Welcome_Dup)
                ) { adTypeLow ->
                    if (adTypeLow != null) {
                        Log.d("NativeAdCallBackSplash", "Load Welcome Low")


                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.welcomeNativeAdDup.value = adTypeLow
                        }
                    } else {
                        // Both ad units failed to load

                        Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
                Log.d("NativeAdCallBackSplash", "native ad is null ")
            }
        }

    }

}
