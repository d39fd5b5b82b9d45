/*
 * Exercises place alerts through the real screens: addPlace walks the list's add button, the map
 * camera, the radius bar and the name field. The tests then feed GPS fixes to the shadow
 * LocationManager and wait for the alert to reach the notifications table and the
 * NotificationManager. Room reads run on a worker thread through offMain. await alternates
 * main-looper idling with such reads until one returns a non-null value. setUp empties both Room
 * tables before each test, so the first stored row is always the one the test caused.
 */
package com.eldevan.tracker.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brameno.phonetrackerapp.util.DatabasesKt;
import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Account.pre_Account;
import com.eldevan.tracker.Interface.Account.view_Account;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.places.NotificationModel;
import com.eldevan.tracker.activities.places.PlacesAlertActivity;
import com.eldevan.tracker.activities.places.PlacesListActivity;
import com.eldevan.tracker.services.FamilyTrackerService;
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseUser;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Place alerts: a place saved in the add screen alerts and is recorded when a member enters it. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAlertsTest {
    /**
     * Both points are a few kilometres from the starting position given in setUp, so neither place
     * is entered before the test moves there.
     */
    private static final LatLng GYM = new LatLng(48.8566, 2.3522);
    private static final LatLng SCHOOL = new LatLng(48.8738, 2.2950);

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // Clearing rows left by an earlier test keeps first() in the tests pointing at this test's
        // rows.
        offMain(() -> {
            DatabasesKt.getSavedLocationsDB(Fixtures.app()).deleteAll();
            DatabasesKt.getNotificationsDBIn(Fixtures.app()).deleteAll();
            return null;
        });
        FirebaseUser alice = Fixtures.signIn("alice");
        // Gives the tracking service a first fix at 48.80, 2.30, about 6 km south of GYM (0.0566
        // degrees of latitude times about 111 km).
        Robolectric.buildService(FamilyTrackerService.class).get().onNewLocation(at(48.80, 2.30));
        // The proxy answers every view callback with null, so the account presenter can run with
        // no screen attached.
        view_Account ignored = (view_Account) Proxy.newProxyInstance(view_Account.class.getClassLoader(),
                new Class<?>[]{view_Account.class}, (proxy, method, args) -> null);
        new pre_Account(Fixtures.app(), ignored).signInWithGoogle(alice);
        pre_Family.createFamily(Fixtures.app(), "Home", (ok, message) -> { });
        Fixtures.idle();
        // Location permissions are granted last, after the account and family exist.
        shadowOf(Fixtures.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Saving a place registers its geofence and row, its label showing the saved radius; entering posts
     * "entered" and stores it, not before. */
    @Test
    public void enteringASavedPlacePostsAndStoresTheAlert() throws Exception {
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class).setup().get();
        PlacesAlertActivity screen = addPlace(list, "Gym", GYM);

        PlaceModel place = await(() -> first(DatabasesKt.getSavedLocationsDB(screen).getPlace("Gym")));
        assertEquals(200, place.getCircle());
        // The label is read from the add screen that addPlace returned, after the save.
        assertEquals("200m", screen.binding.textMeter.getText().toString());
        assertTrue(place.isEnterNotification());
        // Moving 0.0027 degrees of latitude puts the device about 300 m from GYM, outside its 200
        // m radius, so no broadcast may arrive yet.
        moveTo(GYM.latitude + 0.0027, GYM.longitude);
        assertTrue(shadowOf(Fixtures.app()).getBroadcastIntents().isEmpty());
        moveTo(GYM.latitude, GYM.longitude);

        NotificationModel stored = await(() -> first(DatabasesKt.getNotificationsDBIn(screen).getAll()));
        assertEquals("Entered Gym", stored.getTitle());
        NotificationManager notifications = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The enter alert is looked up under id 1341, which this test expects the app to use for
        // it.
        Notification posted = shadowOf(notifications).getNotification(1341);
        assertNotNull(posted);
        assertEquals(screen.getString(R.string.entered_title, "Gym"), posted.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Passing through a place before its enter alert is handled also posts the exit alert, titled as stored. */
    @Test
    public void passingThroughASavedPlacePostsTheExitAlert() throws Exception {
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class).setup().get();
        PlacesAlertActivity screen = addPlace(list, "Gym", GYM);
        await(() -> first(DatabasesKt.getSavedLocationsDB(screen).getPlace("Gym")));
        LocationManager gps = (LocationManager) Fixtures.app().getSystemService(Context.LOCATION_SERVICE);
        // Both fixes are queued without idling between them, so the device enters and leaves GYM
        // before the enter alert is processed.
        shadowOf(gps).simulateLocation(at(GYM.latitude, GYM.longitude));
        shadowOf(gps).simulateLocation(at(GYM.latitude + 0.0027, GYM.longitude));

        // The ternary turns a false check into null, the retry signal of await, so the loop
        // continues until both rows exist.
        await(() -> DatabasesKt.getNotificationsDBIn(screen).getAll().size() == 2 ? true : null);
        Notification posted = shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1342);
        assertEquals("Exited Gym", posted.extras.getString(Notification.EXTRA_TITLE));
    }

    /** A deleted place alerts no more while a kept one does, and the alert's tap opens the place list. */
    @Test
    public void deletedPlaceStopsAlertingAndTheAlertOpensThePlaceList() throws Exception {
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class).setup().get();
        addPlace(list, "Gym", GYM);
        addPlace(list, "School", SCHOOL);
        await(() -> first(DatabasesKt.getSavedLocationsDB(list).getPlace("School")));

        RecyclerView places = list.findViewById(R.id.rcl_PlaceAlert);
        Fixtures.layOut(places);
        // Only rows that are laid out are searched; the School row is matched by its name text,
        // not by its position.
        for (int i = 0; i < places.getChildCount(); i++) {
            View row = places.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_PlaceName)).getText().toString().equals("School")) {
                row.findViewById(R.id.delete_Place).performClick();
            }
        }
        // Waiting for both the row and the monitor's entry to go makes sure the later move into
        // SCHOOL tests an unregistered place.
        await(() -> DatabasesKt.getSavedLocationsDB(list).getPlace("School").isEmpty() && !geofenced("School") ? true : null);
        moveTo(SCHOOL.latitude, SCHOOL.longitude);
        assertTrue(shadowOf(Fixtures.app()).getBroadcastIntents().isEmpty());
        moveTo(GYM.latitude, GYM.longitude);

        await(() -> first(DatabasesKt.getNotificationsDBIn(list).getAll()));
        Notification posted = shadowOf((NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1341);
        assertEquals(list.getString(R.string.entered_title, "Gym"), posted.extras.getString(Notification.EXTRA_TITLE));
        // The shadow PendingIntent exposes the intent it wraps, and the package manager resolves
        // it to the activity that a tap would open.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(PlacesListActivity.class.getName(),
                Fixtures.app().getPackageManager().resolveActivity(tap, 0).activityInfo.name);
    }

    /** Adds a place of radius 200 m through the list's add button and the add screen. */
    private static PlacesAlertActivity addPlace(PlacesListActivity list, String name, LatLng at) {
        list.findViewById(R.id.btn_AddPlaceAlert).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(PlacesAlertActivity.class.getName(), add.getComponent().getClassName());
        PlacesAlertActivity screen = Robolectric.buildActivity(PlacesAlertActivity.class, add).setup().get();
        Fixtures.idle();

        // A one-slot array lets the callback store the map, since a lambda cannot assign to a
        // local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapPlaceAlerts))
                .getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map only once the looper runs, so map[0] is null before this
        // idle.
        Fixtures.idle();
        // addPlace sets the place's position by moving the camera, at zoom 15, rather than by
        // typing coordinates.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(at, 15f));
        Fixtures.idle();
        SeekBar radius = screen.binding.sbPlace;
        radius.setProgress(50);
        // setProgress does not call onStopTrackingTouch, so the listener is invoked by hand as if
        // the thumb were released; the tests expect progress 50 to save a 200 m circle.
        shadowOf(radius).getOnSeekBarChangeListener().onStopTrackingTouch(radius);
        Fixtures.idle();
        screen.binding.inputText.setText(name);
        screen.binding.btnAddPlaceAlert.performClick();
        Fixtures.idle();

        return screen;
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Stamping the current time keeps each simulated fix newer than the one before.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void moveTo(double lat, double lng) {
        shadowOf((LocationManager) Fixtures.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(at(lat, lng));
        Fixtures.idle();
    }

    /** Whether the geofencing stand-in still keeps that place: its geofence goes just after its row. */
    private static boolean geofenced(String place) throws Exception {
        // Reads the private static instance field and its entries map by reflection, keyed by
        // place name.
        Field instance = Class.forName("com.google.android.gms.location.GeofenceMonitor").getDeclaredField("instance");
        instance.setAccessible(true);
        Object monitor = instance.get(null);
        Field entries = instance.getType().getDeclaredField("entries");
        entries.setAccessible(true);
        // Locks the monitor object itself, so the map is not read while code holding that lock is
        // changing it.
        synchronized (monitor) {
            return ((Map<?, ?>) entries.get(monitor)).containsKey(place);
        }
    }

    private static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Room refuses the main thread. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            // get blocks until the worker finishes and wraps any exception from the callable in an
            // ExecutionException.
            return thread.submit(work).get();
        } finally {
            // Shutting down in finally releases the worker thread even when the read throws.
            thread.shutdown();
        }
    }

    /** Runs the main looper until the read finds its row. */
    private static <T> T await(Callable<T> read) throws Exception {
        // Up to 1000 rounds of idling and reading; a null read means not stored yet, and running
        // out of rounds fails the test.
        for (int i = 0; i < 1000; i++) {
            Fixtures.idle();
            T value = offMain(read);
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("never stored");
    }
}
