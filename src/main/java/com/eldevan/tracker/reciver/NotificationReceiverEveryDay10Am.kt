/*
 * Handles the 11:58 alarm broadcast. It arms the next day's alarm, then posts a notification with
 * fixed text that opens HomeActivity with the signed-in Firebase user's id. Nothing is posted when
 * no Firebase user is signed in. The notification channel is shared with
 * NotificationReceiverEveryDayRandom.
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
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.notifications.scheduleNotificationEveryDay
import com.google.firebase.auth.FirebaseAuth
import java.util.Objects
import java.util.Random

/**
 * Suppresses warnings about the deprecated Builder constructor that takes no channel id and the
 * deprecated Resources.getColor(int).
 */
@Suppress("DEPRECATION")
class NotificationReceiverEveryDay10Am : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        // Ignores broadcasts that lack the action set by scheduleNotificationEveryDay.
        if (context == null || intent == null || intent.action != "SHOW_NOTIFICATION_ACTION") {
            return
        } else {
            Log.e("TAG", "onReceive: Notification received" )
            val title = intent.getStringExtra("title")
            val contentText = intent.getStringExtra("body")
            // The text of the notification is fixed here. Any title or body extras in the intent
            // do not reach it.
            buildNotificationDailyAlert(
                context,
                "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66" + " " + "Track location of your family.",
                "No need to tell others to \"text me when you get there!\" Just access the Phone Tracker to see the location of anyone."
            )
        }
    }


    /**
     * Reschedules the alarm, builds a custom-layout notification and posts it under a random id.
     */
    fun buildNotificationDailyAlert(context: Context, title: String?, message: String?) {
        // This runs before any early return, so a missing user or a failure later in the method
        // cannot break the daily chain.
        context.scheduleNotificationEveryDay()

        // A fresh random id for each post keeps this post from replacing earlier ones that used
        // the same tag.
        val mNotificationId = Math.abs(Random().nextInt())
        val contentView = RemoteViews(context.packageName, R.layout.daily_alert_notification_layout)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This needs a signed-in Firebase user. With none, no notification is
        // posted, though the next alarm is already set.
        val user = FirebaseAuth.getInstance().currentUser ?: return
        val user_id = user.uid
        val resultIntent = Intent(context, HomeActivity::class.java)
        // HomeActivity gets a flag marking the launch as coming from this notification, plus the
        // user id under "locationUser".
        resultIntent.putExtra("iscomeFromNotification", true)
        resultIntent.putExtra("locationUser", user_id)
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        // CLEAR_TASK replaces any existing task for the app.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_MUTABLE
        )

        // The custom layout shows the same title and message that are set as plain content below.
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
            // From Android O on, the channel decides sound, lights and vibration, so the builder's
            // setSound and setDefaults have no effect there. Creating a channel whose id already
            // exists does not change its importance.
            val channel = NotificationChannel(
                "familyTracker_channel_01", "Notification Emergency", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.description = "Notification Emergency"
            builder.setChannelId("familyTracker_channel_01")
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel)
        }

        // The system identifies the notification by the tag together with the random id.
        Objects.requireNonNull(notificationManager).notify("NOTIFICATION_MESSAGE", mNotificationId, builder.build())
    }
}
