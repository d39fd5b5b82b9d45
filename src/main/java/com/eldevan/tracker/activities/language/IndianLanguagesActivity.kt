/*
 * Shows a list of Indian languages, lets the user mark one, and on confirmation saves its code,
 * applies it as the locale and moves on to the next screen. Selection state lives in the isChecked
 * flags of the shared languages list, which the adapter reads whenever it redraws. A native ad is
 * shown in flAdNative at creation when consent and network allow, and a second ad unit is
 * requested on the first selection only. The tick button has to be pressed after a row is chosen,
 * because it reads selectedLanguage, which only the row click callback sets.
 */
package com.eldevan.tracker.activities.language

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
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
import com.eldevan.tracker.databinding.ActivityIndianLanguagesBinding
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.getBaseConfig
import com.brameno.phonetrackerapp.util.hideNavigationBar
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import java.util.Locale

class IndianLanguagesActivity : BaseClass() {
    lateinit var binding: ActivityIndianLanguagesBinding
    private var nativeAdHelper: NativeAdHelper? = null

    /**
     * Remote config values; the nativeHindi flag read from it gates both ad requests.
     */
    private val remoteConfig = getRemoteConfig()
    private lateinit var adapter: HindiLanguagesAdapter
    private var selectedLanguage: Language? = null
    /**
     * Becomes true on the first row selection, so handleNativeAdDup is requested at most once per
     * activity instance.
     */
    var isRelpadStarted = false

    /**
     * Every entry shares the same drawable and the code "hi", so whichever row is chosen, "hi" is
     * the code that gets saved and applied.
     */
    private val languages = mutableListOf(
        Language("Hindi", R.drawable.`in`, "hi", false),
        Language("Bengali", R.drawable.`in`, "hi", false),
        Language("Marathi", R.drawable.`in`, "hi", false),
        Language("Telugu", R.drawable.`in`, "hi", false),
        Language("Tamil", R.drawable.`in`, "hi", false),
        Language("Urdu", R.drawable.`in`, "hi", false),
        Language("Odia", R.drawable.`in`, "hi", false),
        Language("Malayalam", R.drawable.`in`, "hi", false)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIndianLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //        Hide navigation bar
        hideNavigationBar(this)

        // Consent and network are both required before the ad container is shown; otherwise it is
        // removed from layout and no ad is requested at creation.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable(this)) {
            binding.flAdNative.beVisible()
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()

        }



        binding.recyclerViewLanguages.layoutManager = LinearLayoutManager(this)
        // The adapter gets this same list instance, so flag changes made in
        // handleLanguageSelection appear on its next redraw.
        adapter = HindiLanguagesAdapter(languages) { language ->
            handleLanguageSelection(language)
        }
        binding.recyclerViewLanguages.adapter = adapter
        binding.tick.setOnClickListener {
            Log.e("TAG", "onCreate: click1")
            // Pressing tick before any row is chosen only shows a toast; nothing is saved and no
            // navigation happens.
            if (selectedLanguage == null) {
                Toast.makeText(applicationContext, "Please Select Language", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Log.e("TAG", "onCreate: click")
                val languageCode = selectedLanguage!!.languageCode
                // The code is saved to the base config before next runs, because next reads it
                // back from there rather than from selectedLanguage.
                getBaseConfig(this).appLanguage = languageCode
                setLocale2(languageCode)
       next()
            }
        }

    }

    /**
     * Sets the code as the process default locale and on the base context resources, then keeps it
     * under app_lang in the Settings preferences; apply writes asynchronously, so the value is
     * readable at once but may reach disk later.
     */
    private fun setLocale2(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("app_lang", language)
        editor.apply()
    }




    /**
     * Applies the language saved in the base config, then opens HomeActivity when
     * MenuActivity.isComeMainSetting is set and WelcomeActivity otherwise; finish removes this
     * screen so Back does not return here.
     */
    fun next(){
        changeLanguage(this,getBaseConfig(this).appLanguage.toString())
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
     * Keeps a single selection: every flag is cleared before the chosen one is set, and
     * notifyDataSetChanged rebinds all rows so the old check mark disappears. For example,
     * choosing Tamil after Hindi leaves only Tamil checked.
     */
    private fun handleLanguageSelection(language: Language) {
        selectedLanguage = language

        languages.forEach { it.isChecked = false }

        language.isChecked = true

        adapter.notifyDataSetChanged()
        if (language.isChecked) {
            // The flag was just set, so this runs on every selection and recolours the
            // languagetext view.
            findViewById<TextView>(R.id.languagetext).setTextColor(resources.getColor(R.color.appcol))
            // The flag flips before the call, so later selections skip the second ad request.
            if (!isRelpadStarted) {
                isRelpadStarted = true
                handleNativeAdDup()
            }
        }
    }


    /**
     * Shows the first native ad unit only when the network is up, AppController.canRequestAd is
     * true and the remote nativeHindi flag is true; in every other case the container is hidden.
     */
    private fun handleNativeAd() {
        Log.e(
            TAG,
            "handleNativeAd: " + remoteConfig["nativeHindi"].asBoolean()
        )
        if (isNetworkAvailable(this)) {
            if (AppController.canRequestAd && remoteConfig["nativeHindi"].asBoolean()) {
                binding.flAdNative.visibility = View.VISIBLE

                // The observer is bound to this activity's lifecycle; each non-null ad it receives
                // is rendered into flAdNative, and null emissions are ignored.
                AppController.languageHindiNativeAd.observe(this, Observer { nativeAd ->
                    Log.d("TAG", "handleNativeAd: " + "native is not null")
                    nativeAd?.let { ad ->
                        val helper =
                            NativeAdHelper(
                                this,
                                this,
                                NativeAdConfig(
                                    getString(R.string.Native_Hindi),
                                    true,
                                    true,
                                    R.layout.native_ad_large
                                ),
                            )
                        helper.TAG = "OnboardingScreen1Fragment"
                        helper.shimmerLayoutView =
                            binding.includeShimmerLarge.shimmerContainerNative
                        helper.nativeContentView = binding.flAdNative
                        helper.showLoadedNativeAd(ad)
                    }
                })
            } else {
                binding.flAdNative.visibility = View.GONE
            }
        }else{
            binding.flAdNative.visibility = View.GONE
        }
    }

    /**
     * Same gating and rendering as handleNativeAd, but it observes languageHindiNativeAdDup with
     * the Native_Hindi_Dup unit while drawing into the same flAdNative container as the first ad.
     */
    private fun handleNativeAdDup() {
        if (isNetworkAvailable(this)) {
            if (AppController.canRequestAd && remoteConfig["nativeHindi"].asBoolean()) {
                binding.flAdNative.visibility = View.VISIBLE

                AppController.languageHindiNativeAdDup.observe(this, Observer { nativeAd ->
                    Log.d("TAG", "handleNativeAd: " + "native is not null")
                    nativeAd?.let { ad ->
                        val helper =
                            NativeAdHelper(
                                this,
                                this,
                                NativeAdConfig(
                                    getString(R.string.Native_Hindi_Dup),
                                    true,
                                    true,
                                    R.layout.native_ad_large
                                ),
                            )
                        helper.TAG = "OnboardingScreen1Fragment"
                        helper.shimmerLayoutView =
                            binding.includeShimmerLarge.shimmerContainerNative
                        helper.nativeContentView = binding.flAdNative
                        helper.showLoadedNativeAd(ad)
                    }
                })
            } else {
                binding.flAdNative.visibility = View.GONE
            }
        }else{
            binding.flAdNative.visibility = View.GONE
        }
    }
}
