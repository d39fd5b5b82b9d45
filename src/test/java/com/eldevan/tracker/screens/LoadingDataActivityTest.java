package com.eldevan.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.LoadingDataActivity;
import com.eldevan.tracker.database.CurrentFamilyID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading screen: loads the user's families and current family, then opens HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDataActivityTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /** On a device that holds no current family yet, the user's family becomes current and Home opens. */
    @Test
    public void opensHomeWithTheUsersFamilyCurrent() {
        String family = Circle.create("a");
        CurrentFamilyID.getInstance(Fixtures.app()).deleteAllData();

        LoadingDataActivity screen = Robolectric.buildActivity(LoadingDataActivity.class).setup().get();
        Fixtures.idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(family, CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID());
    }

    /** A family the user has already chosen stays current, though it is not the first. */
    @Test
    public void keepsTheChosenFamily() {
        Circle.create("a");
        pre_Family.createFamily(Fixtures.app(), "Work", (ok, message) -> { });
        Fixtures.idle();
        String chosen = CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID();

        Robolectric.buildActivity(LoadingDataActivity.class).setup();
        Fixtures.idle();

        assertEquals(chosen, CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID());
    }
}
