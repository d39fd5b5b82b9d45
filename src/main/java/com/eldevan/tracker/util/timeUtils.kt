package com.eldevan.tracker.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.text.format.DateUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.temporal.IsoFields
import java.util.Date
import java.util.Locale

/**
 * Time, date-key and address helpers. Location history lives under
 * historyList/<uid>/<week key>/<day key>/recentLocations, where the day key is "ddMMyyyy" and the
 * week key is formatCurrentWeek(day key).
 */
object timeUtils {
    private const val DAY_KEY_PATTERN = "ddMMyyyy"

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        return ConstantClasses.isNetworkConnected(context)
    }

    /**
     * Blocking geocoder lookup, so call it off the main thread. Returns the first address line,
     * or "" when the position has no address or the lookup fails.
     */
    @JvmStatic
    fun getAddress(latitude: Double, longitude: Double, context: Context): String {
        return try {
            val addresses: List<Address>? =
                Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            addresses?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: IOException) {
            ""
        } catch (e: IllegalArgumentException) {
            // Latitude or longitude out of range.
            ""
        }
    }

    /**
     * Relative to now in the device language, e.g. "5 minutes ago" or "2 days ago".
     */
    @JvmStatic
    fun getTimeAgo(time: Long): String {
        return DateUtils.getRelativeTimeSpanString(
            time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }

    @JvmStatic
    fun convertMillisecondToStringFormat(millisecond: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millisecond))
    }

    /**
     * The week key of today.
     */
    @JvmStatic
    val yearAndWeek: String
        get() = weekKey(Date())

    /**
     * The day key "ddMMyyyy" as a readable date, e.g. "Mon, 05 Feb 2024".
     */
    @JvmStatic
    fun formatCurrentDate(dayKey: String?): String {
        return SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(parseDayKey(dayKey))
    }

    /**
     * The week key of the day key "ddMMyyyy": ISO week-based year and week number as "yyyy_ww",
     * e.g. "05022024" gives "2024_06" and "30122024" gives "2025_01". Keys sort in date order.
     */
    @JvmStatic
    fun formatCurrentWeek(dayKey: String?): String {
        return weekKey(parseDayKey(dayKey))
    }

    private fun parseDayKey(dayKey: String?): Date {
        // Same pattern and locale as the writer and the readers of the day keys.
        return SimpleDateFormat(DAY_KEY_PATTERN, Locale.getDefault()).parse(dayKey!!)!!
    }

    private fun weekKey(date: Date): String {
        val day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        return String.format(
            Locale.US, "%04d_%02d",
            day.get(IsoFields.WEEK_BASED_YEAR), day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        )
    }
}
