package com.eldevan.tracker.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.Interface.Safety.view_Safety;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objDrivingDetail;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Message;
import com.eldevan.tracker.util.ConstantsKt;
import com.eldevan.tracker.util.gpsUtils;
import com.eldevan.tracker.util.timeUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import static com.eldevan.tracker.Interface.firebaseUtils.readOnce;
import static com.eldevan.tracker.Interface.firebaseUtils.ref;

/**
 * Foreground service that shares the signed-in user's position. Each fix is written to
 * accountList/<uid> (location, batteryPercent, network, gps) and appended to
 * historyList/<uid>/<week key>/<ddMMyyyy>/recentLocations. For the user signed in when it is
 * created, it also notifies other members' new chat messages and the SOS alerts no open screen
 * takes. Stopped with stopService.
 */
public class FamilyTrackerService extends Service {

    /**
     * The latest fix this service received, null until the first one.
     */
    public static Location mLastLocation;

    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The chats whose messages are notified, by id.
     */
    private final Set<String> chats = new HashSet<>();
    /**
     * Set in onDestroy; the chat and SOS listeners then drop what they still get.
     */
    private boolean isDestroyed;
    private DatabaseReference chatListRef;
    private ValueEventListener chatListListener;
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location = locationResult.getLastLocation();
            if (location != null) {
                onNewLocation(location);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without the location permission no updates are asked for; the service only keeps its
        // notification.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(ConstantsKt.LOCATION_UPDATE_INTERVAL);
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            listenToChats(user.getUid());
            new pre_Safety(this, new SosNotifier()).getEmergencyAssistance();
        }
    }

    /**
     * Starts a MessageNotifier for each chat listed under userChatList/<uid>, now and as chats are
     * added.
     */
    private void listenToChats(String uid) {
        chatListRef = ref("userChatList").child(uid);
        chatListListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot chat : snapshot.getChildren()) {
                    if (!isDestroyed && chats.add(chat.getKey())) {
                        new MessageNotifier(uid, chat.getKey());
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        chatListRef.addValueEventListener(chatListListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start, so a start with startForegroundService is always followed by
        // startForeground in time.
        startForeground(ConstantsKt.DEVICE_LOCATION_NOTIFICATION_ID, notificationUtils.buildNotificationService(this));
        return START_STICKY;
    }

    /**
     * Writes one fix for the signed-in user. Does nothing but remember the fix when nobody is
     * signed in.
     */
    public void onNewLocation(Location location) {
        mLastLocation = location;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        String uid = user.getUid();
        long now = System.currentTimeMillis();
        fb_Location fbLocation = new fb_Location(location.getLatitude(), location.getLongitude());
        fbLocation.setTimeUpdate(now);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference account = database.getReference("accountList").child(uid);
        account.child("location").setValue(fbLocation);
        account.child("batteryPercent").setValue(getBatteryPercent(this) + "%");
        // Readers count a member as online while this time is recent.
        account.child("network").setValue(String.valueOf(now));
        account.child("gps").child("status").setValue(gpsUtils.getInstance(this).isGPS());
        account.child("gps").child("timeUpdate").setValue(now);

        // Same day key as the history screens, and its week key from timeUtils.
        String day = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(new Date(now));
        database.getReference("historyList").child(uid)
                .child(timeUtils.formatCurrentWeek(day)).child(day)
                .child("recentLocations").push().setValue(fbLocation);
    }

    public static int getBatteryPercent(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(BATTERY_SERVICE);
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    @Override
    public void onDestroy() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
        if (chatListRef != null) {
            chatListRef.removeEventListener(chatListListener);
        }
        isDestroyed = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Posts a notification, one per chat, for each message another member sends to the chat after
     * this starts listening, unless a chat screen is on screen.
     */
    private class MessageNotifier extends directReplyReceiver.IgnoredResults {
        private final pre_Chat presenter = new pre_Chat(FamilyTrackerService.this, this);
        private final String uid;
        private final String idChat;
        private fb_Chat chatDetail;
        /**
         * Key of the chat's newest message when the listening started; null when it had none.
         */
        private String lastOldKey;

        MessageNotifier(String uid, String idChat) {
            this.uid = uid;
            this.idChat = idChat;
            readOnce(ref("messageList").child(idChat).limitToLast(1)).addOnSuccessListener(last -> {
                for (DataSnapshot message : last.getChildren()) {
                    lastOldKey = message.getKey();
                }
                presenter.getChatDetail(idChat);
            });
        }

        @Override
        public void resultChatDetail(fb_Chat chatDetail) {
            this.chatDetail = chatDetail;
            presenter.getMessageList(idChat);
        }

        @Override
        public void resultMessage(objMessage newMessage) {
            fb_Message message = newMessage.getFireBaseMessage();
            if (isDestroyed || HomeActivity.isFocusActivityCHAT || uid.equals(message.getIdSender())
                    || (lastOldKey != null && newMessage.getId().compareTo(lastOldKey) <= 0)) {
                return;
            }
            objAccount sender = objAccount.getAccountFromSQLite(FamilyTrackerService.this, message.getIdSender());
            notificationUtils.buildNotificationMessage(FamilyTrackerService.this, idChat.hashCode(),
                    sender == null ? chatDetail.getChatName() : sender.getName(), message.getContent(), idChat, chatDetail);
        }
    }

    /**
     * Posts the SOS notification, which also opens the alarm screen, for each SOS that pre_Safety
     * hands to this service.
     */
    private class SosNotifier implements view_Safety {
        @Override
        public void emergencyAssistance(objAccount account, objEmergencyAssistance emergencyAssistance, boolean isNewEmergency) {
            if (isDestroyed || !"help".equals(emergencyAssistance.getType())) {
                return;
            }
            fb_Location location = account.getLocation();
            notificationUtils.buildNotificationEmergencyAssistance(FamilyTrackerService.this, getString(R.string.sosalerttitle),
                    account.getName() + " " + emergencyAssistance.getMessage(), account.getName(), account.getAvatar(),
                    location == null ? 0.0 : location.getLatitude(), location == null ? 0.0 : location.getLongitude());
        }

        @Override
        public void resultOfAction(boolean isSuccess, String message, String type) {
        }

        @Override
        public void allEmergencyAssistance(ArrayList<objEmergencyAssistance> newEmergencyAssistanceList,
                                           ArrayList<objEmergencyAssistance> oldEmergencyAssistanceList) {
        }

        @Override
        public void emergencyContacts(ArrayList<objAccount> accounts) {
        }

        @Override
        public void allDrivingDetailOfUser(ArrayList<objDrivingDetail> drivingDetailList) {
        }

        @Override
        public void drivingDetails(objDrivingDetail drivingDetail) {
        }
    }
}
