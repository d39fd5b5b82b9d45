package com.eldevan.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.LoadingDataActivity;
import com.eldevan.tracker.activities.ProfileActivity;
import com.eldevan.tracker.database.CurrentFamilyID;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run profile: a name is required; the profile is saved and the user goes on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /** With a name the profile is saved to accountList and the loading screen opens. */
    @Test
    public void savesTheProfileAndGoesOn() {
        Fixtures.signIn("a");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        screen.binding.edtUsername.setText("Ann");
        screen.binding.btnContinue.performClick();
        Fixtures.idle();

        assertEquals("Ann", Fixtures.value("accountList/" + Circle.uid() + "/name"));
        assertEquals(LoadingDataActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** An empty name shows its error; nothing is saved and the screen stays. */
    @Test
    public void emptyNameShowsItsError() {
        Fixtures.signIn("a");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        screen.binding.edtUsername.setText("");
        screen.binding.btnContinue.performClick();
        Fixtures.idle();

        assertEquals(View.VISIBLE, screen.binding.tvErrorUsername.getVisibility());
        assertEquals(screen.getString(R.string.Invalid_name), screen.binding.tvErrorUsername.getText().toString());
        assertNull(Fixtures.value("accountList/" + Circle.uid() + "/name"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** With a family's invite code the user joins that family, which becomes current, instead of getting a new one. */
    @Test
    public void inviteCodeJoinsItsFamily() {
        String family = Circle.create("a");
        Fixtures.signIn("b");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        screen.binding.edtUsername.setText("Bob");
        screen.binding.edtInviteCode.setText(pre_Family.randomInviteCode);
        screen.binding.btnContinue.performClick();
        Fixtures.idle();

        assertEquals(Arrays.asList(Circle.a, Circle.uid()), Fixtures.value(family + "/membersList"));
        assertEquals(Arrays.asList(family), Fixtures.value("IDFamilyList/" + Circle.uid()));
        assertEquals(family, CurrentFamilyID.getInstance(Fixtures.app()).getCurrentFamilyID());
        assertEquals(LoadingDataActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unknown invite code shows its error and the screen stays. */
    @Test
    public void unknownInviteCodeShowsItsError() {
        Fixtures.signIn("b");
        ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        screen.binding.edtUsername.setText("Bob");
        screen.binding.edtInviteCode.setText("ZZZZZZ");
        screen.binding.btnContinue.performClick();
        Fixtures.idle();

        assertEquals(View.VISIBLE, screen.binding.tvErrorInviteCode.getVisibility());
        assertEquals(screen.getString(R.string.Could_not_find_the_invite_code), screen.binding.tvErrorInviteCode.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
