/*
 * Runs the second onboarding step, showing a native ad and prefetching the one for the next step.
 * Once the view exists, the ad is handled first and then the step-three prefetch starts. The ad
 * shown here is not loaded by this fragment; it arrives through the shared
 * AppController.onBoardNative2 holder and is rendered when a value is present. The prefetched ad
 * is stored in AppController.onBoardNative3 for whichever screen observes it.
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
import com.eldevan.tracker.databinding.FragmentOnboardingScreen2Binding
import com.eldevan.tracker.fragments.BaseFragment
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingScreen2Fragment : BaseFragment() {

    private lateinit var binding: FragmentOnboardingScreen2Binding
    /**
     * Read at construction, so every check in this fragment uses the same config instance for the
     * keys OB_2, ObNativeLayout and OB_3.
     */
    private val remoteConfig = getRemoteConfig()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnboardingScreen2Binding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG42", "onViewCreated: 2")

        // Without consent, the ad container is hidden and no ad is shown here, but the step-three
        // prefetch below still runs.
        if (AdsConsentManager.getConsentResult(requireActivity())) {
            handleNativeAd()
        } else {
            beGone(binding.flAdNative)
        }

        loadOnboardingThree()

    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG42", "onResume: OnboardingScreen2Fragment")

    }

    private fun handleNativeAd() {

        activity?.let { mainActivity ->
            val isConnected = isNetworkAvailable(mainActivity)
            // An ad is shown only if all three hold: a network is available, the OB_2 flag is on,
            // and consent is granted.
            if (isConnected && remoteConfig["OB_2"].asBoolean() && AdsConsentManager.getConsentResult(
                    requireActivity()
                )
            ) {

                // This is true only when ObNativeLayout is exactly "large", which selects the
                // large shimmer and native_ad_large. Any other value, or an empty one, selects the
                // regular shimmer and the layout without media.
                val isTrue: Boolean = remoteConfig["ObNativeLayout"].asString() == "large"

                if (isTrue)beVisible(binding.includeShimmerLarge.shimmerContainerNative)
                else beVisible(binding.includeShimmer.shimmerContainerNative)


                beVisible(binding.flAdNative)

                val layout =
                    if (remoteConfig["ObNativeLayout"].asString() == "large")
                        R.layout.native_ad_large
                    else
                        R.layout.native_ad_withoutmedia_layout

                // The observer is bound to viewLifecycleOwner, so it stops when the view is
                // destroyed. Each non-null value builds a new helper that swaps the shimmer for
                // the ad inside flAdNative.
                AppController.onBoardNative2.observe(viewLifecycleOwner) { nativeAdData ->
                    nativeAdData?.let {
                        val config = NativeAdConfig(
                            getString(R.string.native_on_boarding_low),
                            true,
                            true,
                            layout,
                        )

                        NativeAdHelper(
                            mainActivity,this, config
                        ).apply {
                            setTAG("OnboardingScreen1Fragment")
                            setShimmerLayoutView(if (isTrue) binding.includeShimmerLarge.shimmerContainerNative else binding.includeShimmer.shimmerContainerNative)
                            setNativeContentView(binding.flAdNative)
                            showLoadedNativeAd(nativeAdData)
                        }
                    }
                }
            } else {
                binding.includeShimmer.shimmerContainerNative.visibility = View.GONE
                beGone(binding.flAdNative)
            }
        }
    }

    private fun loadOnboardingThree() {

        // When OB_3 is off, nothing is prefetched.
        if (remoteConfig["OB_3"].asBoolean()) {
            val hostActivity = requireActivity()
            val adUnitId = getString(R.string.native_on_boarding_low)
            // If the first load returns null, one more load is tried with the same unit id. If
            // that also fails, the result is only logged.
            loadNativeAD(
                hostActivity,
                adUnitId
            ) { nativeAd ->
                if (nativeAd != null) {
                    Log.d("NativeAdCallBackSplash", "LoadOnBarding3 High")
                    // Assigning LiveData.value has to happen on the main thread, so the result is
                    // posted there regardless of which thread the callback ran on.
                    CoroutineScope(Dispatchers.Main).launch {
                        AppController.onBoardNative3.value = nativeAd
                    }

                } else {
                    loadNativeAD(
                        hostActivity,
                        adUnitId
                    ) { nativeAd2 ->
                        if (nativeAd2 != null) {
                            Log.d("NativeAdCallBackSplash", "LoadOnBarding3 Low")
                            CoroutineScope(Dispatchers.Main).launch {
                                AppController.onBoardNative3.value = nativeAd2
                            }
                        } else Log.d("NativeAdCallBackSplash", "native ad is null ")
                    }
                }
            }
        }
    }
}
