/*
 * Tests the app's local persistence as screens and receivers use it: the family id format, the
 * CurrentFamilyID store across a fresh instance, per-family areas, the Room DAOs, and the
 * first-run flags. Room calls run on a worker thread through offMain, and the family id test reads
 * Firebase back with a one-shot listener followed by Fixtures.idle. The CurrentFamilyID test
 * clears the static instance field by reflection so that the value must come from storage, not
 * from the object in memory.
 */
package com.eldevan.tracker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brameno.phonetrackerapp.util.DatabasesKt;
import com.brameno.phonetrackerapp.util.HelpersKt;
import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.places.NotificationModel;
import com.eldevan.tracker.activities.places.NotificationsDao;
import com.eldevan.tracker.activities.places.SavedLocationDao;
import com.eldevan.tracker.database.Area;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objArea;
import com.eldevan.tracker.models.objApplication.objFamily;
import com.eldevan.tracker.models.objectFirebase.family.fb_area;
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Models, local stores, Room DAOs and util flags, as the screens and receivers call them. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        app = Fixtures.app();
    }

    /** A created family's id splits into the admin's uid at [2] and its familyList key at [3], as HomeActivity and FamilyDeleteListener read it. */
    @Test
    public void familyIdSplitsIntoAdminAndKey() {
        String uid = Fixtures.signIn("a").getUid();
        pre_Family.createFamily(app, "Home", (isSuccess, message) -> { });
        Fixtures.idle();

        // The id has the form "/familyList/<uid>/<key>"; the leading slash makes parts[0] empty,
        // so "/familyList/u1/k1" splits to ["", "familyList", "u1", "k1"].
        String[] parts = objFamily.getMyFamily(app).getId().split("/");
        assertEquals(uid, parts[2]);
        DataSnapshot[] node = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("familyList").child(parts[2]).child(parts[3])
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        node[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        Fixtures.idle();
        // The node named by those parts must hold the family's commonName, which shows the split
        // gives a usable database path.
        assertEquals("Home", node[0].child("commonName").getValue(String.class));
    }

    /** The chosen family outlives the store object (as after a restart) and deleteAllData forgets it. */
    @Test
    public void currentFamilyIsKeptUntilDeleteAllData() throws Exception {
        CurrentFamilyID.getInstance(app).addOrUpdateID("/familyList/u1/k1");
        Field instance = CurrentFamilyID.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static instance forces the next getInstance to build a new object, which
        // must read the id back from storage.
        instance.set(null, null);
        assertEquals("/familyList/u1/k1", CurrentFamilyID.getInstance(app).getCurrentFamilyID());

        CurrentFamilyID.getInstance(app).deleteAllData();
        // Cleared again after deleteAllData so that the empty result comes from storage, not from
        // the old instance.
        instance.set(null, null);
        assertEquals("", CurrentFamilyID.getInstance(app).getCurrentFamilyID());
        // With no current family, getMyFamily returns null.
        assertNull(objFamily.getMyFamily(app));
    }

    /** Areas under the same key in two families are listed and deleted per family. */
    @Test
    public void areasStayPerFamily() {
        Area areas = Area.getInstance(app);
        // The same area key "k1" is used under two family ids, so the store must keep them apart
        // by family as well as by key.
        areas.addArea("k1", "/familyList/u1/f1", new fb_area(1.0, 2.0, 100, "School"));
        areas.addArea("k1", "/familyList/u1/f2", new fb_area(3.0, 4.0, 200, "Gym"));

        List<objArea> first = areas.getAreaListByIDFamily("/familyList/u1/f1");
        assertEquals(1, first.size());
        assertEquals("School", first.get(0).getRegionName());

        // Arguments are family id first, then area key; only f1's area goes, and f2's "Gym" stays.
        areas.deleteArea("/familyList/u1/f1", "k1");
        assertTrue(areas.getAreaListByIDFamily("/familyList/u1/f1").isEmpty());
        assertEquals("Gym", areas.getAreaListByIDFamily("/familyList/u1/f2").get(0).getRegionName());
    }

    /** The geofence receiver's DAOs: a saved place is found by its name, notifications up to a time are deleted. */
    @Test
    public void roomDaosFindPlaceByNameAndDeleteNotificationsByTime() throws Exception {
        SavedLocationDao places = DatabasesKt.getSavedLocationsDB(app);
        NotificationsDao notifications = DatabasesKt.getNotificationsDB(app);
        PlaceModel home = new PlaceModel();
        home.setName("Home");
        home.setEnterNotification(true);

        // Room rejects main-thread queries by default unless the database allows them, so the DAO
        // calls run through offMain.
        List<PlaceModel> found = offMain(() -> {
            places.deleteAll();
            places.insertOrUpdate(home);
            return places.getPlace("Home");
        });
        assertEquals(1, found.size());
        assertTrue(found.get(0).isEnterNotification());

        List<NotificationModel> left = offMain(() -> {
            notifications.deleteAll();
            notifications.insertOrUpdate(notification(1000L));
            notifications.insertOrUpdate(notification(3000L));
            // Times 1000 and 3000 with cutoff 2000: only the 1000 row is deleted, so the returned
            // count is 1 and 3000 remains.
            assertEquals(1, notifications.deleteNotificationsOlderThan(2000L));
            return notifications.getAll();
        });
        assertEquals(1, left.size());
        assertEquals(3000L, left.get(0).getTime());
    }

    /** isFirstTime and isFirstTimeBack start true and each reads back what its own setter stored. */
    @Test
    public void firstRunFlagsReadBackWhatWasSet() {
        // Fixtures.reset runs first, so both flags start from their defaults.
        assertTrue(HelpersKt.isFirstTime(app));
        HelpersKt.setFirstTimeFlag(app, false);
        assertFalse(HelpersKt.isFirstTime(app));
        assertTrue(HelpersKt.isFirstTimeBack(app));
        HelpersKt.setFirstTimeFlagBack(app, false);
        assertFalse(HelpersKt.isFirstTimeBack(app));
    }

    private static NotificationModel notification(long time) {
        NotificationModel model = new NotificationModel();
        model.setTime(time);
        model.setData("Home");
        return model;
    }

    /**
     * Runs work on one new thread and blocks on get(), which rethrows any failure wrapped in
     * ExecutionException; shutdown in finally lets the thread end even when work throws.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }
}
