/*
 * Simulates two users in one process by switching the signed-in user with Fixtures.signIn between
 * steps, while the family, chat and safety presenters write to and listen on the shared Firebase
 * data. Each action runs under whichever user was signed in last, so the order of signIn calls
 * decides who creates, joins, posts or sends. createCircle, joinWith and familiesOf wrap the
 * presenter callbacks into plain return values or assertions, and ChatView and SafetyView record
 * only the callbacks the tests check. Listeners opened under one user stay active after the test
 * signs in as the other.
 */
package com.eldevan.tracker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.Interface.Chat.pre_Chat;
import com.eldevan.tracker.Interface.Chat.view_Chat;
import com.eldevan.tracker.Interface.Family.pre_Family;
import com.eldevan.tracker.Interface.Family.view_Family;
import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.Interface.Safety.view_Safety;
import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objApplication.objDetailImage;
import com.eldevan.tracker.models.objApplication.objDrivingDetail;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;
import com.eldevan.tracker.models.objApplication.objFamily;
import com.eldevan.tracker.models.objApplication.objInviteCode;
import com.eldevan.tracker.models.objApplication.objMessage;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Two users in one process sharing a circle, a private chat and an SOS through the Interface presenters. */
@RunWith(RobolectricTestRunner.class)
public class CircleChatSosTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        app = Fixtures.app();
    }

    /** A's new circle has a code; B joins with it and the family each of them loads lists both. */
    @Test
    public void joiningByInviteCodeListsBothMembers() {
        String a = Fixtures.signIn("a").getUid();
        // Runs as "a", so a is the circle's creator; the returned code is read from the
        // presenter's static field.
        String code = createCircle();
        // The invite code in the locally stored family must match the one createFamily produced.
        assertEquals(code, objFamily.getMyFamily(app).getInviteCode());

        String b = Fixtures.signIn("b").getUid();
        joinWith(code);

        // familiesOf signs in as each user in turn, so both the joiner and the creator are
        // checked.
        for (String user : new String[]{"b", "a"}) {
            List<objFamily> families = familiesOf(user);
            assertEquals(1, families.size());
            assertTrue(families.get(0).getMembersList().containsAll(Arrays.asList(a, b)));
        }
    }

    /** A code no circle has, or one with a character no database path may hold, reaches onError, not onResult. */
    @Test
    public void wrongInviteCodeReachesOnError() {
        Fixtures.signIn("a");
        String code = createCircle();
        Fixtures.signIn("b");
        // code + "X" names no circle; "AB.CDE" holds '.', which Firebase Realtime Database keys
        // may not contain, so both must reach onError rather than throw or return a result.
        for (String wrong : new String[]{code + "X", "AB.CDE"}) {
            String[] outcome = new String[1];
            pre_Family.checkInviteCode(app, wrong, new pre_Family.onResultInviteCode() {
                @Override
                public void onResult(objInviteCode objInviteCode, String message) {
                    outcome[0] = "result";
                }

                @Override
                public void onError(String error) {
                    outcome[0] = "error";
                }
            });
            Fixtures.idle();
            // The failing code is the assertion message, so a failure shows which input went
            // wrong.
            assertEquals(wrong, "error", outcome[0]);
        }
    }

    /** A finds no chat with B, creates it, finds it the next time and posts; B's open chat gets the message. */
    @Test
    public void privateChatMessageReachesTheOtherMember() {
        // b is signed in first only to get b's uid; a is signed in last, so the chat is created as
        // a.
        String b = Fixtures.signIn("b").getUid();
        String a = Fixtures.signIn("a").getUid();
        pre_Chat chatOfA = new pre_Chat(app, new ChatView());
        String[] id = new String[2];
        // The first lookup must find nothing (detail is null); the chat is created inside that
        // callback, and id[0] gets the new id.
        chatOfA.findChatIDByUid(b, (idChat, detail, message) -> {
            assertNull(detail);
            chatOfA.createNewMessageID(new fb_Chat("b", new ArrayList<>(Arrays.asList(a, b)), "private"),
                    (newId, error) -> id[0] = newId);
        });
        Fixtures.idle();
        // A second lookup must now return the id just created, stored in id[1].
        chatOfA.findChatIDByUid(b, (idChat, detail, message) -> id[1] = idChat);
        Fixtures.idle();
        assertNotEquals("", id[0]);
        assertEquals(id[0], id[1]);

        // b opens the message listener as b, then a is signed in again to post; b's listener must
        // still receive the message.
        Fixtures.signIn("b");
        ChatView viewOfB = new ChatView();
        new pre_Chat(app, viewOfB).getMessageList(id[0]);
        Fixtures.idle();
        Fixtures.signIn("a");
        chatOfA.postMessage(id[0], "hello", null, "text");
        Fixtures.idle();

        assertEquals(1, viewOfB.messages.size());
        assertEquals("hello", viewOfB.messages.get(0).getFireBaseMessage().getContent());
        assertEquals(a, viewOfB.messages.get(0).getFireBaseMessage().getIdSender());
    }

    /** B's SOS reaches A's listening view_Safety as a "help" alert from B. */
    @Test
    public void sosReachesTheOtherMemberAsHelp() {
        Fixtures.signIn("a");
        String code = createCircle();
        SafetyView viewOfA = new SafetyView();
        // A starts listening before B joins and sends, so the alert has to come through the live
        // listener.
        new pre_Safety(app, viewOfA).getEmergencyAssistance();
        Fixtures.idle();

        String b = Fixtures.signIn("b").getUid();
        joinWith(code);
        boolean[] sent = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Takes an Activity, which is why a bare one is built above; sent[0] holds the reported
        // success.
        pre_Safety.sendEmergencyAssistanceHelp(activity, (isSuccess, message) -> sent[0] = isSuccess);
        Fixtures.idle();

        assertTrue(sent[0]);
        assertEquals(1, viewOfA.alerts.size());
        assertEquals("help", viewOfA.alerts.get(0).getType());
        assertEquals(b, viewOfA.senders.get(0).getId());
    }

    /**
     * Creates a circle named "Home" as the signed-in user, fails the test if creation is not
     * reported as successful, and returns pre_Family.randomInviteCode as the new circle's code.
     */
    private String createCircle() {
        boolean[] created = new boolean[1];
        pre_Family.createFamily(app, "Home", (isSuccess, message) -> created[0] = isSuccess);
        Fixtures.idle();
        assertTrue(created[0]);
        return pre_Family.randomInviteCode;
    }

    /**
     * Checks the code, adds the signed-in uid to the matching family, then stores that family id
     * as current so later calls that read the current family see it; asserts the add succeeded.
     */
    private void joinWith(String code) {
        boolean[] joined = new boolean[1];
        pre_Family.checkInviteCode(app, code, new pre_Family.onResultInviteCode() {
            @Override
            public void onResult(objInviteCode invite, String message) {
                pre_Family.addUidToFamilyID(app, invite.getIdFamily(), (isSuccess, result) -> {
                    joined[0] = isSuccess;
                    CurrentFamilyID.getInstance(app).addOrUpdateID(invite.getIdFamily());
                });
            }

            @Override
            public void onError(String error) {
            }
        });
        Fixtures.idle();
        assertTrue(joined[0]);
    }

    /**
     * Signs in as the user, then asks for the user's family ids; when that action reports success,
     * the view callback requests the full families, which land in resultFamilyList. The presenter
     * sits in a one-element array because the anonymous view needs it before the constructor
     * returns.
     */
    private List<objFamily> familiesOf(String user) {
        Fixtures.signIn(user);
        List<objFamily> families = new ArrayList<>();
        pre_Family[] presenter = new pre_Family[1];
        presenter[0] = new pre_Family(app, new view_Family() {
            @Override
            public void resultOfActionFamily(boolean isSuccess, String message, String type) {
                if (isSuccess && type.equals("getAllIDFamilyByUserID")) {
                    presenter[0].getAllFamilyByUid();
                }
            }

            @Override
            public void resultFamilyList(ArrayList<objFamily> list) {
                families.addAll(list);
            }
        });
        presenter[0].getAllIDFamilyByUserID();
        Fixtures.idle();
        return families;
    }

    /**
     * Keeps each message delivered to resultMessage, in arrival order; the other callbacks are
     * ignored.
     */
    private static class ChatView implements view_Chat {
        final List<objMessage> messages = new ArrayList<>();

        @Override
        public void resultMessage(objMessage newMessage) {
            messages.add(newMessage);
        }

        @Override
        public void resultAllImage(ArrayList<objDetailImage> detailImageList) {
        }

        @Override
        public void resultChatDetail(fb_Chat chats) {
        }

        @Override
        public void resultListChat(ArrayList<objChat> chatList) {
        }

        @Override
        public void resultOfAction(boolean isSuccess, String message, String type) {
        }
    }

    /**
     * Keeps each sender and alert in parallel lists, so the same index pairs an account with its
     * alert.
     */
    private static class SafetyView implements view_Safety {
        final List<objAccount> senders = new ArrayList<>();
        final List<objEmergencyAssistance> alerts = new ArrayList<>();

        @Override
        public void resultOfAction(boolean isSuccess, String message, String type) {
        }

        @Override
        public void emergencyAssistance(objAccount account, objEmergencyAssistance emergencyAssistance, boolean isNewEmergency) {
            senders.add(account);
            alerts.add(emergencyAssistance);
        }

        @Override
        public void allEmergencyAssistance(ArrayList<objEmergencyAssistance> newList, ArrayList<objEmergencyAssistance> oldList) {
        }

        @Override
        public void emergencyContacts(ArrayList<objAccount> accounts) {
        }

        @Override
        public void allDrivingDetailOfUser(ArrayList<objDrivingDetail> drivingDetailList) {
        }

        @Override
        public void drivingDetails(objDrivingDetail drivingDetail) {
        }
    }
}
