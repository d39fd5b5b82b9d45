package com.eldevan.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.LoginActivity;
import com.eldevan.tracker.fragments.MainFragment;
import com.eldevan.tracker.models.objApplication.objInviteCode;
import com.eldevan.tracker.services.FamilyTrackerService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Shared test set-up: an empty Firebase tree with no listeners, nobody signed in, users by name,
 * fixes through the tracking service, values read back. */
public final class Fixtures {
    private Fixtures() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Firebase stand-ins keep static state for the whole process; each test starts from none. */
    public static void reset() throws Exception {
        FirebaseApp.initializeApp(app());
        // Robolectric does not create the manifest's providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseAuth.getInstance().signOut();
        Class<?> repo = Class.forName("com.google.firebase.database.Repo");
        Field root = repo.getDeclaredField("root");
        root.setAccessible(true);
        root.set(null, null);
        Field registrations = repo.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(null)).clear();
        // The geofencing stand-in listens to the location service of the application it was first made with.
        Field geofences = Class.forName("com.google.android.gms.location.GeofenceMonitor").getDeclaredField("instance");
        geofences.setAccessible(true);
        geofences.set(null, null);
        clearStatic("com.eldevan.tracker.Interface.Safety.pre_Safety", "receivers");
        clearStatic("com.eldevan.tracker.Interface.Safety.pre_Safety", "screenlessReceivers");
        clearStatic("com.eldevan.tracker.Interface.Family.pre_Family", "listenedPaths");
    }

    /** The presenters remember which listeners they registered; with the listeners gone, so is that record. */
    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        Object value = field.get(null);
        if (value instanceof java.util.Map) {
            ((java.util.Map<?, ?>) value).clear();
        } else {
            ((java.util.Collection<?>) value).clear();
        }
    }

    /** Signs in the Google account of that name, as LoginActivity's credential does. */
    public static FirebaseUser signIn(String name) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token(name), null));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** Signs in the Google account of that name (no photo) through LoginActivity's button; returns that screen. */
    public static LoginActivity signInThroughLogin(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.btnSignup.performClick();
        Intent signIn = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra("email", name + "@example.com").putExtra("displayName", name).putExtra("idToken", token(name)));
        idle();
        return login;
    }

    private static String token(String name) {
        String claims = "{\"sub\":\"" + name + "\",\"name\":\"" + name + "\"}";
        return "h." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
    }

    /** Hands a fix to the tracking service for the signed-in user; that service then stops. */
    public static void at(double latitude, double longitude) {
        Location fix = new Location("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ServiceController<FamilyTrackerService> service = Robolectric.buildService(FamilyTrackerService.class).create();
        service.get().onNewLocation(fix);
        service.destroy();
        idle();
    }

    /** The value at that Firebase path now. */
    public static Object value(String path) {
        Object[] found = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                throw error.toException();
            }
        });
        idle();
        return found[0];
    }

    /** A layout pass tall enough for every row of the list. */
    public static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The signed-in user joins the family of inviteCode through pre_Family's code check and join. */
    public static void joinByInviteCode(String inviteCode) {
        pre_Family.checkInviteCode(app(), inviteCode, new pre_Family.onResultInviteCode() {
            @Override
            public void onResult(objInviteCode code, String message) {
                pre_Family.addUidToFamilyID(app(), code.getIdFamily(), (ok, result) -> { });
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        idle();
    }

    /** The map of Home's MainFragment, once it is ready. */
    public static GoogleMap homeMap(HomeActivity home) {
        MainFragment main = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        SupportMapFragment mapFragment = (SupportMapFragment) main.getChildFragmentManager().findFragmentById(R.id.mapPeople);
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    public static List<String> markerTitles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
