/*
 * Checks MenuActivity's navigation for a signed-in member of a family named "Ours", which setUp
 * creates before the menu is built. One test clicks each entry view and matches the intent it
 * starts; the other clicks logout, advances the main looper three seconds, and checks the started
 * screen and the signed-out state.
 */
package com.eldevan.tracker.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.activities.LoginActivity;
import com.eldevan.tracker.activities.MenuActivity;
import com.eldevan.tracker.activities.account.EditAccountActivity;
import com.eldevan.tracker.activities.groups.CircleManagmentActivity;
import com.eldevan.tracker.activities.language.Language2Activity;
import com.eldevan.tracker.activities.shareLocActivity;
import com.eldevan.tracker.activities.userAvatar.AvatarActivity;
import com.eldevan.tracker.activities.welcome.NumberTrackActivity;
import com.eldevan.tracker.databinding.ActivityMenuBinding;
import com.google.firebase.auth.FirebaseAuth;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MenuActivity: each entry opens its screen, and logout signs out and returns to login. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Built fresh in setUp for each test, after the family exists.
     */
    private MenuActivity menu;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        Fixtures.signIn("alice");
        // The result is ignored; the name "Ours" is what the circle entry's familyname extra is
        // compared with.
        pre_Family.createFamily(Fixtures.app(), "Ours", (ok, message) -> { });
        Fixtures.idle();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Every entry row starts the screen it names; the circle entry passes the current family's name. */
    @Test
    public void entriesOpenTheirScreens() {
        ActivityMenuBinding b = menu.binding;
        // LinkedHashMap keeps insertion order, so theme is clicked last and started ends up
        // holding its intent for the familyname check after the loop.
        Map<View, Class<?>> entries = new LinkedHashMap<>();
        entries.put(b.avatar, AvatarActivity.class);
        entries.put(b.searchPhone, NumberTrackActivity.class);
        entries.put(b.shareLoc, shareLocActivity.class);
        // The binding field names do not describe their targets; this map records which view opens
        // which screen.
        entries.put(b.constraintLayout14, EditAccountActivity.class);
        entries.put(b.Language, Language2Activity.class);
        entries.put(b.theme, CircleManagmentActivity.class);
        Intent started = null;
        for (Map.Entry<View, Class<?>> entry : entries.entrySet()) {
            entry.getKey().performClick();
            // Each call consumes the intent, so every click is checked only against the screen it
            // started.
            started = shadowOf(menu).getNextStartedActivity();
            assertEquals(entry.getValue().getName(), started.getComponent().getClassName());
        }
        assertEquals("Ours", started.getStringExtra("familyname"));
    }

    /** Logout waits three seconds, signs the user out and opens LoginActivity. */
    @Test
    public void logoutReturnsToLogin() {
        menu.binding.logoutApp.performClick();
        // The logout step is delayed; advancing the looper three seconds lets it run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Null here means the signed-in user was signed out.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
