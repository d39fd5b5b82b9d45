/*
 * Drives the SOS flow in Robolectric. One member presses the emergency button on HomeActivity, and
 * the EmergencyActivity countdown runs on the paused main looper's clock. Another member's
 * HomeActivity, built earlier in the same process, must then start ReciveSosActivity. setUp resets
 * the fixtures, grants the overlay permission and stubs media playback for every test; the third
 * test takes the permission away again. The crash test drives the other countdown,
 * MessageDisplayActivity, with both location providers switched off.
 */
package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.crashDetection.MessageDisplayActivity;
import com.eldevan.tracker.activities.emergency.EmergencyActivity;
import com.eldevan.tracker.activities.emergency.ReciveSosActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

/** SOS: a member's SOS button, the countdown screen and the alarm screen of the others. */
@RunWith(RobolectricTestRunner.class)
public class SosJoinTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // The SOS button only starts the countdown while overlays are allowed, as the last test
        // shows by revoking this.
        ShadowSettings.setCanDrawOverlays(true);
        // ShadowMediaPlayer needs media info for each data source it is given, so every source
        // gets a default one and any alarm sound can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Bob, just joined with no photo and no fix, counts down in EmergencyActivity and opens Alice's alarm screen naming him. */
    @Test
    public void sosShowsSendersNameToTheFamily() {
        Members.family("sosalice");
        Members.newcomer("sosbob");
        Fixtures.signIn("sosalice");
        // Alice's screen is built while she is signed in and stays alive after Bob signs in, so
        // the alarm is later read from her activity.
        HomeActivity aliceHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();
        Fixtures.signIn("sosbob");
        HomeActivity bobHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();
        // Drains every activity Home started on its own so the next read sees only what the click
        // starts.
        while (shadowOf(bobHome).getNextStartedActivity() != null) {
        }

        bobHome.binding.sendMsgEmergency.performClick();
        Intent countdown = shadowOf(bobHome).getNextStartedActivity();
        assertEquals(EmergencyActivity.class.getName(), countdown.getComponent().getClassName());
        Robolectric.buildActivity(EmergencyActivity.class, countdown).setup();
        // Advances the main looper clock by six seconds, running every message due in that span,
        // so the delayed countdown steps fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent alarm = shadowOf(aliceHome).getNextStartedActivity();
        assertEquals(ReciveSosActivity.class.getName(), alarm.getComponent().getClassName());
        ReciveSosActivity screen = Robolectric.buildActivity(ReciveSosActivity.class, alarm).setup().get();
        assertEquals("sosbob", ((TextView) screen.findViewById(R.id.textView31)).getText().toString());
        assertEquals("announces a problem and needs help", ((TextView) screen.findViewById(R.id.textView32)).getText().toString());
    }

    /** With no location fix to be had, the crash countdown still sends the help request to the family. */
    @Test
    public void crashCountdownWithoutAFixStillAsksForHelp() {
        Members.family("crashann", "crashben");
        LocationManager locations = (LocationManager) Fixtures.app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, no fix can arrive, so the request must be sent without a
        // location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        Robolectric.buildActivity(MessageDisplayActivity.class).setup();
        // Thirty-one seconds of looper time lets the crash countdown run out; idle then flushes
        // the database writes it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Fixtures.idle();

        assertNotNull(Fixtures.value("emergencyList/" + Members.uid.get("crashben")));
    }

    /** Without the overlay permission the SOS button asks for it instead of starting the countdown. */
    @Test
    public void sosButtonAsksForOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        Members.family("sosann");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        home.binding.sendMsgEmergency.performClick();

        // A null here means the click started no countdown at all, and the dialog below is asking
        // for the permission instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
