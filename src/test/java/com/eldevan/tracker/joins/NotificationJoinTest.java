/*
 * Exercises the tracking service's notifications from the receiving member's side, with alice
 * sending and bob receiving. bobsApp signs bob in, builds HomeActivity, takes the service start
 * intent Home issued, runs FamilyTrackerService by hand and drains started activities. Tests then
 * switch the signed-in user between alice and bob to send and respond. notifications filters every
 * posted notification by its text, and contents reads a chat's messages from the database in key
 * order.
 */
package com.eldevan.tracker.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.activities.emergency.ReciveSosActivity;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;
import com.eldevan.tracker.services.FamilyTrackerService;
import com.eldevan.tracker.services.notificationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The tracking service's chat and SOS notifications on the receiving member's side. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJoinTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // Overlay drawing is reported as granted for every test.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Alice writes in two chats while Bob is on Home; Reply on each notification answers in that chat. */
    @Test
    public void replyFromNotificationAnswersInItsChat() throws Exception {
        Members.family("alice", "bob");
        // Both accounts are members of each chat built below.
        List<String> both = Arrays.asList(Members.uid.get("alice"), Members.uid.get("bob"));
        bobsApp();
        for (fb_Chat chat : new fb_Chat[]{new fb_Chat("bob", new ArrayList<>(both), "private"),
                new fb_Chat("alice, bob", new ArrayList<>(both), "group")}) {
            Fixtures.signIn("alice");
            pre_Chat alice = new pre_Chat(Fixtures.app(), null);
            String[] idChat = new String[1];
            // The chat ID comes back through the callback; the array lets the test use it
            // afterwards.
            alice.createNewMessageID(chat, (id, message) -> idChat[0] = id);
            Fixtures.idle();
            // The chat type is part of the text, so each chat's notification and reply are told
            // apart.
            alice.postMessage(idChat[0], "hi " + chat.getType(), null, "text");
            Fixtures.idle();

            Fixtures.signIn("bob");
            // Takes the first notification with that text and treats its first action as Reply.
            Notification.Action reply = notifications("hi " + chat.getType()).get(0).actions[0];
            Bundle typed = new Bundle();
            // The typed answer is stored under the action's own result key; addResultsToIntent
            // packs it into the intent that is then sent with the action's PendingIntent.
            typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "ok " + chat.getType());
            Intent results = new Intent();
            RemoteInput.addResultsToIntent(reply.getRemoteInputs(), results, typed);
            reply.actionIntent.send(Fixtures.app(), 0, results);
            Fixtures.idle();

            // The reply must land in the same chat, after alice's message.
            assertEquals(Arrays.asList("hi " + chat.getType(), "ok " + chat.getType()), contents(idChat[0]));
        }
    }

    /** Each SOS opens one alarm screen: the first through Bob's open Home, which then closes; the next through
     * the SOS notification his tracking service posts. */
    @Test
    public void sosWithHomeClosedIsNotified() {
        Members.family("alice", "bob");
        HomeActivity home = bobsApp();
        for (int i = 0; i < 2; i++) {
            Fixtures.signIn("alice");
            // A bare Activity serves as alice's sending context.
            Activity sender = Robolectric.buildActivity(Activity.class).setup().get();
            pre_Safety.sendEmergencyAssistanceHelp(sender, (isSuccess, message) -> { });
            Fixtures.idle();

            // Exactly one alarm per SOS: the next call must find nothing, so a duplicate start
            // would fail.
            Intent alarm = shadowOf(Fixtures.app()).getNextStartedActivity();
            assertEquals(ReciveSosActivity.class.getName(), alarm.getComponent().getClassName());
            assertNull(shadowOf(Fixtures.app()).getNextStartedActivity());
        }
        assertTrue(home.isFinishing());
        List<Notification> sos = notifications("alice announces a problem and needs help");
        // Only one SOS notification, since only the second SOS came after Home had closed.
        assertEquals(1, sos.size());
        assertEquals("SOS alert", sos.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** A second crash alert replaces the first, and its tap opens the alert screen with the second sender. */
    @Test
    public void secondCrashAlertOpensWithItsOwnSender() {
        notificationUtils.buildNotificationEmergencyAssistancecrash(Fixtures.app(), "t", "m", "alice", 1.0, 2.0, 1L, "");
        // Both alerts are posted under the same channel and id 12, so the second replaces the
        // first.
        notificationUtils.buildNotificationEmergencyAssistancecrash(Fixtures.app(), "t", "m", "bob", 3.0, 4.0, 2L, "");

        NotificationManager manager = (NotificationManager) Fixtures.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification("CHANNEL_IDCrash", 12);
        // The tap intent must carry the second sender's name, not the first.
        assertEquals("bob", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("name"));
    }

    /** Bob signs in and opens Home, which starts the tracking service as the app does. */
    private static HomeActivity bobsApp() {
        Fixtures.signIn("bob");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fixtures.idle();
        // Consumes the start intent; this fails if Home did not start FamilyTrackerService.
        Intent start = shadowOf(Fixtures.app()).getNextStartedService();
        assertEquals(FamilyTrackerService.class.getName(), start.getComponent().getClassName());
        // Runs create and then startCommand with flags 0 and start id 1, as the system would.
        Robolectric.buildService(FamilyTrackerService.class, start).create().startCommand(0, 1);
        Fixtures.idle();
        // Drains activities started during setup so later checks see only intents from the SOS
        // rounds.
        while (shadowOf(Fixtures.app()).getNextStartedActivity() != null) {
        }
        return home;
    }

    private static List<Notification> notifications(String text) {
        NotificationManager manager = (NotificationManager) Fixtures.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> found = new ArrayList<>();
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            // Notifications without text are skipped rather than compared.
            CharSequence shown = posted.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (shown != null && text.equals(shown.toString())) {
                found.add(posted);
            }
        }
        return found;
    }

    private static List<Object> contents(String idChat) {
        List<Object> contents = new ArrayList<>();
        // TreeMap orders messages by key; the cast assumes the chat node is a map of message maps.
        for (Object message : new TreeMap<Object, Object>((Map<?, ?>) Fixtures.value("messageList/" + idChat)).values()) {
            contents.add(((Map<?, ?>) message).get("content"));
        }
        return contents;
    }
}
