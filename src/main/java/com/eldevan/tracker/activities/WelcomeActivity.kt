/*
 * Welcome screen that asks the user to tap one of two options before moving on to onboarding,
 * while showing native ads held in shared AppController holders. onCreate starts a background load
 * of the first onboarding native ad into AppController.onBoardNative1. When the "welcomeNative"
 * remote flag is on, it also observes AppController.welcomeNativeAd and renders it into
 * flAdNative. The first tap on either option additionally observes welcomeNativeAdDup, just once,
 * and later taps only swap the check icons. The next button opens OnBoardingActivity once any
 * option has been tapped.
 */
package com.eldevan.tracker.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.loadNativeAD
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityWelcomeBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.velvibex.free.Activities.onboarding.OnBoardingActivity
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.hideNavigationBar
import com.brameno.phonetrackerapp.util.isNetworkAvailable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeActivity : BaseClass() {
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * Set to true on a tap of the first option and never reset, so with isButton2Selected it
     * records only that some option was tapped at least once, not which one is selected now.
     */
    private var isButton1Selected = false
    private var isButton2Selected = false
    private val remoteConfig: FirebaseRemoteConfig = com.google.firebase.Firebase.remoteConfig
    /**
     * Shared by both option listeners, so whichever option is tapped first makes the one and only
     * handleNativeAdDup request.
     */
    var isRelpadStarted:Boolean=false
    private var nativeAdHelper: NativeAdHelper? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationBar(this)

        // Started before any ad display logic, so the onboarding ad can already be stored in
        // AppController.onBoardNative1 when OnBoardingActivity opens.
        loadNativeOnBoardingOne()

        Log.e("TAG", "handleNativeAd: ${
            remoteConfig["welcomeNative"].asBoolean()
        }", )
        Log.e("TAG", "handleNativeAd: ${
            AdsConsentManager.getConsentResult(this)
        }", )
        // With the flag off, the container is hidden and no observer is attached to
        // welcomeNativeAd.
        if (remoteConfig["welcomeNative"].asBoolean()) {
            binding.flAdNative.beVisible()
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()
        }

        binding.constraintLayout13.setOnClickListener {
            // The duplicate native ad is only requested on the first selection
            if (!isRelpadStarted){
                isRelpadStarted = true
                // Consent, network and the remote flag must all be true, otherwise the container
                // is hidden; a later tap cannot retry because isRelpadStarted is already true.
                if (AdsConsentManager.getConsentResult(this)&&this.isNetworkAvailable()&&remoteConfig["welcomeNative"].asBoolean()) {

                    binding.flAdNative.beVisible()
                    handleNativeAdDup()
                } else {
                    binding.flAdNative.beGone()
                }
            }
            // Setting one icon checked and the other unchecked means exactly one check mark shows
            // after any tap.
            isButton1Selected = true
            binding.btnOneCheck.setImageDrawable(this.getDrawable(R.drawable.welcome_check))
            binding.btnTwoCheck.setImageDrawable(this.getDrawable(R.drawable.welcome_uncheck))
        }

        binding.constraintLayout14.setOnClickListener {
            // The duplicate native ad is only requested on the first selection
            if (!isRelpadStarted){
                isRelpadStarted = true
                if (AdsConsentManager.getConsentResult(this)&&this.isNetworkAvailable()&&remoteConfig["nativeWelcome"].asBoolean()) {
                    binding.flAdNative.beVisible()
                    handleNativeAdDup()
                } else {
                    binding.flAdNative.beGone()
                }
            }
            // Like isButton1Selected, this flag only ever goes from false to true.
            isButton2Selected = true
            binding.btnTwoCheck.setImageDrawable(this.getDrawable(R.drawable.welcome_check))
            binding.btnOneCheck.setImageDrawable(this.getDrawable(R.drawable.welcome_uncheck))
        }

        binding.btnNextStep.setOnClickListener {
            // Both flags only ever become true, so after a single tap on either option this toast
            // never shows again.
            if (!isButton1Selected && !isButton2Selected) {
                Toast.makeText(this, "Please select at least one button", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, OnBoardingActivity::class.java))
            }
        }
    }

    /**
     * Re-checks network, AppController.canRequestAd and the flag before attaching an observer with
     * this activity as lifecycle owner. Every non-null ad it receives builds a new NativeAdHelper
     * using the Native_Welcome unit and the large layout, then shows the ad in flAdNative.
     */
    private fun handleNativeAd() {
        Log.e("TAG", "handleNativeAd2: ${remoteConfig["welcomeNative"].asBoolean()}"  )


        Log.e("TAG", "handleNativeAd3: ${
            AppController.canRequestAd
        }", )
        Log.e("TAG", "handleNativeAd4: ${isNetworkAvailable()}", )

        if (isNetworkAvailable() && AppController.canRequestAd &&  remoteConfig["welcomeNative"].asBoolean()) {
            binding.flAdNative.visibility = View.VISIBLE
            AppController.welcomeNativeAd.observe(this) { nativeAd ->
                Log.d("TAG", "handleNativeAd:11111 native is not null")
                    if (nativeAd!=null){

                        val nativeAdConfig = NativeAdConfig(
                            getString(R.string.Native_Welcome),
                            true,
                            true,
                            R.layout.native_ad_large
                        )
                        val helper = NativeAdHelper(this, this, nativeAdConfig)
                        helper.setTAG("OnboardingScreen1Fragment")
                        helper.setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                        helper.setNativeContentView(binding.flAdNative)
                        helper.showLoadedNativeAd(nativeAd)
                    }
                    else {
                        // A null value leaves whatever flAdNative currently shows untouched.
                        Log.d("TAG", "handleNativeAd: native is null +$nativeAd")
                    }

            }
        } else {
            binding.flAdNative.visibility = View.GONE
        }
    }


    /**
     * Mirrors handleNativeAd but observes welcomeNativeAdDup with the Native_Welcome_Dup unit. The
     * first observer stays attached, and both render into the same flAdNative, so whichever source
     * emits last is what stays on screen.
     */
    private fun handleNativeAdDup() {
        if (isNetworkAvailable() && AppController.canRequestAd &&  remoteConfig["welcomeNative"].asBoolean()) {
            binding.flAdNative.visibility = View.VISIBLE
            AppController.welcomeNativeAdDup.observe(this) { nativeAd ->
                Log.d("TAG", "handleNativeAd: native is not null")
                nativeAd?.let {


                    val nativeAdConfig = NativeAdConfig(
                        getString(R.string.Native_Welcome_Dup),
                        true,
                        true,
                        R.layout.native_ad_large
                    )
                    val helper = NativeAdHelper(this, this, nativeAdConfig)
                    helper.setTAG("OnboardingScreen1Fragment")
                    helper.setShimmerLayoutView(binding.includeShimmerLarge.shimmerContainerNative)
                    helper.setNativeContentView(binding.flAdNative)
                    helper.showLoadedNativeAd(nativeAd)
                }
                  }

        } else {
            // Hiding here also hides any ad that the first observer had already put into the
            // container.
            binding.flAdNative.visibility = View.GONE
        }
    }



    /**
     * Runs only when the "OB_1" flag is true and makes at most two requests to the same ad unit.
     * If the first callback delivers null, one more request follows. A second null is only logged,
     * and onBoardNative1 keeps its previous value.
     */
    private fun loadNativeOnBoardingOne() {
        if ( remoteConfig["OB_1"].asBoolean()){
            loadNativeAD(
                context = this,
                id = getString(R.string.native_on_boarding_low) ,
              ) { nativeAd ->
                  if (nativeAd != null) {
                      Log.d("NativeAdCallBackSplash", "LoadNativeOnbarding1 High")



                      // The assignment is launched on the main dispatcher, so onBoardNative1 is
                      // updated on the main thread whatever thread the ad callback runs on.
                      CoroutineScope(Dispatchers.Main).launch {
                          AppController.onBoardNative1.value=nativeAd
                      }
                  } else {
                      // Retry once with the same ad unit
                      loadNativeAD(
                          context = this,
                          id = getString(R.string.native_on_boarding_low) ,
                      ) { nativeAd ->
                          if (nativeAd != null) {
                              Log.d("NativeAdCallBackSplash", "LoadNativeOnbarding1 Low")
                              // Same main-thread hand-off as for the first attempt, so both
                              // attempts store their result in the same shared holder.
                              CoroutineScope(Dispatchers.Main).launch {
                                  AppController.onBoardNative1.value=nativeAd
                              }
                          } else {
                              Log.d("NativeAdCallBackSplash", "native ad is null ")
                          }
                      }
                  }
              }
        }
    }

}
