/*
 * Lets the user name and create a new family group. The typed name goes to
 * pre_Family.createFamily, and its callback either opens InviteCodeActivity or shows a failure
 * toast. With ad consent given and ads not purchased, a native ad may be requested on open and an
 * interstitial is loaded after a successful creation. The native ad also needs network,
 * canRequestAd and a remote-config flag. The back button and gotOMain both lead to HomeActivity.
 */
package com.eldevan.tracker.activities.groups

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.example.numbertracker.admob_ads.loadAdmobInterstitial
import com.eldevan.tracker.AppController
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityCreateGroupBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.hideKeyboard
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import com.brameno.phonetrackerapp.util.showKeyboard
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class CreateGroupActivity : BaseClass() {
    var FamilyName: String? = null
    lateinit var binding: ActivityCreateGroupBinding
    var textinputEditText: EditText? = null
    var isKeyBoardEnable: Boolean? = null
    private var preFamily: pre_Family? = null
    /**
     * Assigned when the activity object is constructed, before onCreate runs, and read only by
     * handleNativeAd.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this,false)
        binding.imvBack.setOnClickListener { onBackPressed() }
        // createFamily below is called on the class itself, not through this instance.
        preFamily = pre_Family(this, null)
        // Finds the same view as binding.textinputLayout; the submit handler reads the name from
        // this field rather than from the binding.
        textinputEditText = findViewById(R.id.textinputLayout)
        if (AdsConsentManager.getConsentResult(this) && !AppController.isAppPurchasedAds) {
            beVisible(binding.flNAdLarge)
            handleNativeAd()
        }
        binding.textinputLayout.requestFocus()
        showKeyboard(this, binding.textinputLayout)
        isKeyBoardEnable = true
        // isKeyBoardEnable is only ever set to true in this class, so any tap on the background
        // hides the keyboard.
        binding.mainLayout.setOnClickListener {
            if (isKeyBoardEnable == true) hideKeyboard(this)
        }
        binding.btnSubmit?.setOnClickListener {
            // An empty name does nothing and shows no message; any other text, including spaces
            // only, is sent untrimmed.
            if ((textinputEditText?.text).toString().length != 0) {
                FamilyName = (textinputEditText?.text).toString()
                // On success it closes WaitingDialog, opens InviteCodeActivity with pos set to 1
                // and finishes, so going back from there does not return here. On failure the
                // screen stays open with a toast so the user can retry.
                pre_Family.createFamily(this, FamilyName) { isSuccess: Boolean, message: String? ->
                    if (isSuccess) {
                        if (AdsConsentManager.getConsentResult(this) && !AppController.isAppPurchasedAds) {
                            val interstitialId = getString(R.string.admob_interistitial)
                            loadAdmobInterstitial(this, interstitialId)
                        }

                        WaitingDialog.dismissDialog(this)
                        startActivity(
                            Intent(
                                this@CreateGroupActivity,
                                InviteCodeActivity::class.java
                            ).putExtra("pos", 1)
                        )
                        finish()
                    } else Toast.makeText(
                        this,
                        R.string.Failed_family_creation,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    fun gotOMain(view: View?) {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Runs the default back handling first, then starts HomeActivity and finishes, so leaving by
     * back opens the home screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Requests the ad only when the network is up, AppController.canRequestAd is set and the
     * nativeCreateGroup remote flag is true. Otherwise it hides the container that onCreate made
     * visible. The helper gets the container for the ad and the shimmer view from includeShimmer,
     * and requestAd is called last.
     */
    private fun handleNativeAd() {
         val isNativeEnabled = remoteConfig["nativeCreateGroup"].asBoolean()
        Log.e("TAG", "handleNativeAd: $isNativeEnabled", )
        if (isNetworkAvailable(this) && (AppController.canRequestAd && isNativeEnabled)) {
            Log.d("TAG", "handleNativeAd123: ")
            binding.flNAdLarge.visibility = View.VISIBLE
            val state = NativeAdConfig(
                getString(R.string.native_on_boarding_low),
                true,
                true,
                R.layout.native_ad_withoutmedia_layout
            )
            val adHelper = NativeAdHelper(this, this, state)
            adHelper.setNativeContentView(binding.flNAdLarge)
            adHelper.setTAG("MainActivityLogs")
            adHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
            adHelper.requestAd()
        } else {
            binding.flNAdLarge.visibility = View.GONE
        }
    }

    companion object {
        var COde: String? = null
    }
}
