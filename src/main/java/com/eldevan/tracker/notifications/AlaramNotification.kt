/*
 * Schedules two one-shot daily alarms with AlarmManager, one aimed at the next 11:58 local time
 * and one at the next local midnight, each firing a broadcast to its own notification receiver.
 * setAndAllowWhileIdle sets only one alarm, so each receiver calls its scheduler again when it
 * fires, and that keeps the daily chain going. The two PendingIntents can share request code 0
 * because they target different receiver classes.
 */
package com.eldevan.tracker.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.icu.util.TimeZone
import android.util.Log
import com.eldevan.tracker.reciver.NotificationReceiverEveryDay10Am
import com.eldevan.tracker.reciver.NotificationReceiverEveryDayRandom

/**
 * Sets the alarm that fires NotificationReceiverEveryDay10Am. The hour is set to 11 here, not 10.
 * Calling it again replaces the pending alarm instead of adding another, because the PendingIntent
 * matches.
 */
fun Context.scheduleNotificationEveryDay() {
    val intent = Intent(this, NotificationReceiverEveryDay10Am::class.java)
    intent.setAction("SHOW_NOTIFICATION_ACTION")
    val pendingIntent =
        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val currentTimeZone = TimeZone.getDefault()
    val currentTimeMillis = System.currentTimeMillis()
    val calendar = Calendar.getInstance(currentTimeZone)
    calendar.timeInMillis = currentTimeMillis
    // Only the hour, minute and second are set. The millisecond field keeps the value from the
    // current time.
    calendar[Calendar.HOUR_OF_DAY] = 11
    calendar[Calendar.MINUTE] = 58
    calendar[Calendar.SECOND] = 0
    // If 11:58 has already passed today, the alarm moves one day on. At 12:30 the target is first
    // today at 11:58, which is earlier than now, so 24 hours are added and the alarm fires
    // tomorrow at 11:58.
    if (calendar.timeInMillis <= currentTimeMillis) {
        calendar.add(Calendar.HOUR_OF_DAY, 24)
    }
    // RTC_WAKEUP uses wall-clock time and wakes the device. The allow-while-idle form still fires
    // in Doze, but it is not exact and does not repeat.
    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    Log.d("TAG789", "scheduleFullscreenReminder Morning 10 AM: alarm scheduled at ${calendar.time}")
}

/**
 * Sets the alarm that fires NotificationReceiverEveryDayRandom, always at the next local midnight.
 */
fun Context.scheduleNotificationRANDOM() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(this, NotificationReceiverEveryDayRandom::class.java)
    intent.action = "SHOW_NOTIFICATION_ACTION_RANDOM"
    val pendingIntent =
        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    val currentTimeZone = TimeZone.getDefault()
    val currentTimeMillis = System.currentTimeMillis()
    val calendar = Calendar.getInstance(currentTimeZone)
    calendar.timeInMillis = currentTimeMillis
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    // Setting the time to 00:00 never moves it later than now, so this branch always runs and the
    // alarm lands 24 hours after today's midnight.
    if (calendar.timeInMillis <= currentTimeMillis) {
        calendar.add(Calendar.HOUR_OF_DAY, 24)
    }
    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    Log.d("TAG", "scheduleFullscreenReminderRandom: alarm scheduled at ${calendar.time}")
}
