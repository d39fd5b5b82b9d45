/*
 * Shows the menu for the signed-in user and keeps its header (avatar and name) in step with that
 * user's record under accountList/<uid> in the Firebase Realtime Database. Each row either opens
 * another screen, fires an external intent, or runs an account action: logout, or deletion after a
 * confirmation dialog. The header listener and its reference are stored in fields when onCreate
 * registers them, and onDestroy removes them. Rows that leave for an external app first call
 * setAppOpenEnable(true), and onResume sets it back to false when the user returns. Most in-app
 * navigation rows finish this activity, so coming back means a new MenuActivity instance.
 */
package com.eldevan.tracker.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.account.EditAccountActivity
import com.eldevan.tracker.activities.groups.CircleManagmentActivity
import com.eldevan.tracker.activities.language.Language2Activity
import com.eldevan.tracker.activities.userAvatar.AvatarActivity
import com.eldevan.tracker.activities.welcome.NumberTrackActivity
import com.eldevan.tracker.database.AverageSpeed
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityMenuBinding
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.services.FamilyTrackerService
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Implements view_Account so pre_Account can report back, but all three callbacks are empty here,
 * so results reported through them change nothing on this screen.
 */
class MenuActivity : AppCompatActivity(), view_Account {
    var database: FirebaseDatabase? = null
    var uid: String? = null
    var firebaseAuth = FirebaseAuth.getInstance()
    private var mDatabase: DatabaseReference? = null
    lateinit var binding: ActivityMenuBinding
    private var countDownTimer: CountDownTimer? = null
    private var accountNameRef: DatabaseReference? = null
    /**
     * Kept together with accountNameRef so onDestroy can detach exactly the listener that was
     * added in onCreate.
     */
    private var accountNameListener: ValueEventListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)
        // Assumes a signed-in user; with none, the !! throws before any view is wired.
        val user = this.firebaseAuth.currentUser!!
        uid = user.uid
        mDatabase = FirebaseDatabase.getInstance().reference
        // Points at accountList/<uid>, whose avatar and name children fill the header.
        val mDatabaseReferenceName =
            FirebaseDatabase.getInstance().getReference("accountList")
                .child(FirebaseAuth.getInstance().currentUser!!.uid)
        // Each navigation row starts its target and then finishes this activity.
        binding.avatar.setOnClickListener {
            startActivity(Intent(this@MenuActivity, AvatarActivity::class.java))
            finish()
        }
        binding.searchPhone.setOnClickListener {
            startActivity(Intent(this@MenuActivity, NumberTrackActivity::class.java))
            finish()
        }
        binding.shareLoc.setOnClickListener {
            startActivity(Intent(this@MenuActivity, shareLocActivity::class.java))
            finish()
        }
        binding.constraintLayout14.setOnClickListener {
            startActivity(Intent(this@MenuActivity, EditAccountActivity::class.java))
            finish()
        }
        binding.helpApp.setOnClickListener {
            // Set to true before each external intent; onResume clears it again when the user
            // comes back.
            setAppOpenEnable(true)
            val intent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@app.example", null
                )
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
            intent.putExtra(Intent.EXTRA_TEXT, "Body")
            startActivity(Intent.createChooser(intent, "Send email..."))

        }
        binding.shareApp.setOnClickListener(
            View.OnClickListener {
                setAppOpenEnable(true)
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_SUBJECT, "Family Tracker")
                    // The shared text is a recommendation line followed by a store details link
                    // built from this app's package name.
                    var sAux = "\nLet me recommend you this application\n\n"
                    sAux =
                        sAux + "https://play.google.com/store/apps/details?id=" + this@MenuActivity.packageName
                    i.putExtra(Intent.EXTRA_TEXT, sAux)
                    startActivity(
                        Intent.createChooser(
                            i, "choose one"
                        )
                    )
                } catch (e: Exception) {
                }
            }
        )

        binding.privacyApp.setOnClickListener {
            setAppOpenEnable(true)
            val url = "https://app.example/privacy-policy"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        binding.rateApp.setOnClickListener {
            setAppOpenEnable(true)
            val uri =
                Uri.parse("market://details?id=" + this@MenuActivity.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The market scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@MenuActivity,
                    " unable to find market app",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.Language.setOnClickListener(View.OnClickListener {
            // The companion flag is set before opening the language screen, alongside the
            // comeFromMenu extra.
            isComeMainSetting =true
            this@MenuActivity.startActivity(
                Intent(
                    this@MenuActivity,
                    Language2Activity::class.java
                ).putExtra("comeFromMenu", true)
            )
            finish()
        })
        binding.deleteApp.setOnClickListener { showDialog() }

        val preAccount = pre_Account(this, this@MenuActivity)
        binding.logoutApp.setOnClickListener(
            View.OnClickListener {
                WaitingDialog.showLatestDialog(this@MenuActivity)
                // Keeps the waiting dialog up for 3000 ms, then dismisses it, signs out through
                // pre_Account and opens LoginActivity.
                Handler().postDelayed({
                    WaitingDialog.dismissLatestDialog(this@MenuActivity)

                    preAccount.signOut()
                    val intent = Intent(this@MenuActivity, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }, 3000)
            })
        binding.theme.setOnClickListener(View.OnClickListener {
            // Passes the current family's commonName under the "familyname" extra.
            val intent = Intent(this@MenuActivity, CircleManagmentActivity::class.java).putExtra(
                "familyname",
                objFamily.getMyFamily(this@MenuActivity).commonName
            )
            this@MenuActivity.startActivity(intent)
            finish()
        })


        Log.e("TAG", "onBindViewHlder: $mDatabaseReferenceName")
        accountNameRef = mDatabaseReferenceName
        // The returned listener is stored so onDestroy can remove it; a missing avatar or name
        // child comes back as null.
        accountNameListener = mDatabaseReferenceName.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                val url = dataSnapshot.child("avatar").getValue(String::class.java)
                // Glide.with throws for a destroyed activity, hence the check; the name below is
                // set either way.
                if (!isFinishing) {
                    Glide.with(this@MenuActivity).load(url).placeholder(R.color.colorLine)
                        .error(R.drawable.no_avatar).into(binding.circleImageView)

                }

                val name = dataSnapshot.child("name").getValue(String::class.java)
                binding.userName.text = name
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("TAG", "Error reading data", error.toException())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every return to this screen, undoing the true that was set before an external
        // intent.
        setAppOpenEnable(false)
    }

    override fun onDestroy() {
        // Detaches the realtime listener so later data changes no longer touch this activity's
        // views.
        accountNameListener?.let { accountNameRef?.removeEventListener(it) }
        accountNameListener = null
        super.onDestroy()
    }

    override fun resultOfActionAccount(isSuccess: Boolean, message: String?, type: String?) {
    }

    override fun errorInputSettingProfile(errorUsername: String?, errorPhoneNumber: String?) {
    }

    override fun errorInputEditProfile(errorUsername: String?) {
    }


    /**
     * Confirmation dialog for deleting the Firebase account; the no button only dismisses it.
     */
    fun showDialog() {
        val dialog = Dialog(this@MenuActivity, R.style.UploadDialog)
        dialog.setContentView(R.layout.delete_dialog_layout)
        val no = dialog.findViewById<TextView>(R.id.btn_no)
        val delete = dialog.findViewById<TextView>(R.id.btn_delete)
        delete.setOnClickListener {
            // On success, local family ID and speed data are cleared and the tracking service is
            // stopped before LoginActivity opens; on failure, the error message is shown and
            // logged. With no current user, the click just closes the dialog.
            if (firebaseAuth.currentUser != null) {
                firebaseAuth.currentUser!!.delete().addOnCompleteListener { task: Task<Void?> ->
                    if (task.isSuccessful) {
                        CurrentFamilyID.getInstance(this@MenuActivity).deleteAllData()
                        AverageSpeed.getInstance(this@MenuActivity).deleteAllSpeed()
                        stopService(Intent(this@MenuActivity, FamilyTrackerService::class.java))
                        startActivity(Intent(this@MenuActivity, LoginActivity::class.java))
                        finish()
                    } else {
                        Toast.makeText(this@MenuActivity, "" + task.exception!!.message, Toast.LENGTH_SHORT).show()
                        Log.e("TAG", "deleteAccount: " + task.exception!!.message)
                    }
                }
            }
            // Dismissed at once; the delete result arrives later in the completion listener.
            dialog.dismiss()
        }
        no.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Back first runs the default handling, then always opens HomeActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Takes a View so it can serve as a click handler, and acts exactly like the back button.
     */
    fun gotoBack(view: View) {
        onBackPressed()
    }

    companion object {
        /**
         * Shared across all instances, it stays set once the language screen has been opened from
         * this menu.
         */
        var isComeMainSetting = false
    }
}
