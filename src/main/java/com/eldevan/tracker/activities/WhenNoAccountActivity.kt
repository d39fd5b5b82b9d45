/*
 * Collects a phone number, an optional invite code and the device's GPS fix for a signed-in user
 * who has no account set up yet. It then fills in the locally stored account and either joins an
 * existing family or creates a new one. onCreate reads the Firebase user, the coordinates and the
 * SQLite account once, and the track button reuses them. Once the family step succeeds,
 * pre_Account.profileSetting runs, and this activity, registered as its view_Account, handles the
 * outcome in resultOfActionAccount. When profile setting fails, fallback fields are written to
 * accountList/uid in Firebase and NumberTrackActivity opens in a cleared task.
 */
package com.eldevan.tracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.welcome.NumberTrackActivity
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityWhenNoAccountBinding
import com.eldevan.tracker.dialog.SelectCountriesBottomSheetDialogFragment
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objAreaCode
import com.eldevan.tracker.models.objApplication.objInviteCode
import com.eldevan.tracker.models.objectFirebase.account.fb_Gps
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.gpsUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.brameno.phonetrackerapp.util.toast
import java.io.Serializable
import java.util.Locale

class WhenNoAccountActivity : AppCompatActivity(),view_Account {
    lateinit var binding: ActivityWhenNoAccountBinding
    var phNumber: String? = null
    var fullPhNumber: String? = null
    var user: FirebaseUser? = null
    var gpsTracker: GPSTracker? = null
    /**
     * Both coordinates are read once in onCreate. The click handler and the Firebase fallback
     * writes reuse these values rather than querying GPSTracker again.
     */
    var latitiude: Double? = null
    var langitude: Double? = null
    val database = FirebaseDatabase.getInstance()
    var databaseReference: DatabaseReference? = null
    var firebaseAuth: FirebaseAuth? = null
    var uid: String? = null
    var avtartNameUrl: String? = null
    private var inviteCode: objInviteCode? = null
    companion object{
        var areaCode: objAreaCode? = null

        var countryimg: Int? = null
        var countryCOde: String? = null
        var countryName: String? = null
        /**
         * Reads the tutorial flag from the private KEY_TUTORIAL preferences. It is false until
         * saveFlagTutorial has stored true.
         */
        fun isFlagTutorial(context: Context): Boolean{
            return context.getSharedPreferences("KEY_TUTORIAL", Context.MODE_PRIVATE)
                .getBoolean("FLAG_TUTORIAL",false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhenNoAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, false)
        user = FirebaseAuth.getInstance().currentUser
        uid = FirebaseAuth.getInstance().uid
        val context = this@WhenNoAccountActivity
        gpsTracker = GPSTracker(context)
        latitiude = gpsTracker!!.getLatitude()
        langitude = gpsTracker!!.getLongitude()
        databaseReference = database.getReference("accountList")
        Log.e("UserData", "onCreate: " + user?.getDisplayName())
        Log.e("UserData", "onCreate: " + user?.getPhotoUrl())
        Log.e("UserData", "onCreate: " + latitiude)
        Log.e("UserData", "onCreate: " + langitude)
        preAccount = pre_Account(context, this)
        // This is null when SQLite holds no account for the current uid. The track button then
        // only shows the restart message and saves nothing.
        mAccount = objAccount.getAccountFromSQLite(context, FirebaseAuth.getInstance().uid)

        val countryCodesDialogFragment = SelectCountriesBottomSheetDialogFragment()
        // These initial values are overwritten on each track click, which reads the text fields
        // again so that edits made after startup are used.
        phNumber = binding.phoneEditText.text.toString()
        fullPhNumber = binding.ccp.text.toString() + phNumber
        // Each time the country picker closes, the code, name and flag shown are refreshed from
        // NumberTrackActivity's companion values, not from this class's own companion fields.
        countryCodesDialogFragment.onDismiss {
            onDeliverResult()
        }
        binding.btnCountry.setOnClickListener {
            countryCodesDialogFragment.show(supportFragmentManager, countryCodesDialogFragment.tag)
        }


        binding.btnTrack.setOnClickListener {
            phNumber = binding.phoneEditText.text.toString()
            // The full number is the country code text with the typed digits appended, with no
            // separator or validation. For example, "+44" and "7700900123" give "+447700900123".
            fullPhNumber = binding.ccp.text.toString() + phNumber
            if (mAccount != null) {
                mAccount!!.gender = "male"
                mAccount!!.name = user?.displayName
                mAccount!!.phone = fullPhNumber
                mAccount!!.gps = fb_Gps(gpsUtils.getInstance(context).isGPS)
                // Uppercasing with the default locale makes the code case-insensitive, so "ab12cd"
                // becomes "AB12CD" before the length check.
                val inviteCode = binding.edtInviteCode.text.toString().uppercase(Locale.getDefault())
                mAccount!!.location = fb_Location(latitiude!!, langitude!!)
                // Three cases follow. A non-empty code of exactly six characters is checked and
                // joined. An empty field creates a new family, because the second condition
                // reduces to matching the empty regex. Any other length, such as "ABC", shows the
                // invalid-code message.
                if (!inviteCode.matches("".toRegex()) && inviteCode.length == 6) {
                    // join the family the invite code belongs to
                    pre_Family.checkInviteCode(
                        context,
                        inviteCode,
                        object : pre_Family.onResultInviteCode {
                            override fun onResult(objInviteCode: objInviteCode?, message: String?) {
                                // A null objInviteCode delivered without an error leads to no
                                // action and no message here.
                                if (objInviteCode != null) {
                                    // The family ID is stored locally only once adding the uid
                                    // succeeds.
                                    pre_Family.addUidToFamilyID(context, objInviteCode.idFamily) { success, message ->
                                        if (success) {
                                            CurrentFamilyID.getInstance(context).addOrUpdateID(
                                                objInviteCode.idFamily
                                            )
                                            // Profile setting runs only after the family step has
                                            // succeeded. Its result reaches resultOfActionAccount
                                            // because this activity was passed to pre_Account as
                                            // its view.
                                            preAccount!!.profileSetting(
                                                user?.photoUrl,
                                                mAccount!!.fireBaseAccount
                                            )
                                        } else {
                                            Log.e("TAG", "onError1: $message")
                                            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }

                            override fun onError(error: String) {
                                Log.e("TAG", "onError2: $error")
                                Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
                } else if ((inviteCode.length == 6 || inviteCode.matches("".toRegex())) && inviteCode.matches("".toRegex())) {
                    // Creates a family with an empty string argument. On success, the same profile
                    // setting follows as in the join path.
                    pre_Family.createFamily(context,""
                    ){ succes,message ->
                        //family
                        if (succes) {
                            preAccount!!.profileSetting(
                                user?.photoUrl,
                                mAccount!!.fireBaseAccount
                            )
                        } else {
                            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show()

                        }
                        // This log line runs on both outcomes, success included.
                        Log.e("TAG", "onError3: $message")
                    }
                } else {
                    Toast.makeText(this, R.string.Invalid_invitation_code, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.Error_Please_restart_the_application),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Copies the country chosen in the picker into the code field, the name label and the flag.
     * The flag is left unchanged when no image resource is set.
     */
    private fun onDeliverResult() {
        binding.ccp.setText(NumberTrackActivity.countryCOde)
        binding.CountryName.setText(NumberTrackActivity.countryName)
        val countryimg = NumberTrackActivity.countryimg
        if (countryimg != null) {
            binding.countryFLag.setImageResource(countryimg)
        }

        Log.e("TAG", "onCreate: ${NumberTrackActivity.countryCOde}")
        Log.e("TAG", "onCreate: ${NumberTrackActivity.countryName}")
    }


    override fun errorInputEditProfile(errorUsername: String?) {}
    override fun errorInputSettingProfile(errorUsername: String?, errorPhoneNumber: String?) {}
    override fun resultOfActionAccount(isSuccess: Boolean, message: String?, type: String?) {
        // Only results typed "ResultSettingProfile" are handled, and type must be non-null because
        // of the !!. The pattern has no regex metacharacters, so matches() works here as an exact
        // string comparison.
        if ("ResultSettingProfile".toRegex().matches(type!!)) {
            WaitingDialog.dismissDialog(this)
            if (isSuccess) {
                // On success only a toast is shown, and the activity stays open.
                toast("sucess")
            } else {
                // On failure the account node is still populated with a fixed default avatar URL,
                // the Firebase display name and the coordinates captured in onCreate. Each is a
                // separate write under accountList/uid, and each is skipped when uid is null.
                if (uid != null) FirebaseDatabase.getInstance().reference.child("accountList")
                    .child(
                        uid!!
                    )
                    .child(
                        "avatar"
                    ).setValue("https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/no_avatar.jpg?alt=media&token=YOUR_STORAGE_TOKEN")
                if (uid != null) FirebaseDatabase.getInstance().reference.child("accountList")
                    .child(
                        uid!!
                    )
                    .child(
                        "name"
                    ).setValue(user?.displayName)
                if (uid != null) FirebaseDatabase.getInstance().reference.child("accountList")
                    .child(
                        uid!!
                    )
                    .child(
                        "location"
                    ).child("latitude").setValue(
                        latitiude
                    )
                if (uid != null) FirebaseDatabase.getInstance().reference.child("accountList")
                    .child(
                        uid!!
                    )
                    .child(
                        "location"
                    ).child("longitude").setValue(
                        langitude
                    )
                val intent = Intent(this, NumberTrackActivity::class.java)
                // Clearing the task means back navigation cannot return to this setup screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // The casts select the Serializable overload of putExtra, so the boxed Doubles,
                // possibly null, travel under the keys "lat" and "lang".
                intent.putExtra("lat", latitiude as Serializable?)
                intent.putExtra("lang", langitude as Serializable?)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Set in onCreate from SQLite. The track handler changes this object's fields before passing
     * its fireBaseAccount to profileSetting.
     */
    internal var mAccount: objAccount? = null
    internal var preAccount: pre_Account? = null

    private fun saveFlagTutorial() {
        val pref = getSharedPreferences("KEY_TUTORIAL", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean("FLAG_TUTORIAL", true)
        editor.apply()
        val i = Intent(this, LoadingDataActivity::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
        finish()
    }


}
