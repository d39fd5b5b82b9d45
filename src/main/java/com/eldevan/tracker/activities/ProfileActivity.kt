/*
 * Validates and saves the profile form, then joins or creates a family, as one chain of callbacks.
 * saveProfile checks the input, opens the waiting dialog and, after an optional avatar upload,
 * hands the account to pre_Account.profileSetting. That answer returns through
 * resultOfActionAccount, which goes on to joinOrCreateFamily and, on success, goOn. inviteCode is
 * set in saveProfile but read only later in joinOrCreateFamily, and uriAvatar is set in
 * onActivityResult, so both fields carry state between callbacks. The failure branches and goOn
 * dismiss the dialog that saveProfile opened.
 */
package com.eldevan.tracker.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.welcome.NumberTrackActivity
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityProfileBinding
import com.eldevan.tracker.dialog.SelectCountriesBottomSheetDialogFragment
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objInviteCode
import com.eldevan.tracker.models.objectFirebase.account.fb_Account
import com.eldevan.tracker.models.objectFirebase.account.fb_Gps
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.directionalController
import com.eldevan.tracker.util.gpsUtils
import com.google.firebase.auth.FirebaseAuth
import java.util.Locale

/**
 * Joins the family an invite code belongs to: looks the code up, adds the signed-in user to that
 * family and makes it the current family. onResult gets false with the reason when the code is
 * unknown or the join fails.
 */
internal fun joinFamilyByInviteCode(context: Context, inviteCode: String, onResult: (Boolean, String?) -> Unit) {
    pre_Family.checkInviteCode(context, inviteCode, object : pre_Family.onResultInviteCode {
        override fun onResult(objInviteCode: objInviteCode?, message: String?) {
            // A missing code and a found code without a family both end up here as null, so both
            // fail the same way with the lookup's message.
            val idFamily = objInviteCode?.idFamily
            if (idFamily == null) {
                onResult(false, message)
                return
            }
            pre_Family.addUidToFamilyID(context, idFamily) { success, result ->
                if (success) {
                    // The current family changes only after a successful join, so a failed join
                    // leaves the previous choice in place.
                    CurrentFamilyID.getInstance(context).addOrUpdateID(idFamily)
                }
                onResult(success, result)
            }
        }

        override fun onError(error: String?) {
            // Lookup errors reach the caller the same way as an unknown code: false plus a
            // message.
            onResult(false, error)
        }
    })
}

/**
 * First-run profile for a signed-in user who belongs to no family: name, phone with its country
 * code, gender and avatar are saved with pre_Account.profileSetting; then the user joins the
 * family of the invite code, or gets a new family when no code is given, and goes on to the
 * loading screen.
 */
class ProfileActivity : AppCompatActivity(), view_Account {
    lateinit var binding: ActivityProfileBinding
    private var preAccount: pre_Account? = null
    private var mAccount: objAccount? = null
    /**
     * Stays null until a picture is chosen; saveProfile uploads only when it is set.
     */
    private var uriAvatar: Uri? = null
    /**
     * Filled by saveProfile and read later by joinOrCreateFamily, after the profile save has
     * answered.
     */
    private var inviteCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        preAccount = pre_Account(this, this)
        // Stored on this device by the sign-in; null only if that store was lost.
        mAccount = objAccount.getAccountFromSQLite(this, FirebaseAuth.getInstance().uid)

        setupData()
        setActionToView()
    }

    private fun setupData() {
        binding.tvErrorUsername.visibility = View.GONE
        binding.tvErrorPhoneNumber.visibility = View.GONE
        binding.tvErrorInviteCode.visibility = View.GONE
        // When no country was chosen earlier, the area code keeps the layout's text.
        NumberTrackActivity.countryCOde?.let { binding.tvAreaCode.text = it }
        // Falls back to the auth display name when no stored account or name exists.
        binding.edtUsername.setText(mAccount?.name ?: objAccount.getCurrentUser()?.displayName)
        Glide.with(this)
            .load(mAccount?.avatar)
            .placeholder(R.color.colorLine)
            .error(R.drawable.no_avatar)
            .into(binding.imvAvatar)
        // A null or unrecognized gender, like no account at all, selects male.
        when (mAccount?.gender) {
            "female" -> binding.rdoFemale.isChecked = true
            "other" -> binding.rdoOther.isChecked = true
            else -> binding.rdoMale.isChecked = true
        }
    }

    private fun setActionToView() {
        // One sheet instance serves both the country label and the area code.
        val countryCodesDialogFragment = SelectCountriesBottomSheetDialogFragment()
        // The sheet writes the picked country into NumberTrackActivity's companion.
        countryCodesDialogFragment.onDismiss {
            binding.tvAreaCode.text = NumberTrackActivity.countryCOde
        }
        binding.tvChooseCountry.setOnClickListener {
            countryCodesDialogFragment.show(supportFragmentManager, countryCodesDialogFragment.tag)
        }
        binding.tvAreaCode.setOnClickListener {
            countryCodesDialogFragment.show(supportFragmentManager, countryCodesDialogFragment.tag)
        }

        binding.imvAvatar.setOnClickListener { pickAvatar() }
        binding.tvChooseAvatar.setOnClickListener { pickAvatar() }

        // The three buttons are not in a RadioGroup, so checking one clears the others here.
        val genders = listOf(binding.rdoMale, binding.rdoFemale, binding.rdoOther)
        for (radio in genders) {
            radio.setOnClickListener {
                genders.filter { it !== radio }.forEach { it.isChecked = false }
                radio.isChecked = true
            }
        }

        binding.btnContinue.setOnClickListener { saveProfile() }
    }

    private fun pickAvatar() {
        // Turned on before the picker leaves the app; onResume turns it off again.
        setAppOpenEnable(true)
        val photoPicker = Intent(Intent.ACTION_PICK)
        photoPicker.type = "image/*"
        photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        // The request code 1255 is matched in onActivityResult.
        startActivityForResult(photoPicker, 1255)
    }

    private fun saveProfile() {
        val name = binding.edtUsername.text.toString().trim()
        val number = binding.edtPhoneNumber.text.toString().trim()
        // Upper-cased before the checks, so "ab12cd" is sent as "AB12CD".
        inviteCode = binding.edtInviteCode.text.toString().trim().uppercase(Locale.getDefault())

        // Trimming first means a name of only spaces counts as empty.
        val errorUsername = if (name.isEmpty()) getString(R.string.Invalid_name) else ""
        // The phone number is optional; a given one must look like a phone number.
        val errorPhoneNumber =
            if (number.isNotEmpty() && !Patterns.PHONE.matcher(number).matches()) getString(R.string.Invalid_phone_number) else ""
        // Empty messages are passed too, so errors from an earlier attempt are hidden.
        errorInputSettingProfile(errorUsername, errorPhoneNumber)
        // Invite codes are six characters; an empty one means a new family is created.
        val errorInviteCode =
            if (inviteCode.isNotEmpty() && inviteCode.length != 6) getString(R.string.Invalid_invitation_code) else ""
        showError(binding.tvErrorInviteCode, errorInviteCode)
        // All three messages are already shown before returning, so the user sees every problem at
        // once.
        if (errorUsername.isNotEmpty() || errorPhoneNumber.isNotEmpty() || errorInviteCode.isNotEmpty()) {
            return
        }

        // Reuses the stored account object so its other fields are written back unchanged; a fresh
        // one only when none is stored.
        val account = mAccount?.fireBaseAccount ?: fb_Account()
        account.name = name
        // The area code text and the number are joined with no separator; an empty number stores
        // an empty phone rather than a bare country code.
        account.phone = if (number.isEmpty()) "" else binding.tvAreaCode.text.toString() + number
        account.gender = when {
            binding.rdoFemale.isChecked -> "female"
            binding.rdoOther.isChecked -> "other"
            else -> "male"
        }
        // GPS state and coordinates are captured at the moment of saving.
        account.gps = fb_Gps(gpsUtils.getInstance(this).isGPS)
        val gpsTracker = GPSTracker(this)
        account.location = fb_Location(gpsTracker.latitude, gpsTracker.longitude)

        // Opened before any asynchronous step; each outcome below must dismiss it.
        WaitingDialog.showLatestDialog(this)
        if (uriAvatar != null) {
            // A picked image is uploaded first, so the profile stores its download URL.
            preAccount!!.updateAvatar(uriAvatar) { isWell: Boolean, url: String?, _: String? ->
                if (isWell) {
                    preAccount!!.profileSetting(Uri.parse(url), account)
                } else {
                    // A failed upload stops the chain here, so the profile is not saved at all.
                    WaitingDialog.dismissLatestDialog(this)
                    Toast.makeText(this, R.string.Uploaded_avatar_failed, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // No picture chosen, so profileSetting gets no avatar Uri.
            preAccount!!.profileSetting(null, account)
        }
    }

    private fun joinOrCreateFamily() {
        if (inviteCode.isNotEmpty()) {
            joinFamilyByInviteCode(this, inviteCode) { success, message ->
                if (success) {
                    goOn()
                } else {
                    WaitingDialog.dismissLatestDialog(this)
                    // Shows the join's reason under the invite field, or a generic not-found text
                    // when it gives none.
                    showError(binding.tvErrorInviteCode, message ?: getString(R.string.Could_not_find_the_invite_code))
                }
            }
        } else {
            // An empty code creates a family with an empty name.
            pre_Family.createFamily(this, "") { success, message ->
                if (success) {
                    goOn()
                } else {
                    WaitingDialog.dismissLatestDialog(this)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun goOn() {
        WaitingDialog.dismissLatestDialog(this)
        directionalController.goToUILoadingData(this)
        // Finishing removes this form from the back stack once a family is set.
        finish()
    }

    private fun showError(view: TextView, error: String) {
        view.text = error
        view.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled picks and picks that return no Uri.
        if (resultCode == RESULT_OK && requestCode == 1255 && data?.data != null) {
            uriAvatar = data.data
            Glide.with(this).load(uriAvatar)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .into(binding.imvAvatar)
        }
    }

    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
    }

    override fun resultOfActionAccount(isSuccess: Boolean, message: String?, type: String?) {
        // Only the profile save continues the chain; other result types are ignored.
        if (type == "ResultSettingProfile") {
            if (isSuccess) {
                joinOrCreateFamily()
            } else {
                WaitingDialog.dismissLatestDialog(this)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun errorInputSettingProfile(errorUsername: String?, errorPhoneNumber: String?) {
        showError(binding.tvErrorUsername, errorUsername ?: "")
        showError(binding.tvErrorPhoneNumber, errorPhoneNumber ?: "")
    }

    /**
     * Required by view_Account; this screen has no edit form, so it does nothing.
     */
    override fun errorInputEditProfile(errorUsername: String?) {}
}
