/*
 * Stores one place under pia's family areaList before HomeActivity is built, then reads the home
 * map through Fixtures. It expects a marker titled "place School" and exactly one circle centred
 * on the place's latitude.
 */
package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.models.objectFirebase.family.fb_area;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home map draws the current family's places. */
@RunWith(RobolectricTestRunner.class)
public class HomePlacesTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /** A place stored under the family's areaList appears on MainFragment's map as a marker and a circle. */
    @Test
    public void homeMapShowsTheFamilysPlaces() {
        String family = Members.family("pia");
        // push adds the place under a generated key beside any others in areaList.
        FirebaseDatabase.getInstance().getReference(family).child("areaList").push()
                .setValue(new fb_area(48.85, 2.35, 300, "School"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();

        GoogleMap map = Fixtures.homeMap(home);
        List<String> titles = Fixtures.markerTitles(map);
        // The list of titles is the failure message, so a missing marker shows what was drawn
        // instead.
        assertTrue(titles.toString(), titles.contains("place School"));
        assertEquals(1, map.getCircles().size());
        Circle circle = map.getCircles().get(0);
        // The tolerance absorbs floating-point rounding of the stored coordinate.
        assertEquals(48.85, circle.getCenter().latitude, 1e-9);
    }
}
