/*
 * Shows a native ad on the first onboarding page and starts loading the ad for the second page.
 * onViewCreated first starts the second-page load, gated only by the OB_2 flag, and then either
 * runs handleNativeAd or hides the ad frame when consent is missing. handleNativeAd shows a
 * shimmer placeholder sized by remote config, then observes the shared
 * AppController.onBoardNative1 and renders each non-null ad it receives through NativeAdHelper.
 * loadOnboardingTwo stores its loaded ad in AppController.onBoardNative2.
 */
package com.eldevan.tracker.activities.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.loadNativeAD
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.FragmentOnboardingScreen1Binding
import com.eldevan.tracker.fragments.BaseFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingScreen1Fragment : BaseFragment() {
    private lateinit var binding: FragmentOnboardingScreen1Binding
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates without the container, so the root is attached by the fragment manager; binding
        // is lateinit and must be set here before onViewCreated touches it.
        binding = FragmentOnboardingScreen1Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG42", "onViewCreated: 1")
        // Runs before the consent check, so the second-page ad is requested even when this page
        // hides its own ad.
        loadOnboardingTwo()
        if (AdsConsentManager.getConsentResult(requireActivity())) {
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG42", "onResume: OnboardingScreen1Fragment")
    }

    private fun handleNativeAd() {
        activity?.run {
            // All three must hold: network, the OB_1 flag and consent, the last checked again
            // although onViewCreated already did.
            if (isNetworkAvailable() && remoteConfig.getBoolean("OB_1") && AdsConsentManager.getConsentResult(
                    requireActivity()
                )
            ) {
                // True only for the exact string "large"; any other or unset value picks the small
                // shimmer and the layout without media.
                val bigSize =
                    remoteConfig["ObNativeLayout"].asString() == "large"
                if (bigSize) {
                    binding.includeShimmerLarge.shimmerContainerNative.beVisible()
                } else {
                    binding.includeShimmer.shimmerContainerNative.beVisible()
                }
                binding.flAdNative.beVisible()
                val nativeLayout =
                    if (remoteConfig["ObNativeLayout"].asString() == "large")
                        R.layout.native_ad_large
                    else
                        R.layout.native_ad_withoutmedia_layout
                // Show the onboarding ad once it has been preloaded
                AppController.onBoardNative1.observe(viewLifecycleOwner) { ad: NativeAd? ->
                    ad?.let {
                        // Tied to viewLifecycleOwner, so delivery stops with the view; a null
                        // value leaves the shimmer showing.
                        val config = NativeAdConfig(
                            this@OnboardingScreen1Fragment.getString(R.string.native_on_boarding_low),
                            true,
                            true,
                            nativeLayout
                        )
                        // Here this is the activity from activity?.run, while the fragment is
                        // passed as the second argument.
                        val adHelper = NativeAdHelper(this, this@OnboardingScreen1Fragment, config)
                        adHelper.setTAG("OnboardingScreen1Fragment")
                        adHelper.setShimmerLayoutView(
                            if (bigSize) binding.includeShimmerLarge.shimmerContainerNative
                            else binding.includeShimmer.shimmerContainerNative
                        )
                        adHelper.setNativeContentView(binding.flAdNative)
                        adHelper.showLoadedNativeAd(it)
                    }
                }
            } else {
                // No observer is registered on this path, so a later onBoardNative1 value is never
                // shown.
                binding.flAdNative.beGone()
            }
        }
    }


    private fun loadOnboardingTwo() {
        if (remoteConfig.getBoolean("OB_2")) {
            loadNativeAD(requireActivity(), getString(R.string.native_on_boarding_low)) {
                if (it != null) {
                    Log.d("NativeAdCallBackSplash", "LoadOnBarding2")
                    // Posts the assignment to the main thread, where LiveData value writes must
                    // happen.
                    CoroutineScope(Dispatchers.Main).launch {
                        AppController.onBoardNative2.value = it
                    }
                } else {
                    // A failed load leaves onBoardNative2 holding whatever value it had before.
                    Log.d("NativeAdCallBackSplash", "native ad is null ")
                }
            }
        }
    }
}
