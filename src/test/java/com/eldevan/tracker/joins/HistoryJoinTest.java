/*
 * Sets the default locale to Korea for each test and restores it afterwards, so history day keys
 * are checked under a locale other than the usual one. One test gives a member a second fix, opens
 * LocationHisActivity for that member, and follows its map button to check the rows and the points
 * handed on. The other destroys UserHistoryActivity and checks that a row's MapView no longer
 * delivers a map.
 */
package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.locHistory.LocationHisActivity;
import com.eldevan.tracker.activities.locHistory.ViewHistoryOnMapActivity;
import com.eldevan.tracker.activities.userHistory.UserHistoryActivity;
import com.google.android.gms.maps.MapView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Location history: what the tracking service writes is what LocationHisActivity and UserHistoryActivity read. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJoinTest {
    /**
     * Saved so tearDown can put it back.
     */
    private Locale before;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        before = Locale.getDefault();
        // Locale.setDefault is global to the JVM, so without tearDown later tests would run in
        // this locale.
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    /** On a Korean device, today's two fixes are listed and handed to the map under today's day key. */
    @Test
    public void todaysPointsFromTheServiceAppearInHistory() {
        Members.family("hal");
        // A second fix for hal, added to the one Members.family records, giving the two rows and
        // points checked below.
        Fixtures.at(48.86, 2.34);
        LocationHisActivity history = Robolectric.buildActivity(LocationHisActivity.class,
                new Intent(Fixtures.app(), LocationHisActivity.class).putExtra("locationUser", Members.uid.get("hal")))
                .setup().get();
        Fixtures.idle();

        assertEquals(2, ((RecyclerView) history.findViewById(R.id.bottomRec)).getAdapter().getItemCount());
        history.findViewById(R.id.goToMap).performClick();
        Intent map = shadowOf(history).getNextStartedActivity();
        assertEquals(ViewHistoryOnMapActivity.class.getName(), map.getComponent().getClassName());
        // The day key is day, month and four-digit year with no separators, formatted for today in
        // the same locale.
        assertEquals(new SimpleDateFormat("ddMMyyyy", Locale.KOREA).format(new Date()), map.getStringExtra("selectedDate"));
        ArrayList<?> points = map.getParcelableArrayListExtra("locationList");
        assertEquals(2, points.size());
    }

    /** Leaving a member's history screen releases the maps of the rows it shows. */
    @Test
    public void leavingUserHistoryReleasesTheRowMaps() {
        Members.family("hal");
        ActivityController<UserHistoryActivity> screen = Robolectric.buildActivity(UserHistoryActivity.class,
                new Intent(Fixtures.app(), UserHistoryActivity.class).putExtra("locationUser", Members.uid.get("hal")))
                .setup();
        Fixtures.idle();
        RecyclerView rows = screen.get().findViewById(R.id.userHistoryRec);
        // Laying out the list creates its row views; otherwise getChildAt(0) would be null.
        Fixtures.layOut(rows);
        MapView map = rows.getChildAt(0).findViewById(R.id.mapFragment);

        screen.pause().stop().destroy();
        boolean[] delivered = new boolean[1];
        // The one-element array records whether the callback ever ran.
        map.getMapAsync(googleMap -> delivered[0] = true);
        Fixtures.idle();
        // No callback after destroy shows the row's map was released.
        assertFalse(delivered[0]);
    }
}
