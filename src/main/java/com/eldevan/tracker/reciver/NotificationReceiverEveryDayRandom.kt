/*
 * Handles the midnight alarm broadcast. It arms the next midnight alarm, then posts a fixed "wrap
 * up the day" notification that opens HomeActivity with the isComeFromRandom flag. Unlike the
 * 11:58 receiver, it needs no signed-in user. It uses a constant notification id, so a new post
 * replaces the one still shown from the day before.
 */
package com.eldevan.tracker.reciver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.notifications.scheduleNotificationRANDOM

/**
 * Suppresses warnings about the deprecated Builder constructor and the deprecated getColor(int).
 */
@Suppress("DEPRECATION")
class NotificationReceiverEveryDayRandom : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        // Only the action set by scheduleNotificationRANDOM is accepted.
        if (context == null || intent == null || intent.action != "SHOW_NOTIFICATION_ACTION_RANDOM") {
            return
        } else {
            buildNotificationDailyAlert(context,"\uD83C\uDF19  Wrap Up the Day!", " Press to view your travel history. Capture every detail and ensure security")
        }
    }


    /**
     * Reschedules the alarm first, then builds and posts the notification, with no early return in
     * between.
     */
    fun buildNotificationDailyAlert(context: Context, title: String?, message: String?) {
        context.scheduleNotificationRANDOM()

        val contentView = RemoteViews(context.packageName, R.layout.daily_alert_notification_layout)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, HomeActivity::class.java)
        // HomeActivity reads this flag to tell a launch from this notification apart from other
        // launches.
        resultIntent.putExtra("isComeFromRandom",true)
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // This PendingIntent is immutable, whereas the 11:58 receiver's is mutable.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        contentView.setTextViewText(R.id.title, title)
        contentView.setTextViewText(R.id.message, message)
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context).setSmallIcon(R.drawable.happy)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setContentTitle(title)
                .setContentText(message).setCustomContentView(contentView)
                .setColor(context.resources.getColor(R.color.appcol)).setAutoCancel(true)
                .setContentIntent(resultPendingIntent).setSound(
                    Uri.parse(
                        (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + (context.packageName) + "/" + (R.raw.quite_impressed)))).setDefaults(
                    NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS).setCategory("msg").setPriority(
                    NotificationCompat.PRIORITY_DEFAULT
                )

        //Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This uses the same channel id, name and importance as
            // NotificationReceiverEveryDay10Am, so whichever receiver runs first creates the
            // channel that both use.
            val channel = NotificationChannel(
                "familyTracker_channel_01", "Notification Emergency", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.description = "Notification Emergency"
            builder.setChannelId("familyTracker_channel_01")
            notificationManager.createNotificationChannel(channel)
        }

        // The tag plus the fixed id 1 means each new post replaces this receiver's previous
        // notification rather than piling up.
        notificationManager.notify("NOTIFICATION_MESSAGE", 1, builder.build())
    }
}
