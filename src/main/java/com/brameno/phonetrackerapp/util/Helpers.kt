package com.brameno.phonetrackerapp.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.fetchAddress
import com.eldevan.tracker.util.PREFS_KEY
import com.eldevan.tracker.util.Security
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Most helpers come in two forms, an extension and a plain function, because callers use both.
// Each pair would have the same JVM signature, so one of the two carries its own @JvmName.

/**
 * The app's preferences file, which BaseConfigTracker and the first-run flags below share.
 */
fun getSharedPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)

val Context.baseConfig: BaseConfigTracker
    @JvmName("baseConfigOf") get() = BaseConfigTracker.newInstance(this)

@JvmName("getBaseConfigOf")
fun Context.getBaseConfig(): BaseConfigTracker = BaseConfigTracker.newInstance(this)

fun getBaseConfig(context: Context): BaseConfigTracker = BaseConfigTracker.newInstance(context)

fun View.beGone() {
    visibility = View.GONE
}

@JvmName("beGoneView")
fun beGone(view: View) = view.beGone()

fun View.beVisible() {
    visibility = View.VISIBLE
}

@JvmName("beVisibleView")
fun beVisible(view: View) = view.beVisible()

fun Context.isNetworkAvailable(): Boolean = ConstantClasses.isNetworkConnected(this)

@JvmName("isNetworkAvailableIn")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun toast(context: Context, message: String) = context.toast(message)

/**
 * Whether the app may draw over other apps.
 */
fun Context.canDrawOverlay(): Boolean = Settings.canDrawOverlays(this)

@JvmName("canDrawOverlayIn")
fun canDrawOverlay(context: Context): Boolean = context.canDrawOverlay()

/**
 * Opens the system screen where the user grants this app the draw-over-other-apps permission.
 */
fun checkOverlayPermission(activity: Activity) {
    activity.startActivity(
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
    )
}

/**
 * Calls back true when GPS is on. Otherwise it asks the user to turn it on, offering the location
 * settings, and calls back false.
 */
fun gpsStatusCheck(activity: Activity, callback: (Boolean) -> Unit) {
    val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        callback(true)
        return
    }
    AlertDialog.Builder(activity)
        .setTitle(R.string.your_location_gps_setting)
        .setMessage(R.string.turn_on_location_gps)
        .setCancelable(false)
        .setPositiveButton(R.string.go_to_settings) { _, _ ->
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
    callback(false)
}

/**
 * Hides the navigation bar; a swipe brings it back for a moment.
 */
fun hideNavigationBar(activity: Activity) {
    val window = activity.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            window.setDecorFitsSystemWindows(true)
        }
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}

fun hideKeyboard(activity: Activity) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = activity.currentFocus ?: activity.window.decorView
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    view.requestFocus()
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * True until setFirstTimeFlag(context, false): the app has not yet been through its first run.
 */
fun isFirstTime(context: Context): Boolean = getSharedPrefs(context).getBoolean("is_first_time", true)

fun setFirstTimeFlag(context: Context, isFirstTime: Boolean) {
    getSharedPrefs(context).edit().putBoolean("is_first_time", isFirstTime).apply()
}

/**
 * True until setFirstTimeFlagBack(context, false): the user has not yet signed in on this device.
 */
fun isFirstTimeBack(context: Context): Boolean = getSharedPrefs(context).getBoolean("is_first_time_back", true)

fun setFirstTimeFlagBack(context: Context, isFirstTime: Boolean) {
    getSharedPrefs(context).edit().putBoolean("is_first_time_back", isFirstTime).apply()
}

/**
 * Runs the callback off the main thread: on a new thread when called from the main thread, else
 * right away.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/**
 * The first address line the geocoder gives for the position, looked up on the IO dispatcher;
 * "Location not found!" when it gives none or fails.
 */
suspend fun getAddressFromLatLng(context: Context, lat: Double, lng: Double): String =
    withContext(Dispatchers.IO) { fetchAddress(lat, lng, context) }

/**
 * Whether Google Play signed this purchase, checked against the app's key (R.string.base_64key).
 * A key that cannot be decoded counts as invalid.
 */
fun verifyValidSignature(context: Context, signedData: String, signature: String): Boolean =
    try {
        Security.verifyPurchase(context.getString(R.string.base_64key), signedData, signature)
    } catch (e: IOException) {
        false
    }

fun isOreoPlus() = com.eldevan.tracker.util.isOreoPlus()
