/*
 * Checks where Home's places button leads for a family created by Circle.create as "a". An area
 * written to the family's areaList before Home is built makes the button start PlacesListActivity.
 * With no area, PlacesFragment is placed in Home's fragment container instead. After a switch of
 * the current family through HomeActivity's family change listener, the open list must drop the
 * old family's areas and must not take in new ones.
 */
package com.eldevan.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.places.PlacesListActivity;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.fragments.PlacesFragment;
import com.eldevan.tracker.models.objectFirebase.family.fb_area;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's places tab: the places tab for a family with none, else the list of the current family's places. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTabTest {
    private String family;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        family = Circle.create("a");
    }

    /** With places, the tab opens PlacesListActivity, whose list shows the family's area; after a switch to
     * another family, a change to the old family's places stays out of that list. */
    @Test
    public void listsTheFamilysPlaces() {
        // The area is written before HomeActivity is built, so Home already knows about it when
        // the button is clicked.
        FirebaseDatabase.getInstance().getReference(family).child("areaList").push()
                .setValue(new fb_area(51.5, -0.12, 900, "School"));
        Fixtures.idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();

        home.binding.btnPlaces.performClick();
        Fixtures.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlacesListActivity.class.getName(), next.getComponent().getClassName());

        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class, next).setup().get();
        Fixtures.idle();
        // One row means only the area written above, with nothing carried over from other
        // families.
        assertEquals(1, list.binding.rclPlaceAlert.getAdapter().getItemCount());
        TextView name = Circle.row(list.binding.rclPlaceAlert, 0).findViewById(R.id.txt_PlaceName);
        assertEquals("School", name.getText().toString());

        // The stored id and the listener are both updated, so the list stops following the old
        // family.
        CurrentFamilyID.getInstance(Fixtures.app()).addOrUpdateID("other");
        HomeActivity.Companion.getFamilyChangeListener().onChange("other");
        Fixtures.idle();
        // A new area in the old family would show as a row here if the list still listened to it;
        // a count of 0 proves it does not.
        FirebaseDatabase.getInstance().getReference(family).child("areaList").push()
                .setValue(new fb_area(51.6, -0.2, 300, "Gym"));
        Fixtures.idle();
        assertEquals(0, list.binding.rclPlaceAlert.getAdapter().getItemCount());
    }

    /** Without places, the tab shows PlacesFragment in Home. */
    @Test
    public void showsThePlacesTabWhenThereAreNone() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();

        home.binding.btnPlaces.performClick();
        Fixtures.idle();

        // A null here means the click started no activity, so the places tab was shown inside Home
        // instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PlacesFragment);
    }
}
