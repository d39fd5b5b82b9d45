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

import androidx.core.content.ContextCompat;

import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Foreground service that shares the signed-in user's position. Each fix is written to
 * accountList/<uid> (location, batteryPercent, network, gps) and appended to
 * historyList/<uid>/<week key>/<ddMMyyyy>/recentLocations. Stopped with stopService.
 */
public class FamilyTrackerService extends Service {

    /**
     * The latest fix this service received, null until the first one.
     */
    public static Location mLastLocation;

    private FusedLocationProviderClient fusedLocationClient;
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
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
