/*
 * Posts local notifications for entering or leaving a saved place, for a message carrying a phone
 * number, and for a SIM card removal. The last two kinds are also saved to the notifications
 * database on a background thread. Each method follows the same order: get the
 * NotificationManager, create its channel on API 26 and above if it is missing, render the large
 * icon, wrap a launch intent in a PendingIntent, then post under a fixed ID. Because each kind has
 * one fixed ID, a new notification of that kind replaces the previous one still shown.
 */
package com.galvetro.trackmyphone.phonelocator.helper.savedLocation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.places.NotificationModel
import com.eldevan.tracker.activities.places.NotificationType
import com.eldevan.tracker.util.ENTER_PLACE_NOTIFICATION_ID
import com.eldevan.tracker.util.EXIT_PLACE_NOTIFICATION_ID
import com.eldevan.tracker.util.LAST_HOPE_NOTIFICATION_ID
import com.eldevan.tracker.util.SIM_CHANGE_NOTIFICATION_ID
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel
import com.brameno.phonetrackerapp.util.ensureBackgroundThread
import com.brameno.phonetrackerapp.util.getNotificationsDB
import com.brameno.phonetrackerapp.util.isOreoPlus
import java.util.Date

object MyNotifications {

    /**
     * These PendingIntents are only launched and never filled in, so they are immutable on API 31
     * and above, where a mutability flag is required.
     */
    private val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else PendingIntent.FLAG_UPDATE_CURRENT


    fun enterPlaceNotification(context: Context, place: PlaceModel) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        isOreoPlus()
        // The channel is created only the first time. After that the system keeps its settings, so
        // changing the importance here does not affect a channel that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("ENTER_PLACE_NOTIFICATION_CHANNEL_ID") == null
        ) {
            val name = "ENTER_PLACE_NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel("ENTER_PLACE_NOTIFICATION_CHANNEL_ID", name, importance)
            mChannel.description = name
            notificationManager.createNotificationChannel(mChannel)
        }
        var bitmap: Bitmap = try {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "ENTER_PLACE_NOTIFICATION_CHANNEL_ID")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("flp://place")
        ).putExtra("PlaceName", place.name).putExtra("notification_clicked", true)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The request code is a random whole number from 0 to 99; for example, 0.537 * 100 = 53.7
        // truncates to 53. Differing codes keep a new PendingIntent from overwriting the extras of
        // an earlier one. Two notifications that draw the same code share one PendingIntent, and
        // FLAG_UPDATE_CURRENT gives it the newer extras.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                (Math.random() * 100).toInt(),
                intent,
                pendingFlags
            )
        // The place name fills the first format argument of the entered_title string resource.
        val title = String.format(context.getString(R.string.entered_title), place.name)
        notificationBuilder
            .setContentTitle(title)
            .setSmallIcon(R.drawable.notification__1_)
            .setLargeIcon(bitmap)
            .setContentText(context.getString(R.string.tap_to_view_details))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(context.getString(R.string.app_name))
        val notification = notificationBuilder.build()
        // Entry and exit use separate IDs, so one notification of each kind can be shown at the
        // same time.
        notificationManager.notify(ENTER_PLACE_NOTIFICATION_ID, notification)
    }

    /**
     * Follows the same steps as enterPlaceNotification, but uses its own channel and notification
     * ID and a fixed English title.
     */
    fun exitPlaceNotification(context: Context, place: PlaceModel) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("EXIT_PLACE_NOTIFICATION_CHANNEL_ID") == null
        ) {
            val name = "EXIT_PLACE_NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel("EXIT_PLACE_NOTIFICATION_CHANNEL_ID", name, importance)
            mChannel.description = name
            notificationManager.createNotificationChannel(mChannel)
        }
        var bitmap: Bitmap = try {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "EXIT_PLACE_NOTIFICATION_CHANNEL_ID")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("flp://place")
        ).putExtra("PlaceName", place.name).putExtra("notification_clicked", true)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                (Math.random() * 100).toInt(),
                intent,
                pendingFlags
            )
        // The same title the receiver stores for this exit.
        val title = "Exited ${place.name}"
        notificationBuilder
            .setContentTitle(title)
            .setSmallIcon(R.drawable.notification__1_)
            .setContentText(context.getString(R.string.tap_to_view_details))
            .setLargeIcon(bitmap)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(context.getString(R.string.app_name))
        val notification = notificationBuilder.build()
        notificationManager.notify(EXIT_PLACE_NOTIFICATION_ID, notification)
    }

    /**
     * The alert is stored first and then posted. The stored data joins number and message with a
     * comma; for example, number 555 and message hi become "555,hi".
     */
    fun lastHopeNotification(
        context: Context,
        message: String,
        number: String
    ) {

        //region db saving
        val notification = NotificationModel()
        notification.time = Date().time
        notification.type = NotificationType.HopeMessage
        notification.data = number + "," + message
        notification.title = "Message From Phone Owner"
        // The database write runs off the calling thread, and the notification is posted without
        // waiting for it to finish.
        ensureBackgroundThread {
            context.getNotificationsDB().insertOrUpdate(notification)
        }
        //endregion
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("LAST_HOPE_NOTIFICATION_CHANNEL_ID") == null
        ) {
            val name = "LAST_HOPE_NOTIFICATION"
            // Low importance shows the notification without sound or a heads-up popup.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel =
                NotificationChannel("LAST_HOPE_NOTIFICATION_CHANNEL_ID", name, importance)
            mChannel.description = name
            notificationManager.createNotificationChannel(mChannel)
        }
        // If the notification drawable cannot be turned into a bitmap, the launcher icon is used
        // instead.
        val bitmap: Bitmap = try {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, R.mipmap.ic_launcher_round).toBitmap()
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "LAST_HOPE_NOTIFICATION_CHANNEL_ID")
        // An explicit intent to HomeActivity, carrying the message and number so the activity can
        // show them when the notification is tapped.
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("hope_notification_clicked", true)
        intent.putExtra("hope_extra_message", message)
        intent.putExtra("hope_extra_number", number)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context,
            (Math.random() * 100).toInt(),
            intent,
            pendingFlags
        )
        val title = notification.title
        notificationBuilder
            .setContentTitle(title)
            .setSmallIcon(R.drawable.notification__1_)
            .setLargeIcon(bitmap)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(context.getString(R.string.app_name))
        val nots = notificationBuilder.build()
        notificationManager.notify(LAST_HOPE_NOTIFICATION_ID, nots)
    }

    /**
     * Stores and posts a SIM removal alert. The stored title for deviceName Pixel is "Sim Card
     * Removed from[Pixel]". The notification shows that title as its body text under a fixed
     * heading.
     */
    fun simRemovedNotification(context: Context, deviceName: String) {
        val notification = NotificationModel()
        notification.time = Date().time
        notification.type = NotificationType.SimRemoved
        notification.data = deviceName
        notification.title = "Sim Card Removed from[$deviceName]"
        ensureBackgroundThread {
            context.getNotificationsDB().insertOrUpdate(notification)
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            notificationManager.getNotificationChannel("SIM_CHANGE_NOTIFICATION_CHANNEL_ID") == null
        ) {
            val name = "SIM_CHANGE_NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel =
                NotificationChannel("SIM_CHANGE_NOTIFICATION_CHANNEL_ID", name, importance)
            mChannel.description = name
            notificationManager.createNotificationChannel(mChannel)
        }
        var bitmap: Bitmap = try {
            AppCompatResources.getDrawable(context, R.drawable.notification__1_).toBitmap()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, R.mipmap.ic_launcher_round).toBitmap()
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "SIM_CHANGE_NOTIFICATION_CHANNEL_ID")
        // No extras are added, so tapping only opens HomeActivity.
        val intent = Intent(context, HomeActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context,
            (Math.random() * 100).toInt(),
            intent,
            pendingFlags
        )
        val title = notification.title
        notificationBuilder
            .setContentTitle("Sim Card Removed Alert")
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setLargeIcon(bitmap)
            .setContentText(title)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setTicker(context.getString(R.string.app_name))
        val nots = notificationBuilder.build()
        notificationManager.notify(SIM_CHANGE_NOTIFICATION_ID, nots)
    }

    /**
     * A BitmapDrawable returns its own backing bitmap directly. Any other drawable is drawn onto a
     * new ARGB_8888 bitmap at its intrinsic size. A null receiver throws at the !! check. A
     * drawable without an intrinsic size reports -1, and createBitmap then throws. Either
     * exception reaches the callers' try blocks.
     */
    private fun Drawable?.toBitmap(): Bitmap {
        if (this is BitmapDrawable) {
            return bitmap
        }
        val drawable = this!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds start out empty, so without this nothing would be drawn. Setting
        // them to the whole canvas makes the drawing fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
