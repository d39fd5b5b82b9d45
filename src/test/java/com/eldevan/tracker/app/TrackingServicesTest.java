/*
 * Robolectric tests for background work: the location service's writes to Firebase, the
 * accelerometer shake detector in CrashDetectionService, and the daily notification receiver. The
 * location test signs in, stores a local account, hands FamilyTrackerService one fix directly,
 * reads the written nodes back through read(), then opens LocationHisActivity for that uid. The
 * shake test registers a shadow accelerometer before the service starts, so its listener receives
 * events sent to the sensor manager. The receiver tests call onReceive directly and check the
 * rescheduled alarm and the posted notification through the shadows.
 */
package com.eldevan.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.crashDetection.CrashDetectionService;
import com.eldevan.tracker.activities.crashDetection.MessageDisplayActivity;
import com.eldevan.tracker.activities.locHistory.LocationHisActivity;
import com.eldevan.tracker.database.Account;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;
import com.eldevan.tracker.reciver.NotificationReceiverEveryDay10Am;
import com.eldevan.tracker.services.FamilyTrackerService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

/** The location service's writes, the crash shake detector and the daily notification receiver. */
@RunWith(RobolectricTestRunner.class)
public class TrackingServicesTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /** One fix given to the service lands at the account's location and in the day LocationHisActivity lists. */
    @Test
    public void fixReachesAccountAndTodaysHistory() {
        String uid = Fixtures.signIn("alice").getUid();
        fb_Account local = new fb_Account();
        local.setName("alice");
        // Stored under the signed-in uid before the service runs, the same uid the assertions use
        // in their database paths.
        Account.getInstance(Fixtures.app()).addOrUpdateAccount(new objAccount(uid, local));
        Location fix = new Location("gps");
        fix.setLatitude(10.5);
        fix.setLongitude(106.7);

        // Calling onNewLocation directly skips location providers; create() alone is enough to
        // build the service.
        Robolectric.buildService(FamilyTrackerService.class).create().get().onNewLocation(fix);
        Fixtures.idle();

        fb_Location stored = read("accountList/" + uid + "/location").getValue(fb_Location.class);
        // Delta 0 requires the coordinates to be stored exactly as given.
        assertEquals(10.5, stored.getLatitude(), 0);
        assertEquals(106.7, stored.getLongitude(), 0);
        // The battery figure depends on the emulated device, so only the trailing percent sign is
        // checked.
        assertTrue(read("accountList/" + uid + "/batteryPercent").getValue(String.class).endsWith("%"));
        LocationHisActivity history = Robolectric.buildActivity(LocationHisActivity.class,
                new Intent(Fixtures.app(), LocationHisActivity.class).putExtra("locationUser", uid)).setup().get();
        Fixtures.idle();
        // One item: the single fix written today.
        assertEquals(1, history.getBinding().bottomRec.getAdapter().getItemCount());
    }

    /** A reading past 2.7 g reaches onShake and opens the alert screen; one below it, or a repeat within the slop time, does not. */
    @Test
    public void shakePastThresholdOpensAlert() {
        // Granted before the service starts, since the shadow application does not report
        // permissions as granted by default.
        shadowOf(Fixtures.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) Fixtures.app().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no real sensors; the shadow sensor must be added before the service
        // registers its listener, or the listener has no sensor to receive events from.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Robolectric.buildService(CrashDetectionService.class, new Intent()).create().startCommand(0, 1);

        // Magnitude is sqrt(0 + 400 + 225) = 25 m/s², about 2.55 g at 9.81, below the 2.7 g
        // threshold, so nothing may start.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 20f, 15f}).build());
        assertNull(shadowOf(Fixtures.app()).getNextStartedActivity());
        // Magnitude is sqrt(400 + 225 + 96.04), about 26.85 m/s² or 2.74 g, just past 2.7 g, so
        // the alert screen must open.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{20f, 15f, 9.8f}).build());
        assertEquals(MessageDisplayActivity.class.getName(),
                shadowOf(Fixtures.app()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumed the earlier start, so a null after this identical
        // reading shows no second start within the slop time.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{20f, 15f, 9.8f}).build());
        assertNull(shadowOf(Fixtures.app()).getNextStartedActivity());
    }

    /** A sticky restart hands the service a null intent; it goes on and asks to stay sticky. */
    @Test
    public void stickyRestartWithNullIntentStaysSticky() {
        CrashDetectionService service = Robolectric.buildService(CrashDetectionService.class).create().get();
        // Passing null mirrors what the system hands a sticky service on restart; the method must
        // not fail on it.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
    }

    /** The daily receiver sets tomorrow's alarm for itself and posts a notification that opens HomeActivity. */
    @Test
    public void dailyReceiverReschedulesAndNotifies() {
        String uid = Fixtures.signIn("alice").getUid();
        AlarmManager alarms = (AlarmManager) Fixtures.app().getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) Fixtures.app().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationReceiverEveryDay10Am receiver = new NotificationReceiverEveryDay10Am();
        // Any action other than SHOW_NOTIFICATION_ACTION must be ignored, leaving no alarm.
        receiver.onReceive(Fixtures.app(), new Intent("OTHER_ACTION"));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // Taken before onReceive so the new trigger must fall after it, in the window (now, now +
        // one day].
        long now = System.currentTimeMillis();
        receiver.onReceive(Fixtures.app(), new Intent("SHOW_NOTIFICATION_ACTION"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
        // The alarm's PendingIntent must target this same receiver with the same action, which
        // makes the daily cycle repeat.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationReceiverEveryDay10Am.class.getName(), fired.getComponent().getClassName());
        assertEquals("SHOW_NOTIFICATION_ACTION", fired.getAction());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
        // The notification's intent carries the signed-in uid under locationUser.
        assertEquals(uid, opens.getStringExtra("locationUser"));
    }

    /** With nobody signed in, the daily receiver still sets tomorrow's alarm and posts nothing. */
    @Test
    public void dailyReceiverWithNobodySignedInOnlyReschedules() {
        AlarmManager alarms = (AlarmManager) Fixtures.app().getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) Fixtures.app().getSystemService(Context.NOTIFICATION_SERVICE);

        new NotificationReceiverEveryDay10Am().onReceive(Fixtures.app(), new Intent("SHOW_NOTIFICATION_ACTION"));

        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /**
     * Firebase reads are asynchronous, so the listener stores the snapshot in a one-element array
     * and Fixtures.idle is called before returning; the result is null if onCancelled fires or no
     * data arrives.
     */
    private static DataSnapshot read(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        Fixtures.idle();
        return result[0];
    }
}
