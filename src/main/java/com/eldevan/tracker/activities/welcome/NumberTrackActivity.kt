/*
 * Collects a phone number and an optional invite code and saves them, with a position, into the
 * account stored on this device for the current Firebase uid. onCreate loads that account and
 * settles the coordinates. track() checks the input, fills in the account and either joins a
 * family first or goes straight to pre_Account.profileSetting. The result arrives in
 * resultOfActionAccount, which closes the waiting dialog and moves on to the loading screen. The
 * country fields live in the companion object, shared with the country sheet and read back by
 * showCountry each time the sheet closes.
 */
package com.eldevan.tracker.activities.welcome

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.joinFamilyByInviteCode
import com.eldevan.tracker.databinding.ActivityNumberTrackBinding
import com.eldevan.tracker.dialog.SelectCountriesBottomSheetDialogFragment
import com.eldevan.tracker.models.objApplication.objAccount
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
 * Phone number (with a country picked from the country sheet, or taken from a contact) and an
 * optional invite code: "Track" joins the family of the code, saves the number and the position
 * with the profile and goes on to the loading screen; "Skip" goes on without saving.
 */
class NumberTrackActivity : AppCompatActivity(), view_Account {
    lateinit var binding: ActivityNumberTrackBinding
    private var preAccount: pre_Account? = null
    /**
     * Stays null when no account is stored for the uid, and track() then stops with an error
     * toast.
     */
    private var mAccount: objAccount? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    companion object {
        // Written by SelectCountriesBottomSheetDialogFragment when a country is picked.
        var countryCOde: String? = null
        var countryName: String? = null
        var countryimg: Int? = null

        /**
         * Matched in onActivityResult, so only results of this picker fill the phone field.
         */
        private const val PICK_CONTACT = 1256
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNumberTrackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, false)

        preAccount = pre_Account(this, this)
        mAccount = objAccount.getAccountFromSQLite(this, FirebaseAuth.getInstance().uid)
        // Sent as Serializable by the screens that already took a position; otherwise the last
        // known one is used.
        latitude = intent.getSerializableExtra("lat") as Double?
        longitude = intent.getSerializableExtra("lang") as Double?
        if (latitude == null || longitude == null) {
            // If either extra is missing, both values are replaced, so the pair always comes from
            // one source.
            val gpsTracker = GPSTracker(this)
            latitude = gpsTracker.latitude
            longitude = gpsTracker.longitude
        }

        // The companion values outlive this activity instance, so a country picked on an earlier
        // visit is shown straight away.
        showCountry()
        // One sheet instance is reused for every tap, and its dismiss callback refreshes the
        // labels whether or not a country was chosen.
        val countryCodesDialogFragment = SelectCountriesBottomSheetDialogFragment()
        countryCodesDialogFragment.onDismiss {
            showCountry()
        }
        binding.btnCountry.setOnClickListener {
            countryCodesDialogFragment.show(supportFragmentManager, countryCodesDialogFragment.tag)
        }
        binding.SelectContact.setOnClickListener {
            // Set to true before leaving for the contact picker and set back to false in onResume.
            setAppOpenEnable(true)
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                PICK_CONTACT
            )
        }
        binding.btnTrack.setOnClickListener { track() }
        binding.skip.setOnClickListener { goOn() }
    }

    private fun showCountry() {
        // Each view changes only when its value is set, so the layout's defaults stay until a
        // country is picked.
        countryCOde?.let { binding.ccp.text = it }
        countryName?.let { binding.CountryName.text = it }
        countryimg?.let { binding.countryFLag.setImageResource(it) }
    }

    private fun track() {
        val number = binding.phoneEditText.text.toString().trim()
        // Upper-cased before the length check, so " ab12cd " becomes "AB12CD" (6 characters) and
        // passes.
        val inviteCode = binding.edtInviteCode.text.toString().trim().uppercase(Locale.getDefault())
        if (number.isEmpty()) {
            Toast.makeText(this, R.string.Invalid_phone_number, Toast.LENGTH_SHORT).show()
            return
        }
        // An empty code is allowed and skips joining a family; a non-empty one must be exactly 6
        // characters.
        if (inviteCode.isNotEmpty() && inviteCode.length != 6) {
            Toast.makeText(this, R.string.Invalid_invitation_code, Toast.LENGTH_SHORT).show()
            return
        }
        val account = mAccount
        if (account == null) {
            Toast.makeText(this, R.string.Error_Please_restart_the_application, Toast.LENGTH_SHORT).show()
            return
        }
        // The dial code shown in ccp is prefixed directly, so "+1" and "5551234" give "+15551234".
        account.phone = binding.ccp.text.toString() + number
        account.gps = fb_Gps(gpsUtils.getInstance(this).isGPS)
        // Both values were set in onCreate, from the extras or from GPSTracker.
        account.location = fb_Location(latitude!!, longitude!!)

        // Closed either in the join-failure branch below or in resultOfActionAccount.
        WaitingDialog.showLatestDialog(this)
        if (inviteCode.isNotEmpty()) {
            joinFamilyByInviteCode(this, inviteCode) { success, message ->
                if (success) {
                    // The profile is saved only after the join succeeds, so a failed join leaves
                    // the account unsaved.
                    preAccount!!.profileSetting(null, account.fireBaseAccount)
                } else {
                    WaitingDialog.dismissLatestDialog(this)
                    Toast.makeText(
                        this, message ?: getString(R.string.Could_not_find_the_invite_code), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            preAccount!!.profileSetting(null, account.fireBaseAccount)
        }
    }

    private fun goOn() {
        // finish() removes this screen, so back from the loading screen does not return here.
        directionalController.goToUILoadingData(this)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Needs a successful result, the matching request code and a contact URI; otherwise the
        // phone field is left as it is.
        if (resultCode == RESULT_OK && requestCode == PICK_CONTACT && uri != null) {
            // Only the first row's number is used; a null cursor does nothing, and use closes the
            // cursor either way.
            contentResolver.query(
                uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    binding.phoneEditText.setText(cursor.getString(0))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
    }

    override fun resultOfActionAccount(isSuccess: Boolean, message: String?, type: String?) {
        // Only the profile result is handled, so other result types leave the waiting dialog open.
        if (type == "ResultSettingProfile") {
            WaitingDialog.dismissLatestDialog(this)
            if (isSuccess) {
                goOn()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun errorInputSettingProfile(errorUsername: String?, errorPhoneNumber: String?) {}
    override fun errorInputEditProfile(errorUsername: String?) {}
}
