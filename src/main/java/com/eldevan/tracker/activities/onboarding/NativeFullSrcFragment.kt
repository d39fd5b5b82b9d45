/*
 * Shows a full-screen native ad on one onboarding page when remote config, network access and ad
 * consent all allow it, and shows an empty placeholder otherwise. onCreateView creates the view
 * binding, and onViewCreated then calls handleNativeAd, which relies on that binding already
 * existing. Ads arrive through an app-wide observable slot in AppController, and each non-null ad
 * is passed to a newly built NativeAdHelper that fills the ad container.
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
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.FragmentObScreen4Binding
import com.eldevan.tracker.fragments.BaseFragment
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable

class NativeFullSrcFragment : BaseFragment() {
    private lateinit var binding: FragmentObScreen4Binding
    var isAlreadyCalledFullScreenAd = false

    var nativeAdHelper: NativeAdHelper? = null

    var UINativeOnboarding = ""

    /**
     * Fetched once, when the fragment instance is constructed, before any view exists.
     */
    private val remoteConfig = getRemoteConfig()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentObScreen4Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG42", "onResume: OnboardingScreen4Fragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAG42", "onViewCreated:4 ")
        handleNativeAd()
    }

    private fun handleNativeAd() {
        val nativeFullActive = remoteConfig["nativeFullScreen"].asBoolean()
        Log.e("tutorialNative123", "handleNativeAd: ${nativeFullActive}")
        // All three checks must pass. If any one fails, the else branch shows the placeholder and
        // hides the ad container.
        if (nativeFullActive && requireActivity().isNetworkAvailable() && AdsConsentManager.getConsentResult(
                requireActivity()
            )) {
            Log.e("tutorialNative123", "handleNativeAd: 123" )
            // Because the observer is tied to viewLifecycleOwner, it stops once the view is
            // destroyed, so binding is never touched after that. If onBoardNativeFullScreen is
            // null, nothing is observed and both views keep their layout defaults.
            AppController.onBoardNativeFullScreen?.observe(viewLifecycleOwner) { ad ->
                if (ad != null) {
                    binding.clEmpty.beGone()
                    binding.flAdNative.beVisible()
                    Log.d("tutorialNative123", "showNativeAd Tutorial 12345")
                    val adUnitId = getString(R.string.native_full_screen_low)
                    val nativeAdConfig = NativeAdConfig(
                        adUnitId, true,
                        true,
                        R.layout.custom_native_full_screen
                    )
                    // A new helper is built on every non-null emission, using the low ad unit id
                    // and the full-screen native layout.
                    val helper =
                        NativeAdHelper(
                            requireActivity(),
                            this@NativeFullSrcFragment,
                            nativeAdConfig
                        )
                    helper.setTAG("OnboardingScreen1Fragment")
                    helper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    helper.setNativeContentView(binding.flAdNative)
                    helper.showLoadedNativeAd(ad)
                } else {
                    binding.clEmpty.beVisible()
                    binding.flAdNative.beGone()
                }
            }
        } else {
            binding.clEmpty.beVisible()
            binding.flAdNative.beGone()
        }
    }
}
