package com.eldevan.tracker.util

/**
 * Date/time patterns for timeUtils.convertMillisecondToStringFormat.
 */
object patternFormatDateTime {
    // 12-hour clock with the AM/PM marker, e.g. "03:07 PM".
    const val hh_mm_a = "hh:mm a"
}
