/*
 * Lets the signed-in user change their display name and avatar picture. onCreate inflates the
 * binding and picks a collapsible or standard banner from a remote config key. It then runs
 * initView, which creates the presenter and loads the account, setupData, which fills the avatar
 * and name from SQLite, and setActionToView, which wires the clicks. A gallery pick comes back
 * through onActivityResult into uriAvatar. The continue button uploads that image first if one was
 * chosen, then saves the profile through the presenter and opens HomeActivity. Back always leads
 * to MenuActivity.
 */
package com.eldevan.tracker.activities.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.AppController
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityEditAccountBinding
import com.eldevan.tracker.model.AreaCode
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objAreaCode
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.ktx.get
import java.util.Objects

class EditAccountActivity : BaseClass(), view_Account {
    lateinit var binding: ActivityEditAccountBinding

    private var mAccount: objAccount? = null
    private var preAccount: pre_Account? = null
    private var uriAvatar: Uri? = null
    private var currentFamilyID: String? = null
    /**
     * The activity itself serves as the Context for Glide, Toasts, the presenter and the SQLite
     * lookups.
     */
    private val context: Context = this
    /**
     * This is read when the activity is constructed, before onCreate, so both ad methods and the
     * banner choice share one config object.
     */
    private val remoteConfig = getRemoteConfig()
    companion object {
        // This companion value is shared by every instance of the activity, and onCreate resets it
        // to null each time the screen is created.
        var areaCode: objAreaCode? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAccountBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        ConstantClasses.setStatusBar(this, true)
        binding.imageView8.setOnClickListener {
            this.onBackPressed()
        }

        areaCode = null
        // Only the exact value "collap" selects the collapsible banner; any other value, including
        // a missing key, falls through to the standard banner.
        val bannerKey = remoteConfig["banner_collap_profile"].asString()
        if (bannerKey == "collap"){
            handleAdsCollap()
        }else{
            handleAdsBanner()
        }

        // The order matters: initView must create preAccount before setActionToView installs the
        // click handlers, which dereference it with !!.
        initView()
        setupData()
        setActionToView()
    }
    private fun setActionToView() {
        binding.imvAvatar.setOnClickListener {
            // The flag is turned on while the user is away in the gallery, and onResume turns it
            // off again when they return.
            setAppOpenEnable(true)
            val photoPicker = Intent(Intent.ACTION_PICK)
            photoPicker.type = "image/*"
            photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            // The request code 1255 is the only one onActivityResult acts on, so both avatar
            // listeners must use the same value.
            startActivityForResult(photoPicker, 1255)
        }
        binding.tvChooseAvatar.setOnClickListener {
            setAppOpenEnable(true)
            val photoPicker = Intent(Intent.ACTION_PICK)
            photoPicker.type = "image/*"
            photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            startActivityForResult(photoPicker, 1255)
        }
        binding.btnContinue.setOnClickListener {
            Log.e("TAG12", "onClick: ")
            val name = binding.edtUsername.text.toString()
            // When a new image is picked, the save runs in two steps: the upload result string
            // resultAfter becomes the avatar argument of updateProfileToDatabase.
            if (uriAvatar != null) {
                WaitingDialog.showLatestDialog(this)
                preAccount!!.updateAvatar(uriAvatar) { isWell: Boolean, resultAfter: String?, warn: String? ->
                    if (isWell) {
                        preAccount!!.updateProfileToDatabase(
                            resultAfter, name
                        ) { isSuccess: Boolean, result: String? ->
                            if (isSuccess) {
                                WaitingDialog.dismissLatestDialog(this)
                                Toast.makeText(
                                    this,
                                    R.string.Successfully_updated,
                                    Toast.LENGTH_SHORT
                                ).show()
                                startActivity(
                                    Intent(
                                        this,
                                        HomeActivity::class.java
                                    )
                                )
                                // Finishing after starting HomeActivity keeps this screen off the
                                // back stack.
                                finish()
                            } else {
                                WaitingDialog.dismissLatestDialog(this)
                                Toast.makeText(
                                    this, "Failed to Update",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // On a failed save the screen closes without opening another
                                // activity, so the user lands on whatever lies below it in the
                                // stack.
                                finish()
                            }
                        }
                    } else {
                        // A failed avatar upload keeps the screen open and skips the profile save,
                        // so the typed name is not stored.
                        WaitingDialog.dismissLatestDialog(this)
                        Toast.makeText(context, R.string.Uploaded_avatar_failed, Toast.LENGTH_SHORT).show()
                        Log.e("CheckApp", warn!!)
                    }
                }
            } else {
                Log.e("TAG", "onClick: 1")
                // With no new image picked, an empty string is passed in place of an uploaded
                // avatar, and only the name is submitted.
                preAccount!!.updateProfileToDatabase(
                    "", name
                ) { isSuccess: Boolean, result: String? ->
                    Log.e("TAG", "onClick: 2")
                    if (isSuccess) {
                        Log.e("TAG", "onResult: 1")
                        WaitingDialog.dismissLatestDialog(this)
                        Toast.makeText(
                            this, R.string.Successfully_updated, Toast.LENGTH_SHORT
                        ).show()
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    } else {
                        WaitingDialog.dismissLatestDialog(this)
                        Toast.makeText(
                            this, "Failed to Update",
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            }
        }
    }

    private fun setupData() {
        currentFamilyID = CurrentFamilyID.getInstance(context).currentFamilyID
        // This replaces the account that initView loaded, this time keyed by
        // objAccount.getCurrentUser().uid.
        mAccount = objAccount.getAccountFromSQLite(context, objAccount.getCurrentUser().uid)
        for (i in AreaCode.countryAreaCodes.indices) {
            val s = "+" + AreaCode.countryAreaCodes[i]
            if (mAccount!!.phone.indexOf(s) == 0) {
                break
            }
        }

        // A match against an empty pattern holds only for an empty string, so the local avatar
        // path is used whenever it is set. For example, localAvatar "" loads mAccount.avatar,
        // while any non-empty path loads the local file instead.
        Glide.with(Objects.requireNonNull(context))
            .load(if (mAccount!!.localAvatar.matches("".toRegex())) mAccount!!.avatar else mAccount!!.localAvatar)
            .placeholder(R.color.colorLine)
            .error(R.drawable.no_avatar).into(binding.imvAvatar)
        binding.edtUsername.setText(mAccount!!.name)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves uriAvatar as it was, so an earlier
        // choice still counts when the user presses continue.
        if (resultCode == RESULT_OK && requestCode == 1255) {
            uriAvatar = data!!.data
            Glide.with(context).load(uriAvatar)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .into(binding.imvAvatar)
        }
    }

    private fun initView() {
        preAccount = pre_Account(context, this)
        mAccount = objAccount.getAccountFromSQLite(context, FirebaseAuth.getInstance().uid)
    }

    override fun resultOfActionAccount(isSuccess: Boolean, message: String, type: String) {}

    override fun errorInputSettingProfile(errorUsername: String, errorPhoneNumber: String) {}

    /**
     * The header back image calls this method too. After the default handling, MenuActivity is
     * started and this screen is finished.
     */
    override fun onBackPressed() {

        super.onBackPressed()
        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }

    override fun errorInputEditProfile(errorUsername: String) {
        // Only an empty username is logged; any other error text is ignored here.
        if (errorUsername.length == 0) {
            Log.e("TAG", "errorInputEditProfile: input")
        }
    }


    override fun onResume() {
        super.onResume()
        // Each return to the foreground, including coming back from the photo picker, turns off
        // the flag that the avatar clicks turned on.
        setAppOpenEnable(false)
    }

    fun handleAdsCollap() {
        // A purchased ad-free state hides the container. Otherwise the container is shown only
        // when consent is granted and the remote flag is true; if either is false, its visibility
        // stays as the layout set it.
        if (!AppController.isAppPurchasedAds) {
            val collapsible_profile = remoteConfig["collapsible_profile"].asBoolean()
            if (AdsConsentManager.getConsentResult(this) && collapsible_profile) {
                binding.bannerAdViewLyt.visibility = VISIBLE
                val canonicalName = getString(R.string.collapsible_edit)
                val bannerAdConfig = BannerAdConfig(canonicalName, true, true)
                val bannerAdHelper = BannerAdHelper(this, this, bannerAdConfig)
                bannerAdHelper.setMyView(binding.bannerAdViewLyt)
                bannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelper.loadAndShowCollapsibleBannerAd()

            }
        } else {
            binding.bannerAdViewLyt.visibility = GONE
        }

    }


    fun handleAdsBanner() {
        // This mirrors handleAdsCollap but checks the bannerEditAccount flag, uses the
        // admob_banner unit name, and shows a standard banner instead of a collapsible one.
        if (!AppController.isAppPurchasedAds) {
            val bannerEditAccount = remoteConfig["bannerEditAccount"].asBoolean()
            if (AdsConsentManager.getConsentResult(this)&& bannerEditAccount) {
                binding.bannerAdViewLyt.visibility = VISIBLE
                val canonicalName = this.getString(R.string.admob_banner)
                val bannerAdConfig = BannerAdConfig(canonicalName,true,true)
                val bannerAdHelper = BannerAdHelper(this, this, bannerAdConfig)
                bannerAdHelper.setMyView(binding.bannerAdViewLyt)
                bannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelper.showBannerAdmob()
            }
        } else {
            binding.bannerAdViewLyt.visibility = GONE

        }
    }


}
