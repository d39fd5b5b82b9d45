/*
 * Shows an invite code for a family and lets the user share it, with an optional native ad in a
 * frame above it. onCreate takes the code from the "pos" intent extra: 1 reads
 * pre_Family.randomInviteCode, while any other value, including -1 when the extra is missing,
 * reads the invite code of objFamily.getMyFamily. The send button turns the app-open ad flag on
 * before handing the share text to viewUtils.shareWith, and onResume turns it off again on return.
 * Leaving through back or gotOMain opens HomeActivity with the "comefromInviteCode" extra set to
 * true.
 */
package com.eldevan.tracker.activities.groups

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityInviteCodeBinding
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.viewUtils
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable

class InviteCodeActivity : BaseClass() {
    companion object{
        var code: String? = null
    }
    lateinit var binding: ActivityInviteCodeBinding
    private var preFamily: pre_Family? = null
    private val remoteConfig = getRemoteConfig()
    var family: objFamily? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, false)

        // The ad path runs only with ad consent and when ads have not been purchased; otherwise
        // handleNativeAd is never called and the frame keeps the visibility set in the layout.
        if (AdsConsentManager.getConsentResult(this) && !AppController.isAppPurchasedAds) {
            binding.frameLayout.beVisible()
            handleNativeAd()
        }
        preFamily = pre_Family(this, null)
        family = objFamily()

        if (intent.getIntExtra("pos", -1) == 1) {
            binding.tvInviteCode.text = pre_Family.randomInviteCode
        } else {
            val myfamily = objFamily.getMyFamily(this@InviteCodeActivity)
            binding.tvInviteCode.text = myfamily.inviteCode
        }
        binding.btnSendCode.setOnClickListener {
            setAppOpenEnable(true)
            // The %s is filled with whatever tvInviteCode shows at click time, so the shared text
            // is the localized sentence, then that code, then a store link.
            viewUtils.shareWith(
                this@InviteCodeActivity,
                String.format(
                    resources.getString(R.string.This_is_my_family_invitation_code) +
                            " %s \n https://play.google.com/store/apps/details?id=com.maps.ilife360.android",
                    binding.tvInviteCode.text.toString()
                )
            )
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and routes through onBackPressed so the
     * same HomeActivity navigation applies.
     */
    fun gotOMain(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(
            Intent(this, HomeActivity::class.java).putExtra("comefromInviteCode", true)
        )
        finish()
    }

    override fun onResume() {
        setAppOpenEnable(false)
        super.onResume()
    }

    private fun handleNativeAd() {
        // The remote config boolean "inviteNative" acts as an on/off switch and is also passed
        // into NativeAdConfig. A request needs the network, AppController.canRequestAd and that
        // flag all true; any false hides the frame.
        val bundleMap = remoteConfig["inviteNative"].asBoolean()
        if (isNetworkAvailable(this) && AppController.canRequestAd && bundleMap) {
            Log.d("TAG", "handleNativeAd123: ")
            binding.frameLayout.visibility = View.VISIBLE
            val config = NativeAdConfig(
                getString(R.string.admob_native_ad), true,
                bundleMap, R.layout.native_ad_withoutmedia_layout
            )
            val nativeAdHelper = NativeAdHelper(this, this, config)

            // The container and shimmer placeholder are attached before requestAd, so the helper
            // has its views when the request starts.
            nativeAdHelper.setNativeContentView(binding.frameLayout)
            nativeAdHelper.setTAG("MainActivityLogs")
            nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
            nativeAdHelper.requestAd()
        } else {
            binding.frameLayout.visibility = View.GONE
        }
    }
}
