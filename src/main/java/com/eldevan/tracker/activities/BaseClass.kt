/*
 * Abstract base activity that gives subclasses location, permission, analytics and remote-config
 * helpers. onCreate must run before any location helper, because it creates the fused location
 * client they share. A location lookup checks fine-location permission and the network, then asks
 * for the last known fix. Only when that fix is null does it fall back to a one-shot high-accuracy
 * update whose callback removes itself. Analytics and remote config go through Firebase singletons
 * that are captured when the activity object is constructed.
 */
package com.eldevan.tracker.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.util.ConstantClasses
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

abstract class BaseClass : AppCompatActivity() {
    var actionOnPermission: ((Boolean) -> Unit?)? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback

    open val TAG: String = "TESTING"
    private val GENERIC_PERM_HANDLER = 100
    val GPS_PERMISSIONS_CODE = 2023
    private var mLocationManager: LocationManager? = null


    var actionOnPermissionHandlePermission: ((Boolean) -> Unit?)? = null
    var isAskingPermissionsHandlePermission = false

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)




    }

    /**
     * Sends eventName with three fixed parameter keys; any argument left out is sent as an empty
     * string rather than omitted.
     */
    fun logFirebaseAnalyticsEvent(
        eventName: String,
        eventKey: String = "",
        eventValue: String = "",
        description: String = ""
    ) {
        Log.d("loggingEvent", "logFirebaseAnalyticsEvent: name:" + eventName)
        val firebaseAnalytics: FirebaseAnalytics = this.firebaseAnalytics
        firebaseAnalytics.logEvent(eventName, Bundle().apply {
            putString("Event_key", eventKey)
            putString("Event_value", eventValue)
            putString("Description", description)
        })
    }


    /**
     * The callback runs at most once and only on success. Without fine permission or a network
     * connection the method returns silently, and a failed lastLocation task is only logged, so
     * the caller gets no signal in those cases.
     */
    fun getDevCurrentLocation(callback: (location: Location) -> Unit) {
        if (!checkFinePermission()) return
        if (!ConstantClasses.isNetworkConnected(this)) {
            return
        }
        try {
            fusedLocationClient.lastLocation
                .addOnSuccessListener {
                    Log.d("Location_checking", "inside on success last location $it:")
                    // A null last location means there is no cached fix, so a fresh update is
                    // requested instead.
                    if (it != null) callback(it)
                    else getLocationRequest {
                        Log.d("Location_checking", "inside location Callback:")
                        // An update result with no location is dropped, and the callback does not
                        // fire.
                        it.lastLocation?.let(callback)
                    }
                }
                .addOnFailureListener {
                    Log.d("Location_checking", "getDevCurrentLocation inside try ${it.message}:")
                }

        } catch (e: Exception) {
            Log.d("Location_checking", "getDevCurrentLocation else exception: $e")
        }
    }

    /**
     * Each call replaces the locationRequest and locationCallback fields. The callback removes
     * itself through this, so it unregisters its own registration even after the field has been
     * replaced.
     */
    fun getLocationRequest(callback: (result: LocationResult) -> Unit) {
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The interval is in milliseconds, so updates are asked for almost continuously, but only
        // the first result is used.
        locationRequest.interval = 2
        // One-shot update: the callback unregisters itself on the first result
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(res: LocationResult) {
                super.onLocationResult(res)
                fusedLocationClient.removeLocationUpdates(this)
                callback(res)
            }
        }
        // Without fine permission nothing is registered and the callback is never called.
        if (checkFinePermission())
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
    }





    /**
     * Only fine location counts, so a user who granted approximate location alone gets false.
     */
    fun checkFinePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isPhoneGPSEnable(): Boolean {
        var gps_enable = false
        // From Android 10 on, the GPS provider state is queried directly. Older versions read the
        // location-mode setting, where any mode other than off counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val lm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            mLocationManager = lm
            gps_enable = mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
        } else {
            // This is Deprecated in API 28
            gps_enable = try {
                Settings.Secure.getInt(
                    contentResolver, Settings.Secure.LOCATION_MODE
                ) != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                false
            }
        }
        return gps_enable
    }

    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * This is built once, when the activity is constructed. Initializers run in declaration order,
     * so this reads interval before interval's own initializer has run and sees 0. Setting
     * interval later does not change these settings.
     */
    private val configSettings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval
    }
    /**
     * Each call re-applies the settings and the XML defaults asynchronously and returns the
     * instance at once, so values read immediately afterward may not yet include those defaults.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig {
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            return firebaseRemoteConfig
        }

    var interval: Long = 0

    private val firebaseAnalytics = Firebase.analytics
    private var resultLauncher: ActivityResultLauncher<Intent>? = null


}
