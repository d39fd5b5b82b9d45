/*
 * Signs a user in with a Google account, turns its ID token into a Firebase credential, stores a
 * profile record under users/<uid> in the Realtime Database, and then picks the next screen. A
 * button click shows a waiting dialog and launches the Google sign-in screen with RC_SIGN_IN.
 * onActivityResult extracts the account and passes it to firebaseAuthWithGoogle, which hands the
 * Firebase user to pre_Account and writes the profile. resultOfActionAccount, the view_Account
 * callback, dismisses the dialog, checks the family ID and routes onward. Every failure path
 * dismisses the same dialog opened on click.
 */
package com.eldevan.tracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.example.numbertracker.admob_ads.showBackAdmobInterstitial
import com.facebook.CallbackManager
import com.eldevan.tracker.Interface.Account.pre_Account
import com.eldevan.tracker.Interface.Account.view_Account
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.activities.welcome.NumberTrackActivity
import com.eldevan.tracker.databinding.ActivityLoginBinding
import com.eldevan.tracker.model.SignUpModel
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.directionalController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.database.FirebaseDatabase
import com.brameno.phonetrackerapp.util.isFirstTimeBack
import com.brameno.phonetrackerapp.util.setFirstTimeFlagBack

class LoginActivity : AppCompatActivity() , view_Account{
    lateinit var  binding: ActivityLoginBinding
    private var mLogin: pre_Account? = null
    private var firebaseAuth: FirebaseAuth? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private val RC_SIGN_IN = 123
    private val database = FirebaseDatabase.getInstance()
    private var mDatabase: FirebaseDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The interstitial runs only when the launching intent sets canShowAd to true; a missing
        // extra defaults to false.
        if (intent.getBooleanExtra("canShowAd", false)) {
            showBackAdmobInterstitial {}
        }


        ConstantClasses.setStatusBar(this, false)
        mLogin = pre_Account(this,this)
        // Requesting an ID token matters because firebaseAuthWithGoogle builds its Firebase
        // credential from acct.idToken.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        firebaseAuth = FirebaseAuth.getInstance()
        mDatabase = FirebaseDatabase.getInstance()

        binding.btnSignup.setOnClickListener {
            // The dialog stays up across the sign-in screen until a failure branch or
            // resultOfActionAccount dismisses it.
            WaitingDialog.showLatestDialog(this)
            // This is set to true before leaving for the sign-in screen, and onResume sets it back
            // to false.
            setAppOpenEnable(true)
            val signInIntent = googleSignInClient!!.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * The flag is written to SplashActivity's preferences file with apply(), so the write
     * completes asynchronously. In this file it is only ever cleared, once on each navigation
     * branch of resultOfActionAccount.
     */
    private fun setLoginInProgress(isInProgress: Boolean) {
        val sharedPref = getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putBoolean(SplashActivity.IS_LOGIN_IN_PROGRESS, isInProgress)
            apply()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult: 1")

        // Results for any other request code are only logged.
        if (requestCode == RC_SIGN_IN) {
            Log.e("TAG", "onActivityResult: 2")

            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                Log.e("TAG", "onActivityResult:3")
                // getResult throws ApiException when sign-in is cancelled or fails. The catch
                // block only closes the dialog, so the user must tap the button again.
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account)
            } catch (e: ApiException) {
                Log.e("TAG", "onActivityResult: 4")
                Log.e("onActivityResult", "Google sign-in failed", e)
                WaitingDialog.dismissLatestDialog(this)

            }
        } else {
            Log.e("TAG", "onActivityResult: 5")
        }
    }

    /**
     * setValue replaces the whole users/<uid> node. uid!! throws if uid is null. Success is
     * ignored and failure is only logged, so navigation never waits for this write.
     */
    fun SaveUserData(uid: String?, user: HashMap<String, Any>) {

        val myRef = database.getReference("users/")
        myRef.child(uid!!).setValue(user)
            .addOnSuccessListener { }
            .addOnFailureListener { e -> Log.e("TAG", "Saving user data failed", e) }
    }

    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        // A Google credential needs only the ID token, so the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)

        firebaseAuth!!.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = firebaseAuth!!.currentUser
                    // Both this call and `user` read the current user from the same FirebaseAuth
                    // singleton.
                    mLogin!!.signInWithGoogle(FirebaseAuth.getInstance().currentUser)
                    val displayName = acct.displayName
                    val profileImagePath = acct.photoUrl.toString()
                    // Every Google sign-in writes the fixed value 1 into these fields, overwriting
                    // whatever was stored earlier for this uid.
                    val profileImageResourceId = 1
                    val age = 1
                    val isMale = 1
                    val currentJob = 1
                    val familyID = 1
                    val userID = user!!.uid
                    val userModel = SignUpModel(
                        displayName,
                        profileImageResourceId,
                        profileImagePath,
                        age,
                        isMale,
                        currentJob,
                        familyID,
                        userID
                    )
                    // This write starts after signInWithGoogle, but neither waits for the other.
                    SaveUserData(user.uid, userModel.toMap())

                } else {
                    Log.e("TAG", "Google sign-in failed", task.exception)
                    WaitingDialog.dismissLatestDialog(this)
                }
            }
    }


    override fun errorInputEditProfile(errorUsername: String) {

    }

    override fun errorInputSettingProfile(errorUsername: String, errorPhoneNumber: String) {

    }

    /**
     * finishAffinity also finishes the activities beneath this one in the task, so pressing back
     * leaves the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finishAffinity()

    }

    override fun resultOfActionAccount(isSuccess: Boolean, message: String, type: String) {
        // matches() needs the entire type string to equal the literal, so this is effectively an
        // equality check.
        if (type.matches("ResultLogin".toRegex()) || type.matches("ResultRegister".toRegex())) {
            WaitingDialog.dismissLatestDialog(this)
            if (isSuccess) {
                // A family that exists with an id above zero leads to the main flow; otherwise the
                // user goes to ProfileActivity.
                pre_Family.checkFamilyID { isExist, id, name ->
                    if (isExist && id > 0) {
                        // The first-time-back flag is cleared here, so NumberTrackActivity opens
                        // only on the first such login.
                        if (isFirstTimeBack(this)) {
                            setFirstTimeFlagBack(this, false)
                            startActivity(Intent(this, NumberTrackActivity::class.java))
                            setLoginInProgress(false)
                        }
                        else {
                            setLoginInProgress(false)
                            directionalController.goToUILoadingData(this)
                        }

                        finish()
                    } else {
                        setLoginInProgress(false)
                        val intent = Intent(this, ProfileActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the task, so pressing back
                        // from ProfileActivity cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            else
            WaitingDialog.dismissLatestDialog(this)

        }
        // This is a separate if, not an else, and forgetPassword results show the returned message
        // as a toast.
        if (type.matches("forgetPassword".toRegex()))
        {
            WaitingDialog.dismissLatestDialog(this)
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private val callbackManager = CallbackManager.Factory.create()
    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
    }
}
