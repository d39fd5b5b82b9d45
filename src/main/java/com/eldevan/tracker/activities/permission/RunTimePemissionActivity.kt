/*
 * Shows a screen that asks for fine location, plus notification permission on Android 13 and
 * later, before the user moves on to login. A tap on textView30 works out which permissions are
 * still missing and requests only those. When none are missing, or the system reports every
 * requested one granted, it clears the first-time flag, opens LoginActivity and finishes. A native
 * ad appears in frameLayout only when ad consent, network, AppController.canRequestAd and the
 * "nativePermission" remote config flag all allow it. Each resume clears setAppOpenEnable. Above
 * API 33 it also offers a non-cancelable dialog leading to the exact-alarm settings when exact
 * alarms cannot be scheduled.
 */
package com.eldevan.tracker.activities.permission

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.LoginActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.native_ad.NativeAdConfig
import com.eldevan.tracker.ads.native_ad.NativeAdHelper
import com.eldevan.tracker.databinding.ActivityRunTimePemissionBinding
import com.eldevan.tracker.util.ConstantClasses
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.isNetworkAvailable
import com.brameno.phonetrackerapp.util.setFirstTimeFlag

@Suppress("DEPRECATION")
class RunTimePemissionActivity : BaseClass() {
    lateinit var binding: ActivityRunTimePemissionBinding

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Request code passed to requestPermissions and compared against in
     * onRequestPermissionsResult, so results for other codes are ignored.
     */
    private val requestCode = 42
    private var nativeHelper: NativeAdHelper? = null

    /**
     * Holds two entries on API 33 and later and only fine location below it, because
     * POST_NOTIFICATIONS is a runtime permission only from API 33.
     */
    val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.POST_NOTIFICATIONS,
        ) else arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRunTimePemissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        // Without consent, frameLayout keeps whatever visibility the layout gives it and no ad is
        // requested.
        if (AdsConsentManager.getConsentResult(this)) {
            beVisible(binding.frameLayout)
            nativeAdControl()
        }

        binding.textView30.setOnClickListener {
            checkAndRequestPermissions()
        }
    }


    /**
     * Filters the permission list down to those not yet granted, so the system dialog never asks
     * again for one the user already allowed.
     */
    private fun checkAndRequestPermissions() {
        val permissionsToRequest = mutableListOf<String>()

        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this, permission
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        }

        // For example, on API 33 with location already granted, only POST_NOTIFICATIONS is
        // requested.
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this, permissionsToRequest.toTypedArray(), requestCode
            )
        } else {
            // Nothing is missing, so no system dialog is shown and the activity takes the same
            // exit as a full grant in onRequestPermissionsResult.
            setFirstTimeFlag(this, false)
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for the request code 42 sent by checkAndRequestPermissions are handled.
        // Login opens once when every permission asked for is granted; any denial opens Settings.
        // An interrupted request comes back with no results and changes nothing.
        if (requestCode == this.requestCode && grantResults.isNotEmpty()) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                setFirstTimeFlag(this, false)
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                // The app-open flag is set before leaving for Settings and cleared again by
                // onResume when the user returns.
                setAppOpenEnable(true)
                openAppSettings()
            }
        }
    }

    /**
     * Opens the system app-details page for this package, where the user can grant denied
     * permissions by hand.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun nativeAdControl() {
        // A false or unset remote value hides the ad container even when network and ad checks
        // pass.
        val isNativeEnable = remoteConfig.get("nativePermission").asBoolean()
        if (isNetworkAvailable(this) && AppController.canRequestAd && isNativeEnable) {
            // Runs every time the observed value is delivered while the activity is active,
            // building a new NativeAdHelper for each delivery.
            AppController.instance?.permissionNativeAd?.observe(this@RunTimePemissionActivity) {
                val config = NativeAdConfig(
                    this@RunTimePemissionActivity.getString(R.string.Native_premission),
                    true,
                    true,
                    R.layout.native_ad_withoutmedia_layout
                )
                nativeHelper = NativeAdHelper(this, this@RunTimePemissionActivity, config)
                nativeHelper?.setNativeContentView(binding.frameLayout)
                nativeHelper?.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                nativeHelper?.showLoadedNativeAd(it)

            }
        } else {
            beGone(binding.frameLayout)
        }
    }


    /**
     * Builds a non-cancelable dialog; imvDelete only closes it, while textView68 sets the app-open
     * flag and opens the exact-alarm request screen when exact alarms are not yet allowed.
     */
    fun showDialog() {
        val dialog = Dialog(this@RunTimePemissionActivity, R.style.UploadDialog)

        dialog.setContentView(R.layout.alaram_dialog)


        dialog.setCancelable(false)
        val delete: TextView = dialog.findViewById(R.id.imvDelete)
        val timer: TextView = dialog.findViewById(R.id.timer)
        val yesText: TextView = dialog.findViewById(R.id.textView68)
        delete.setOnClickListener { dialog.dismiss() }

        yesText.setOnClickListener {
            Log.e("TAG", "showDialog: Click")
            setAppOpenEnable(true)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?

            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                val permissionIntent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                startActivity(permissionIntent)
                dialog.dismiss()
            }

            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
        // Runs only on API 34 and later, so the dialog is offered again on every resume until
        // exact alarms are allowed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?

            if (!alarmManager?.canScheduleExactAlarms()!!) {
                showDialog()
            }
        }
    }

}
