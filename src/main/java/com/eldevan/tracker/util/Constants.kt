/*
 * Gathers the app's shared string keys, intent actions, notification channel ids and ids, and map
 * and location settings, along with small helpers used across the app. The helpers turn numeric
 * codes into Android permission names, check the running API level, return fixed rating-prompt
 * counts, format epoch timestamps and reverse-geocode coordinates. getAddress runs fetchAddress on
 * the IO dispatcher and passes the resulting string to an OnAddressFetchedListener on the main
 * thread, so callers receive the address only through that callback.
 */
package com.eldevan.tracker.util

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Each notification pairs a channel id string with an integer notification id, and the integer ids
 * in this file are all distinct from one another; posting a second notification with the same id
 * replaces the first.
 */
const val NOTIFICATION_CHANNEL_ID = "1"
const val NOTIFICATION_CHANNEL_NAME = "FenraTo"
const val NOTIFICATION_ID = 1

const val ACTION_SHOW_TRACKING_ACTIVITY = "ACTION_SHOW_TRACKING_ACTIVITY"
const val ACTION_START_OR_RESUME_SERVICES = "ACTION_START_OR_RESUME_SERVICES"
/**
 * The string values of the pause and stop actions drop the trailing S of their constant names, so
 * intents must use these constants rather than typed literals or the comparison will not match.
 */
const val ACTION_PAUSE_SERVICES = "ACTION_PAUSE_SERVICE"
const val ACTION_STOP_SERVICES = "ACTION_STOP_SERVICE"
const val ACTION_Stop_UPDATE_DEVICE_LOCATION_SERVICE = "ACTION_Stop_UPDATE_DEVICE_LOCATION_SERVICE"

const val ACTION_STOP_ANTI_POCKET = "ACTION_STOP_ANTI_POCKET"
const val ACTION_STOP_CHARGER_DETECTION_SERVICE = "ACTION_STOP_CHARGER_DETECTION_SERVICE"
const val ACTION_STOP_WHISTLE_SERVICE = "ACTION_STOP_WHISTLE_SERVICE"
const val ACTION_STOP_CLAP_SERVICE = "ACTION_STOP_CLAP_SERVICE"
const val ACTION_STOP_RINGTONE_SERVICE = "ACTION_STOP_RINGTONE_SERVICE"
const val ACTION_STOP_SPEEDO_METER_SERVICE = "ACTION_STOP_SPEEDO_METER_SERVICE"
const val ACTION_STOP_INTRUDER_SERVICE = "ACTION_STOP_INTRUDER_SERVICE"
const val ACTION_STOP_SHAKING_DEVICE_SERVICE = "ACTION_STOP_SHAKING_DEVICE_SERVICE"

const val MAP_ZOOM = 15f
const val POLYLINE_COLOR = Color.RED
const val POLYLINE_WIDTH = 8f
/**
 * Read as milliseconds, the unit Android location requests use, these mean a normal update every 5
 * s and updates no more often than every 2 s.
 */
const val LOCATION_UPDATE_INTERVAL = 5000L
const val FASTEST_LOCATION_INTERVAL = 2000L


const val ENTER_PLACE_ID = "ENTER_PLACE_NOTIFICATION_CHANNEL_ID"
const val ENTER_PLACE_CHANNEL = "ENTER_PLACE_NOTIFICATION"
const val ENTER_PLACE_NOTIFICATION_ID = 1341
const val EXIT_PLACE_ID = "EXIT_PLACE_NOTIFICATION_CHANNEL_ID"
const val EXIT_PLACE_CHANNEL = "EXIT_PLACE_NOTIFICATION"
const val EXIT_PLACE_NOTIFICATION_ID = 1342
const val LAST_HOPE_ID = "LAST_HOPE_NOTIFICATION_CHANNEL_ID"
const val LAST_HOPE_CHANNEL = "LAST_HOPE_NOTIFICATION"
const val LAST_HOPE_NOTIFICATION_ID = 1343
const val SIM_CHANGE_ID = "SIM_CHANGE_NOTIFICATION_CHANNEL_ID"
const val SIM_CHANGE_CHANNEL = "SIM_CHANGE_NOTIFICATION"
const val SIM_CHANGE_NOTIFICATION_ID = 1344

/**
 * Wrapped in arrays because the runtime permission request APIs take an array of permission names.
 */
val POST_NOTIFICATIONS = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
val LOCATION_PERMISSION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
const val REMOTE_RING_SERVICE_NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_2121"
const val REMOTE_RING_SERVICE_NOTIFICATION_CHANNEL_NAME = "REMOTE_RING_SERVICE_NOTIFICATION"
const val REMOTE_RING_SERVICE_NOTIFICATION_ID = 1321
const val DETECTION_SERVICE_NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_25621"
const val DETECTION_SERVICE_NOTIFICATION_CHANNEL_NAME = "DETECTION_SERVICE_NOTIFICATION"
const val DETECTION_SERVICE_SERVICE_NOTIFICATION_ID = 1332
const val CLAP_SERVICE_NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_2562134"
const val CLAP_SERVICE_NOTIFICATION_CHANNEL_NAME = "CLAP_SERVICE_NOTIFICATION"
const val CLAP_SERVICE_NOTIFICATION_ID = 1336
const val CHARGER_DETECTION_NOTIFICATION_CHANNEL_ID= "NOTIFICATION_CHANNEL_ID_30018"
const val CHARGER_DETECTION_NOTIFICATION_CHANNEL_NAME = "CHARGER_DETECTION_SERVICE_NOTIFICATION"
const val CHARGER_DETECTION_NOTIFICATION_ID = 1338
const val SPEEDO_METER_NOTIFICATION_CHANNEL_ID= "NOTIFICATION_CHANNEL_ID_25850"
const val SPEEDO_METER_NOTIFICATION_CHANNEL_NAME = "SPEEDO_METER_SERVICE_NOTIFICATION"
const val SPEEDO_METER_NOTIFICATION_ID = 1339
const val INTRUDER_NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_25650"
const val INTRUDER_NOTIFICATION_CHANNEL_NAME = "INTRUDER_SERVICE_NOTIFICATION"
const val INTRUDER_SERVICE_NOTIFICATION_ID = 1352
const val DEVICE_SHAKING_NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID_30015"
const val DEVICE_SHAKING_NOTIFICATION_CHANNEL_NAME = "DEVICE_SHAKING_SERVICE_NOTIFICATION"
const val DEVICE_SHAKING_NOTIFICATION_ID = 1337
/**
 * Keys from here on name stored preferences or intent extras, and their values must stay the same
 * across releases or previously saved data will no longer be found.
 */
const val IMAGES_GENERATION_ATEMPTS = "IMAGES_GENERATION_ATEMPTS"
const val IS_ON_BOARDING_DONE = "isOnBoardingDone"
const val IS_LANGUAGE_DONE = "isLanguageDone"
const val DATE_FORMAT = "date_format"
const val HOPE_NOTIFICATION_EXTRA = "hope_notification_clicked"
const val HOPE_NOTIFICATION_EXTRA_NUMBER = "hope_extra_number"
const val HOPE_NOTIFICATION_EXTRA_MESSAGE = "hope_extra_message"
const val alarmRequestCodeUniqueIdentifier = "request_code_unique_identifier"

const val ANTI_POCKET_SERVICE_NOTIFICATION_CHANNEL_ID = "ANTI_POCKET_NOTIFICATION_CHANNEL_ID_2121"
const val ANTI_POCKET_SERVICE_NOTIFICATION_CHANNEL_NAME = "ANTI_POCKET_SERVICE_NOTIFICATION"
const val ANTI_POCKET_SERVICE_NOTIFICATION_ID = 1425

const val SELECTED_IMAGE_STYLE = "selected_image_style"
const val SELECTED_ASPECT_RATIO_WIDTH = "selected_aspect_ratio_width"
const val SELECTED_ASPECT_RATIO_Height = "selected_aspect_ratio_height"
const val SELECTED_CFG_SCALE = "selected_gfc_scale"
const val SELECTED_IMAGE_STEPS = "selected_image_steps"
const val SELECTED_LANGUAGE = "selected_language"
const val SELECTED_AI_MODEL = "selected_ai_model"
const val SELECTED_STYLE = "selected_style"
const val Sim_Data_Key = "PhoneFinderSimDataKey"
const val SELECTED_LANGUAGE_CODE = "selected_language_code"
const val SELECTED_NEGATIVE_PROMPT = "selected_negative_prompt"
const val TEXT_COLOR = "text_color"
const val DEVICE_LOCATION_NOTIFICATION_CHANNEL_ID = "DEVICE_LOCATION_NOTIFICATION_CHANNEL_ID"
const val DEVICE_LOCATION_NOTIFICATION_CHANNEL_NAME = "DEVICE_LOCATION_NOTIFICATION_CHANNEL_NAME"
const val DEVICE_LOCATION_NOTIFICATION_ID = 3256

const val Extra_Sale_Noti_Click = "Extra_Sale_Noti_Click"
const val Extra_Sale_Click = "Extra_Sale_Click"
const val Extra_TrackMe_Click = "Extra_TrackMe_Click"
const val Extra_Traffic_Map = "Extra_Traffic_Map"
const val Find_Lost_Phone = "Find Lost Phone"
const val Hope_Message = "Hope Message"
const val Sim_Change = "Sim Change"
const val Lock_Device = "Lock Device"
const val Erase_Data = "Erase Data"
const val Ring_Silent = "Ring Silent"
const val Share_Lost_PhoneLocation = "Share Lost PhoneLocation"
const val Key_Extra_Click = "Key_Extra_Click"
const val Key_Extra_From_Noti = "Key_Extra_From_Noti"
const val Key_Extra_Widget = "Key_Extra_Widget"
const val KeyUnlockType = "Key_Extra_Type"
const val Key_Extra_For_Func = "Key_Extra_For_Func"

const val Intruder_Locked = "Intruder_Locked"
const val Locked_Extra_Type = "Locked_Extra_Type"
const val Erase_Data_Locked = "Erase_Data_Locked"
const val Ring_Silent_Locked = "Ring_Silent_Locked"
const val Manage_Devices_Locked = "Manage_Devices_Locked"
/**
 * These purchase-type values differ from their constant names, and the stored or compared value is
 * the short string, such as "sub".
 */
const val Type_IAP = "sub"
const val Type_Reward_Ad = "reward"
const val Type_Reward_24 = "reward_trial_24"
const val PREFS_KEY = "Prefs"
/**
 * Request codes for pending intents, kept distinct so that one pending intent does not overwrite
 * the other.
 */
const val newYearPopupRequestCode = 330
const val saleLockscreenWidgetRequestCode = 30
const val INTRUDERS_IMAGES_LOCATION_ADDRESS = "FindLostPhoneIntrudersImages"

/**
 * Maps codes 1 to 20 to permission names, so getPermissionString(3) yields CAMERA. Any other code,
 * and code 16 below Android Q, yields an empty string, which callers must treat as meaning there
 * is no permission to request.
 */
fun Context.getPermissionString(id : Int) : String{
    return when(id){
        1 -> Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        3 -> Manifest.permission.CAMERA
        4 -> Manifest.permission.RECORD_AUDIO
        5 -> Manifest.permission.READ_CONTACTS
        6 -> Manifest.permission.WRITE_CONTACTS
        7 -> Manifest.permission.READ_CALENDAR
        8 -> Manifest.permission.WRITE_CALENDAR
        9 -> Manifest.permission.CALL_PHONE
        10 -> Manifest.permission.READ_CALL_LOG
        11 -> Manifest.permission.WRITE_CALL_LOG
        12 -> Manifest.permission.GET_ACCOUNTS
        13 -> Manifest.permission.READ_SMS
        14 -> Manifest.permission.SEND_SMS
        15 -> Manifest.permission.READ_PHONE_STATE
        16 -> if (isQPlus()) {
            Manifest.permission.ACCESS_MEDIA_LOCATION
        } else ""
        17 -> Manifest.permission.POST_NOTIFICATIONS
        18 -> Manifest.permission.READ_MEDIA_IMAGES
        19 -> Manifest.permission.READ_MEDIA_VIDEO
        20 -> Manifest.permission.READ_MEDIA_AUDIO
        else -> ""
    }
}
/**
 * Each check is true on the named release and every later one; for example, isQPlus() is true from
 * API 29 onward.
 */
inline fun isNougatPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
inline fun isNougatMR1Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
inline fun isMarshmallowPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
inline fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
inline fun isOreoMr1Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
inline fun isPiePlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
inline fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
inline fun isRPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
inline fun isSPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
inline fun isSV2Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
inline fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Each call builds a new list, so a caller can change its copy without affecting later calls; both
 * lists hold six entries.
 */
fun getRatingBackCount() : ArrayList<Int>{
    return arrayListOf(1,2,5,7,9,11)
}
fun getRatingShowCount() : ArrayList<Int>{
    return arrayListOf(2,4,6,8,10,12)
}
/**
 * Uses the device's default time zone and default locale, and the pattern keeps two spaces between
 * the parts plus trailing spaces; with a UTC zone, timestamp 0 gives "01-Jan-1970  12:00 AM  ",
 * because hh shows midnight as 12.
 */
fun convertLongTo12HourDateTime(timestamp: Long): String {
    val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
    val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy  hh:mm a  ")
    return dateTime.format(formatter)
}

// Geocodes on the IO dispatcher and delivers the result to the listener on the main thread.
fun getAddress(latitude: Double, longitude: Double, context: Context, listener: OnAddressFetchedListener) {
    // GlobalScope does not tie this coroutine to any caller's lifecycle, so the callback still
    // runs after the caller that started it has finished.
    GlobalScope.launch(Dispatchers.IO) {
        val address = fetchAddress(latitude, longitude, context)
        // Starts as a child of the IO coroutine, so the listener runs on the main thread only
        // after fetchAddress has returned.
        launch(Dispatchers.Main) {
            listener.onAddressFetched(address)
        }
    }
}

/**
 * Contains no suspension points, so it blocks whichever thread calls it while the geocoder works;
 * that is why getAddress calls it on the IO dispatcher.
 */
internal suspend fun fetchAddress(latitude: Double, longitude: Double, context: Context): String {
    val geocoder = Geocoder(context, Locale.getDefault())
    var address: String? = null

    try {
        // Asks for at most one result, and the result can come back null or empty when no address
        // matches the coordinates.
        val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            // Takes only the first address line of the first match, which can itself be null.
            address = addresses[0]?.getAddressLine(0)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // The fallback covers three cases: no match, a null address line, and an IOException. This
    // means callers always receive a non-null string.
    return address ?: "Location not found!"
}
