/*
 * Lets a signed-in user join a family by entering a six-character invite code, with an optional
 * banner ad at the bottom. onCreate reads the Firebase uid, sets up the banner and wires the
 * submit button through setActionToView. A submit first checks the code against the user's
 * families in the local Family store. It then calls pre_Family.checkInviteCode and, on a hit,
 * pre_Family.addUidToFamilyID with the family id found. The flow ends in the success dialog or a
 * toast. The view_Family and view_Chat callbacks are implemented with empty bodies, and both back
 * navigation and the dialog's OK lead to HomeActivity.
 */
package com.eldevan.tracker.activities.groups

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.Interface.Chat.pre_Chat
import com.eldevan.tracker.Interface.Chat.view_Chat
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.databinding.ActivityJoinGroupBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objChat
import com.eldevan.tracker.models.objApplication.objDetailImage
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objApplication.objInviteCode
import com.eldevan.tracker.models.objApplication.objMessage
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.brameno.phonetrackerapp.util.hideKeyboard
import com.brameno.phonetrackerapp.util.toast

class JoinGroupActivity : BaseClass(), view_Family, view_Chat
{
    val context: Context = this
    var isKeyBoardEnable = false
    private val database = FirebaseDatabase.getInstance()
    private var databaseRef: DatabaseReference? = null
    private val firebaseAuth = FirebaseAuth.getInstance()
    private var uid: String? = null
    private var databaseRef1: DatabaseReference? = null
    private var idChat: String? = null
    private var familyID: String? = null
    private var focusedCode: String? = null
    private var mChat: fb_Chat? = null
    private var activityType: String? = null
    private val keyDELETE = 0
    private var preChat: pre_Chat? = null
    private var preFamily: pre_Family? = null
    private var OrignalFamilyId: String? = null
    private var inputMethodManager: InputMethodManager? = null
    private var edtInviteCode: EditText? = null
    private var remoteConfig = getRemoteConfig()
    private var stringInviteCode: String? = null
    private lateinit var binding: ActivityJoinGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // currentUser is forced non-null, so opening this screen with no signed-in user throws
        // here.
        uid = firebaseAuth.currentUser!!.uid

        ConstantClasses.setStatusBar(this,false)
        preFamily = pre_Family(context, this)
        isKeyBoardEnable = true
        // A banner is requested only when ads are not purchased, consent is given and remote
        // config "bannerJoinGroup" is true. Every other combination hides the banner container.
        if (!AppController.isAppPurchasedAds){
            val bundleMap = getRemoteConfig().getBoolean("bannerJoinGroup")
            if (AdsConsentManager.getConsentResult(this) &&  bundleMap){
                binding.bannerAdViewLyt.setVisibility(View.VISIBLE)
                val getString = getString(R.string.admob_banner)
                val config = BannerAdConfig(
                    getString,
                    true,
                    true,
                    false
                )
                val bannerAdHelper = BannerAdHelper(this, this, config)
                // The container and shimmer placeholder are handed over before showBannerAdmob, so
                // the helper has somewhere to draw the loading state and the ad.
                bannerAdHelper.setMyView(binding.bannerAdViewLyt)
                bannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelper.showBannerAdmob()

            }else {
                binding.bannerAdViewLyt.setVisibility(View.GONE)
            }

        }else{
            binding.bannerAdViewLyt.setVisibility(View.GONE)
        }

        // Tapping the background hides the keyboard while isKeyBoardEnable is true, which onCreate
        // sets just before.
        binding.mainLayout.setOnClickListener{
            if(isKeyBoardEnable){
                hideKeyboard(this)
            }
        }

        Log.e("TAG", "onCreate: " + databaseRef)
        setActionToView()
    }

    private fun setActionToView() {
        binding.btnSubmit.setOnClickListener{
            stringInviteCode = binding.customInputEditTextView.getInputCode()
            Toast.makeText(
                context,
                "" + stringInviteCode,
                Toast.LENGTH_SHORT
            ).show()

            // Three outcomes follow. A non-empty code of exactly six characters enters the join
            // flow. An empty or null code asks the user to enter one. Any other length, e.g.
            // "12345" with five characters, gets the invalid-code toast.
            if (!TextUtils.isEmpty(stringInviteCode) && stringInviteCode!!.length == 6) {

                // Skip joining when the code belongs to one of the user's own families
                val families =
                    Family.getInstance(context)
                        .getAllFamilyByUid(
                            objAccount.getCurrentUser().uid
                        )
                // This is a linear scan over the current user's families that stops at the first
                // hit. Regex.fromLiteral treats the entered code as plain text and matches() needs
                // a whole-string match, so "ABC123" only hits an invite code equal to "ABC123".
                var isExist = false
                for (objfam in families) {
                    val family = objfam.inviteCode
                    if (family.matches(Regex.fromLiteral(stringInviteCode!!))) {
                        isExist = true
                        break
                    }
                }
                if (!isExist) {
                    // The waiting dialog covers both network calls below, and every callback
                    // branch dismisses it.
                    if (!isFinishing) WaitingDialog.showDialog(this)
                    pre_Family.checkInviteCode(context,stringInviteCode,object :pre_Family.onResultInviteCode
                    {
                        override fun onResult(
                            objInviteCode: objInviteCode?,
                            message: String?
                        ) {
                            // A non-null result carries the family id to join. A null result means
                            // no family owns the code and gets the same toast as onError.
                            if(objInviteCode!=null){
                                pre_Family.addUidToFamilyID(context,objInviteCode.idFamily,object : pre_Family.onResultAddUidToFamilyID{
                                    override fun onResult(isSuccess1: Boolean, message: String?) {
                                        // Dismissed before either outcome so the progress dialog
                                        // never sits under the success dialog or toast. A failure
                                        // shows the returned message, or fallback text when it is
                                        // null.
                                        WaitingDialog.dismissDialog(this@JoinGroupActivity)
                                        if (isSuccess1) {
                                            GreateDialog()
                                        } else {
                                            context.toast(message ?: "Could not join this family")
                                        }
                                    }

                                })

                            }
                            else{
                                WaitingDialog.dismissDialog(this@JoinGroupActivity)
                                Toast.makeText(
                                    context,
                                    R.string.No_invitation_code_found,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onError(message: String?) {
                            WaitingDialog.dismissDialog(this@JoinGroupActivity)
                            Toast.makeText(
                                context,
                                R.string.No_invitation_code_found,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    })
                } else {
                    Toast.makeText(
                        context,
                        R.string.You_are_in_this_family,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else if (TextUtils.isEmpty(stringInviteCode)) {
                context.toast("Please Enter invite code")
            } else {
                Toast.makeText(context, R.string.Invalid_invitation_code, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun getDataBundle() {
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            idChat = bundle.getString("dataIDChat", "null")
            activityType = bundle.getString("dataType", "null")
            mChat = bundle.getSerializable("dataChat") as fb_Chat?
            if (!idChat!!.matches(Regex("null")) && mChat != null) {
                if (activityType!!.matches(Regex("null"))) {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    // Uses the decor view's window token, so the keyboard is hidden no matter which view holds
    // focus.
    private fun closeKeyboard() {
        inputMethodManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager!!.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    // Every path that ends the activity goes through here, so closing the keyboard is tied to
    // finishing rather than to each caller.
    override fun finish() {
        super.finish()
        closeKeyboard()
    }

    // After the default back handling, HomeActivity is started explicitly, so back always lands on
    // the home screen.
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    fun gotOMain(view: View?) {
        onBackPressed()
    }

    // Builds a non-cancelable, full-width, centered dialog with a blurred background. Its OK
    // button is the only way out: it opens HomeActivity, finishes this activity and dismisses the
    // dialog.
    fun GreateDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.setCancelable(false)
        dialog.getWindow()!!
            .addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        dialog.getWindow()!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.getWindow()!!.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.dialog_join_circle)
        val tvOk = dialog.findViewById<TextView>(R.id.btn_ok)
        tvOk.setOnClickListener{

            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    // This callback and the ones below exist only to satisfy the view_Family and view_Chat
    // interfaces; nothing on this screen reacts to them.
    override fun resultAllImage(detailImageList: ArrayList<objDetailImage>) {

    }

    override fun resultMessage(newMessage: objMessage) {
    }

    override fun resultOfAction(isSuccess: Boolean, message: String, type: String) {


    }

    override fun resultOfActionFamily(isSuccess: Boolean, message: String, type: String) {


    }

    override fun resultFamilyList(families: ArrayList<objFamily>) {


    }

    override fun resultListChat(chatList: ArrayList<objChat>) {


    }

    override fun resultChatDetail(chats: fb_Chat) {



    }
}
