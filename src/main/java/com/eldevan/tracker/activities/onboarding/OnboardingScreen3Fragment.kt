/*
 * Shows the third onboarding page, with an optional native ad on it and a preload of a separate
 * permission native ad. onViewCreated checks ad consent and calls handleNativeAd. That method
 * needs network, the "OB_3" flag and consent; it picks a large or small layout from
 * "ObNativeLayout", shows the matching shimmer, then observes AppController.onBoardNative3 and
 * passes each ad to NativeAdHelper. Separately, the "nativePermission" flag starts
 * loadPermissionNativeAds, whose callback stores the ad on AppController.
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
import com.eldevan.tracker.databinding.FragmentOnboardingScreen3Binding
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

class OnboardingScreen3Fragment :  BaseFragment() {

    private lateinit var binding: FragmentOnboardingScreen3Binding
    /**
     * Initialized when the fragment is constructed, before any view exists.
     */
    private val remoteConfig: FirebaseRemoteConfig =
        getRemoteConfig()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Every later method reads binding, so none of them may run before onCreateView has
        // assigned it.
        binding = FragmentOnboardingScreen3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Without consent, handleNativeAd is never called. The permission ad below depends only on
        // its remote flag, not on consent.
        if (AdsConsentManager.getConsentResult(requireActivity())) {
            handleNativeAd()
        } else {
            binding.flAdNative.beGone()
        }

        if (remoteConfig["nativePermission"].asBoolean()) {
            loadPermissionNativeAds()
        }
    }




    private fun loadPermissionNativeAds() {
        // A null ad is ignored, so permissionNativeAd keeps its previous value. A non-null ad is
        // assigned on Dispatchers.Main, whatever thread the callback arrives on.
        val responseFunction = { ad: NativeAd? ->
            if (ad != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    AppController.instance?.permissionNativeAd?.value = ad
                    Log.e("TAG", "loadPermissionNativeAds: ${ad}")
                }

            }
        }


        loadNativeAD(
            requireActivity(),
            getString(R.string.Native_premission_High),
            responseFunction
        )
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG42", "onResume: OnboardingScreen3Fragment")

    }

    private fun handleNativeAd() {
        activity?.let { activity ->
            val isNetworkAvailable = activity.isNetworkAvailable()

            if (isNetworkAvailable && remoteConfig["OB_3"].asBoolean() && AdsConsentManager.getConsentResult(requireActivity())) {
                binding.flAdNative.beVisible()
                // The comparison is exact and case-sensitive, so "Large", an empty string or any
                // other value selects the small layout and shimmer.
                val showLargeNative = remoteConfig["ObNativeLayout"].asString() == "large"
                if (showLargeNative) {
                    binding.includeShimmerLarge.shimmerContainerNative.beVisible()
                } else {
                    binding.includeShimmer.shimmerContainerNative.beVisible()
                }
                val nativeLayout = if (remoteConfig["ObNativeLayout"].asString() == "large") {
                    R.layout.native_ad_large
                } else {
                    R.layout.native_ad_withoutmedia_layout
                }

                if (!showLargeNative) {
                    binding.includeShimmer.shimmerContainerNative.visibility = View.VISIBLE
                }

                // The observer is bound to viewLifecycleOwner, so it stops when the view is
                // destroyed. Null emissions are skipped, and each non-null ad gets a fresh
                // NativeAdHelper.
                AppController.onBoardNative3.observe(viewLifecycleOwner) { ad ->
                    ad?.let {
                        val nativeAdConfig = NativeAdConfig(
                            getString(R.string.native_on_boarding_low),
                            true,
                            true,
                            nativeLayout
                        )

                        NativeAdHelper(activity, this, nativeAdConfig).apply {
                            setTAG("OnboardingScreen1Fragment")
                            // Uses the same large or small shimmer made visible above, so the
                            // helper works on the one actually showing.
                            setShimmerLayoutView(if (showLargeNative) binding.includeShimmerLarge.shimmerContainerNative else binding.includeShimmer.shimmerContainerNative)
                            setNativeContentView(binding.flAdNative)
                            showLoadedNativeAd(it)
                        }
                    }
                }


            } else {
                binding.includeShimmer.shimmerContainerNative.visibility = View.GONE
                beGone(binding.flAdNative)
            }
        }
    }

}
