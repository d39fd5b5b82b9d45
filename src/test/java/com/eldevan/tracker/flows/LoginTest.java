/*
 * Drives LoginActivity under Robolectric and follows the app's navigation by hand. The helper next
 * pops the next intent a screen started, asserts its target class, and returns it so the following
 * screen is built from that exact intent. Each test starts by resetting Fixtures, then signs a
 * user in either directly or through the login screen. The tests check which screen a sign-in
 * leads to: ProfileActivity with no family, NumberTrackActivity then loading and Home with one,
 * and the same screen after a cancel.
 */
package com.eldevan.tracker.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.LoadingDataActivity;
import com.eldevan.tracker.activities.LoginActivity;
import com.eldevan.tracker.activities.ProfileActivity;
import com.eldevan.tracker.activities.SplashActivity;
import com.eldevan.tracker.activities.welcome.NumberTrackActivity;
import com.brameno.phonetrackerapp.util.HelpersKt;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login with Google: the sign-in result decides between the profile screen and the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    /** A user in no family is signed in and sent to ProfileActivity, which shows the account's name. */
    @Test
    public void userWithoutFamilyGoesToProfile() {
        LoginActivity login = Fixtures.signInThroughLogin("bob");
        // The profile check below compares against this same display name, so this confirms the
        // name came from the signed-in account.
        assertEquals("bob", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        // Building ProfileActivity from the intent login started carries over any extras login put
        // on it, as in the app.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                next(login, ProfileActivity.class)).setup().get();
        assertEquals("bob", profile.binding.edtUsername.getText().toString());
    }

    /** A cancelled sign-in signs nobody in, leaves the user on login and lifts the waiting overlay. */
    @Test
    public void cancelledSignInStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.btnSignup.performClick();
        // The sign-up click starts the sign-in screen; its intent is kept so a result can be
        // delivered back to login as if that screen returned.
        Intent signIn = shadowOf(login).getNextStartedActivity();
        // Cancel arrives with null data, so login must cope with a missing result intent.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        Fixtures.idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // getNextStartedActivity consumes intents, and the sign-in intent was already taken above,
        // so null means nothing further was started.
        assertNull(shadowOf(login).getNextStartedActivity());
        // This throws if no dialog was ever shown, so it also checks that the overlay existed
        // before being dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A user who created a family reaches the loading screen and HomeActivity; a later launch goes straight to loading. */
    @Test
    public void userWithFamilyGoesThroughLoadingToHome() {
        Fixtures.signIn("alice");
        // A one-element array lets the callback store its result for the check after idling.
        boolean[] created = new boolean[1];
        pre_Family.createFamily(Fixtures.app(), "Ours", (ok, message) -> created[0] = ok);
        Fixtures.idle();
        assertTrue(created[0]);
        // Signing out leaves the family in place, so the next sign-in through login finds Alice
        // already in it.
        FirebaseAuth.getInstance().signOut();

        LoginActivity login = Fixtures.signInThroughLogin("alice");
        // With a family, login leads to NumberTrackActivity rather than ProfileActivity.
        NumberTrackActivity number = Robolectric.buildActivity(NumberTrackActivity.class,
                next(login, NumberTrackActivity.class)).setup().get();
        number.binding.skip.performClick();
        Activity loading = Robolectric.buildActivity(LoadingDataActivity.class,
                next(number, LoadingDataActivity.class)).setup().get();
        Fixtures.idle();
        Robolectric.buildActivity(HomeActivity.class, next(loading, HomeActivity.class)).setup();
        Fixtures.idle();

        // Clearing the first-time flag sends splash down the returning-user path.
        HelpersKt.setFirstTimeFlag(Fixtures.app(), false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor advances the paused main looper clock and runs tasks posted up to then; seven
        // seconds covers splash's delayed navigation here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The returned intent is unused; next's own assertion is the check.
        next(splash, LoadingDataActivity.class);
    }

    /**
     * Fails if the next started intent targets another class, and throws if nothing was started.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
