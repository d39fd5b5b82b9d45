/*
 * Builds and posts the app's system notifications: a plain alert that opens the home screen, an
 * emergency alert, a crash alert with a custom layout, a chat message with an inline reply action,
 * and an ongoing notification returned for a background service. Each posting method follows the
 * same order: get the NotificationManager, wrap a target Intent in a PendingIntent, configure a
 * NotificationCompat.Builder, and on Android O and later register a channel and attach its ID to
 * the builder before build() and notify(). The GPS, emergency and message methods share the
 * channel ID familyTracker_channel_01 and re-register it on every call, so they feed one
 * user-visible channel. On O and later the emergency and crash methods also start their alert
 * activity directly, besides posting.
 */
package com.eldevan.tracker.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.chat.ChatActivity;
import com.eldevan.tracker.activities.crashDetection.CarshDetectionAlertActivity;
import com.eldevan.tracker.activities.emergency.ListEmergencyActivity;
import com.eldevan.tracker.activities.emergency.ReciveSosActivity;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

import java.util.Objects;
import java.util.Random;

public class notificationUtils {

    /**
     * Posts under tag NOTIFICATION_MESSAGE with the caller's notificationID, so calling again with
     * the same ID replaces the earlier notification instead of adding a second one.
     */
    public static void buildNotificationGPS(Context context, int notificationID, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, HomeActivity.class);

        PendingIntent pendingIntent;
        // Android S and later require a PendingIntent to state its mutability. Request code 0 with
        // an extra-less intent means every call gets the same PendingIntent for HomeActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        // The one-argument Builder carries no channel, so on O and later the channel ID must be
        // set below before build(). The custom raw sound set here is used only below O; from O
        // onward the channel's own sound settings decide what plays.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.happy)
                .setContentTitle(title)
                .setContentText(message)
                .setColor(context.getResources().getColor(R.color.appcol))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.quite_impressed))
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setCategory("msg")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // On O and later the channel's IMPORTANCE_HIGH controls how the alert interrupts; the
        // builder's PRIORITY_DEFAULT applies only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "familyTracker_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel mNotificationChannel;

            mNotificationChannel = new NotificationChannel(channelID, "Notification GPS", importance);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setDescription("Notification of GPS");
            builder.setChannelId(channelID);
            // Calling createNotificationChannel with an ID that already exists does not add a
            // duplicate channel; it may update the name and description.
            Objects.requireNonNull(notificationManager).createNotificationChannel(mNotificationChannel);
        }

        Objects.requireNonNull(notificationManager).notify("NOTIFICATION_MESSAGE", notificationID, builder.build());

    }

    public static void buildNotificationEmergencyAssistance(Context context, String
            title, String message, String name, String Avatar, double lat,double lang) {

        // A fresh random ID per call makes emergency notifications stack instead of replacing each
        // other. Math.abs returns a non-negative value for every int except Integer.MIN_VALUE,
        // which stays negative.
        int mRandomNumber = Math.abs(new Random().nextInt());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = new Intent(context, ListEmergencyActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap replace any existing task of the app with a fresh
        // ListEmergencyActivity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        // BigTextStyle lets a long message expand in full; the large icon is decoded from the same
        // drawable used as the small icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.happy)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.happy))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setColor(context.getResources().getColor(R.color.appcol))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setCategory("msg")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "familyTracker_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel mNotificationChannel;

            mNotificationChannel = new NotificationChannel(channelID, "Notification Emergency", importance);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setDescription("Notification Emergency");
            builder.setChannelId(channelID);
            Objects.requireNonNull(notificationManager).createNotificationChannel(mNotificationChannel);

            // On O and later the SOS screen is started at once with the sender's name and avatar,
            // so it appears without a tap; below O only the notification is posted.
            Intent intent = new Intent(context, ReciveSosActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("avatar", Avatar);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }

        Objects.requireNonNull(notificationManager).notify("NOTIFICATION_MESSAGE", mRandomNumber, builder.build());

    }

    /**
     * The tap target and the direct launch carry the same extras, name, timeCreate, imgurl, lat
     * and long, with lat and long stored as boxed Double values.
     */
    public static void buildNotificationEmergencyAssistancecrash(Context context, String
            title, String message, String name, Double lat, Double longi, long time, String avatar) {

        // One RemoteViews instance serves as both the collapsed and the expanded content below.
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(), R.layout.crash_custom_notification_layout);

        int idRootView = R.id.rootView;
        LinearLayout rootView = new LinearLayout(context);
        View view = notificationLayout.apply(context, rootView);
        view.setId(idRootView);

        int idCloseButtonView = R.id.supportNow;
        int idOpenButtonView = R.id.dropdown;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(context, CarshDetectionAlertActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("name", name);
        intent.putExtra("timeCreate", time);
        intent.putExtra("imgurl", avatar);
        intent.putExtra("lat", lat);
        intent.putExtra("long", longi);
        // FLAG_UPDATE_CURRENT with request code 0 makes a repeated call overwrite the extras of
        // the existing PendingIntent, so a tap opens the newest crash data rather than the first.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // The message, not the title, is written into the layout's textName view.
        notificationLayout.setTextViewText(R.id.textName, message);


        // DecoratedCustomViewStyle keeps the system header, icon and colour around the custom
        // layout instead of giving it the whole notification area.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.sos__2_)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setColor(context.getResources().getColor(R.color.appcol))
                .setCustomContentView(notificationLayout)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setCategory("navigation")
                .setColor(context.getResources().getColor(R.color.appcol))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setCustomBigContentView(notificationLayout)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel ID separate from the other alerts, so crash alerts get their own
            // user-visible channel settings.
            String channelID = "CHANNEL_IDCrash";
            int importance = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel mNotificationChannel;

            mNotificationChannel = new NotificationChannel(channelID, "Notification Emergency", importance);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setDescription("Notification Emergency");
            builder.setChannelId(channelID);
            Objects.requireNonNull(notificationManager).createNotificationChannel(mNotificationChannel);
            // Launched with CLEAR_TASK as well as NEW_TASK, so the crash alert screen replaces
            // whatever task the app had open.
            Intent intent2 = new Intent(context, CarshDetectionAlertActivity.class).putExtra("name", name)
                    .putExtra("timeCreate", time)
                    .putExtra("imgurl", avatar)
                    .putExtra("lat", lat)
                    .putExtra("long", longi);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent2);
        }
        // A fixed tag and ID of 12 mean each new crash alert replaces the previous one instead of
        // stacking.
        Objects.requireNonNull(notificationManager).notify("CHANNEL_IDCrash", 12, builder.build());

    }

    /**
     * The tap target and the reply action share one Bundle holding the chat ID, the serialized
     * chat object and a type marker string.
     */
    public static void buildNotificationMessage(Context context, int notificationID, String title, String message,
                                                String idChat, fb_Chat chatDetail) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String replyLabel = "Reply";
        // The system delivers the typed reply to directReplyReceiver under this result key, so
        // reading the reply requires the same key string.
        RemoteInput remoteInput = new RemoteInput.Builder("com.eldevan.tracker.utils.notifications")
                .setLabel(replyLabel)
                .build();


        Bundle bundle = new Bundle();
        bundle.putString("dataIDChat", idChat);
        bundle.putSerializable("dataChat", chatDetail);
        bundle.putSerializable("dataType", "ChatListActivity.TAG");

        Intent intent = new Intent(context, directReplyReceiver.class);
        intent.putExtra("data", bundle);
        // Carries the same ID that is passed to notify() below, tying the reply broadcast to this
        // notification.
        intent.putExtra("notificationId", notificationID);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent replyPendingIntent;
        // Using notificationID as request code keeps the PendingIntents of different notifications
        // apart. A reply intent must be mutable so the system can add the typed text; below S,
        // flags 0 already gives a mutable PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            replyPendingIntent = PendingIntent.getBroadcast(context, notificationID, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            replyPendingIntent = PendingIntent.getBroadcast(context, notificationID, intent, 0);
        }


        // Create the reply action and add the remote input.
        NotificationCompat.Action action =
                new NotificationCompat.Action.Builder(R.drawable.sms,
                        "Reply", replyPendingIntent)
                        .addRemoteInput(remoteInput)
                        .setShowsUserInterface(true)
                        .build();

        // A tap on the body opens the chat with the same bundle and comeFromNoti set to true.
        Intent intent2 = new Intent(context, ChatActivity.class);
        intent2.putExtra("data", bundle);
        intent2.putExtra("comeFromNoti", true);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Shares its request code with the reply intent without clashing, because an activity
        // PendingIntent and a broadcast PendingIntent are kept apart by type.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationID, intent2, PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.sms)
                .setContentTitle(title)
                .setContentText(message)
                .addAction(action)
                .setColor(context.getResources().getColor(R.color.colorLine))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setCategory("msg")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelID = "familyTracker_channel_01";
            int importance = NotificationManager.IMPORTANCE_HIGH;


            NotificationChannel mNotificationChannel;

            mNotificationChannel = new NotificationChannel(channelID, "Notification message", importance);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setDescription("Notification");
            builder.setChannelId(channelID);
            Objects.requireNonNull(notificationManager).createNotificationChannel(mNotificationChannel);
        }
        // Tag NOTIFICATION_MESSAGE plus the caller's ID means a later message with the same ID
        // replaces this one, and one from the GPS method with an equal ID does too.
        Objects.requireNonNull(notificationManager).notify("NOTIFICATION_MESSAGE", notificationID, builder.build());
    }



    /**
     * Returns the built notification without posting it. It is ongoing, so the user cannot swipe
     * it away while it is shown.
     */
    public static Notification buildNotificationService(Context context) {

        Intent notificationIntent = new Intent(context, HomeActivity.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }

        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_NONE sets the channel so that its notifications are not shown in the
            // shade on O and later.
            channel = new NotificationChannel("com.example.simpleapp", "My Background Service", NotificationManager.IMPORTANCE_NONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setLightColor(Color.BLUE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(channel);
        }

        // Unlike the other methods, the channel ID is passed to the Builder directly; below O the
        // compat builder ignores it.
        return new NotificationCompat.Builder(context, "com.example.simpleapp")
                .setOngoing(true)
                .setSmallIcon(R.drawable.happy)
                .setContentTitle("Family Tracker")
                .setPriority(NotificationCompat.PRIORITY_HIGH).setContentText("Family tracker Running in background")
                .setCategory(Notification.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .build();
    }

}
