/*
 * Runs a foreground service that watches the accelerometer through a ShakeDetector; when that
 * detector reports a shake, the service vibrates the phone and opens MessageDisplayActivity.
 * onCreate opens the shared preferences, reads the last known location into myLocation, and gets
 * the sensor manager, the accelerometer and the detector. onStartCommand then posts the
 * notification, attaches the shake listener and registers the detector. A "stop" action or
 * onDestroy unregisters the detector, and the companion isRunning flag records whether the service
 * is active.
 */
package com.eldevan.tracker.activities.crashDetection

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.SmsManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity

/**
 * The service implements LocationListener itself, so the service can be passed directly to
 * requestLocationUpdates and removeUpdates.
 */
class CrashDetectionService : Service(), LocationListener {

    private var mSensorManager: SensorManager? = null
    private var mAccelerometer: Sensor? = null
    private var mShakeDetector: ShakeDetector? = null

    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Default SOS text, returned by getSOSMessage when the preferences hold no sms_message entry.
     */
    var message = "I'm in Trouble!!"
    var manager = SmsManager.getDefault()
    var count = 0
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null

    companion object {
        const val SHARED_PREF_NAME = "WomenSafetyApp"
        const val SMS_MESSAGE = "sms_message"
        const val PHONE_NUMBER = "phoneNumber"

        /**
         * Process-wide flag shared by every instance: it is set true after startForeground and
         * cleared in onDestroy, and callers read it through isRunning().
         */
        private var isRunning = false

        fun isRunning(): Boolean {
            return isRunning
        }

        fun setRunning(running: Boolean) {
            isRunning = running
        }
    }

    /**
     * Holds either a Google Maps query link built from the last known fix or a fallback text; for
     * example, latitude 10.5 and longitude 106.7 give a link ending in q=loc:10.5,106.7.
     */
    var myLocation: String? = null
    override fun onCreate() {
        super.onCreate()

        sharedPreferences = getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val criteria = Criteria()
        // With enabledOnly set to false, the chosen provider may be disabled; the result is
        // unwrapped with !! when it is read below.
        val bestProvider = locationManager.getBestProvider(criteria, false)
        // The early return needs both permissions to be denied; having either one lets the method
        // continue.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val location = locationManager.getLastKnownLocation(bestProvider!!)
        if (location != null) {
            Log.d(
                "LAST LOCATION",
                "Latitude: " + location.latitude + ", Longitude: " + location.longitude
            )
            myLocation = "http://maps.google.com/maps?q=loc:" + location.latitude + "," + location.longitude
        } else {
            myLocation = "Unable to Find Location :("
            // When there is no cached fix, GPS updates are requested with zero minimum time and
            // zero distance, and they are delivered to this service's onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this)
        }

        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager!!
            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // The detector is created here but is registered with the accelerometer only in
        // onStartCommand.
        mShakeDetector = ShakeDetector()
    }




 /**
  * On Android Q and later, cancels any running vibration and plays the predefined double-click
  * effect; on older versions, vibrates for 500 milliseconds.
  */
 fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrationEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK)
            vibrator.cancel()
            vibrator.vibrate(vibrationEffect)
        } else {
            vibrator.vibrate(500)
        }
    }

 /**
  * Returns the saved set of contact numbers, or an empty set when none has been stored.
  */
 fun getPhoneNumber(): Set<String>? {
        val phoneNumbers: Set<String> = HashSet<String>()
        return sharedPreferences!!.getStringSet(PHONE_NUMBER, phoneNumbers)
    }

 /**
  * Returns the saved SOS text, or message when no text has been stored.
  */
 fun getSOSMessage(): String? {
        return sharedPreferences!!.getString(SMS_MESSAGE, message)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // equals with ignoreCase true matches "stop" in any letter case; a null intent or a null
        // action goes to the else branch.
        if (intent?.action.equals("stop", true)) {
            // The service stops only while isRunning is true; otherwise a stop request just falls
            // through to the base result.
            if (isRunning) {
                stopForeground(true)
                stopSelf()
                mSensorManager?.unregisterListener(mShakeDetector)
            }
        } else {

            val notificationIntent = Intent(this, HomeActivity::class.java)
            val pendingIntent: PendingIntent
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            // Foreground setup and shake registration happen only on Android O and later; on older
            // versions the base onStartCommand result is returned and no detector is registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                var NOTIFICATION_CHANNEL_ID = "MYID"
                val channelName = "CHANNELFOREGROUND"
                val notificationChannel =
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                val manager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists does not add a second channel, so
                // this runs on every start command without duplicating it.
                manager.createNotificationChannel(notificationChannel)
                val build: Notification = Notification.Builder(
                    this, NOTIFICATION_CHANNEL_ID
                )
                    .setContentTitle("Crash  Detection")
                    .setContentText("Drive Safe.")
                    .setSmallIcon(R.drawable.foreground_crash)
                    .setContentIntent(pendingIntent)
                    .build()

                // 115 is the notification id; the same id is needed to update or remove this
                // notification.
                startForeground(115, build)
                isRunning = true
                // The listener ignores the count it receives, so every reported shake vibrates and
                // opens MessageDisplayActivity.
                mShakeDetector?.setOnShakeListener { count ->
                    vibrate()
                    val intent =
                        Intent(this@CrashDetectionService, MessageDisplayActivity::class.java)
                    // A Service has no task of its own, so launching an activity from it requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
                mSensorManager
                    ?.registerListener(
                        mShakeDetector,
                        mAccelerometer,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                // START_STICKY asks the system to recreate the service after it is killed, calling
                // onStartCommand again with a null intent.
                return START_STICKY
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Unregisters the detector and removes location updates for this listener before it clears
        // the running flag.
        mSensorManager?.unregisterListener(mShakeDetector)
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        isRunning = false
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {}
    override fun onLocationChanged(locations: MutableList<Location>) {
        super.onLocationChanged(locations)
    }

    override fun onFlushComplete(requestCode: Int) {
        super.onFlushComplete(requestCode)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        super.onStatusChanged(provider, status, extras)
    }

    override fun onProviderEnabled(provider: String) {
        super.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        super.onProviderDisabled(provider)
    }

    private fun killService() {
        stopForeground(true)
        stopSelf()
    }
}
