/*
 * Provides an abstract activity base for subclasses that need shared Firebase Remote Config access
 * and location checks. getRemoteConfig applies the settings built at construction and the XML
 * defaults to one shared instance on every call. checkFinePermission and isPhoneGPSEnable are
 * independent queries. The first checks the precise-location grant. The second checks whether
 * location is switched on: through the GPS provider from Android 10, and through the secure
 * location-mode setting before that.
 */
package com.eldevan.tracker.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.eldevan.tracker.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

abstract class BaseClass2 : AppCompatActivity() {

    var actionOnPermission: ((Boolean) -> Unit)? = null
    var actionOnPermissionHandlePermission: ((Boolean) -> Unit)? = null
    var isAskingPermissions = false
    var isAskingPermissionsHandlePermission = false
    open val TAG2 = "NAtiveDUP"
    open val TAG = "Splash"
    private val GENERIC_PERM_HANDLER = 100
    val GPS_PERMISSIONS_CODE = 2023


    var interval: Long = 0

    private val remoteConfig = Firebase.remoteConfig
    /**
     * Built once during construction, while interval is still 0, so the minimum fetch interval is
     * 0 seconds; assigning interval later leaves these settings unchanged.
     */
    val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = interval
    }

    // Applies the fetch settings and in-app defaults before handing out the instance.
    fun getRemoteConfig(): FirebaseRemoteConfig {
        // Both calls start tasks that are not awaited, so the instance may be returned before the
        // settings or defaults take effect.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun checkFinePermission(): Boolean {
        // Only the fine grant counts; an app holding just coarse location gets false.
        return ActivityCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }



    private var mLocationManager: LocationManager? = null
    fun isPhoneGPSEnable(): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Only the GPS provider is checked, so a device with network-only location reports
            // false here.
            return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            // Older releases: any location mode other than "off" counts as enabled.
            var locationMode = 0
            try {
                locationMode =
                    Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
                return locationMode != Settings.Secure.LOCATION_MODE_OFF

            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            // Reached when the location-mode setting cannot be read, which is treated as disabled.
            return false
        }
    }

}
