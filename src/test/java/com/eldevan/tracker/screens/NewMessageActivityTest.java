package com.eldevan.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.activities.chat.ChatActivity;
import com.eldevan.tracker.activities.chat.NewMessageActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** NewMessageActivity: a tap on a family member starts the private chat with them. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        Circle.ofTwo();
    }

    /** Picking the other member creates a private chat of both and opens it. */
    @Test
    public void pickedMemberGetsAPrivateChat() {
        Intent next = pickFirstMember();

        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        String chatId = next.getBundleExtra("data").getString("dataIDChat");
        Map<?, ?> chat = (Map<?, ?>) Fixtures.value("chatList/" + chatId);
        assertEquals("private", chat.get("type"));
        assertEquals(Arrays.asList(Circle.a, Circle.b), chat.get("membersList"));
    }

    /** Picking a member again opens the chat the two already have instead of a second one. */
    @Test
    public void existingPrivateChatIsReopened() {
        String first = pickFirstMember().getBundleExtra("data").getString("dataIDChat");

        String second = pickFirstMember().getBundleExtra("data").getString("dataIDChat");

        assertEquals(first, second);
        assertEquals(1, ((Map<?, ?>) Fixtures.value("userChatList/" + Circle.a)).size());
    }

    /** ChatActivity opened without its chat extras finishes instead of crashing. */
    @Test
    public void chatWithoutExtrasFinishes() {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(Fixtures.app(), ChatActivity.class)).create().get();

        assertTrue(chat.isFinishing());
    }

    private static Intent pickFirstMember() {
        Bundle data = new Bundle();
        data.putString("dataType", "NewMessage");
        Intent intent = new Intent(Fixtures.app(), NewMessageActivity.class).putExtra("data", data);
        NewMessageActivity screen = Robolectric.buildActivity(NewMessageActivity.class, intent).setup().get();
        Fixtures.idle();
        Circle.row(screen.binding.rclvAllMember, 0).performClick();
        Fixtures.idle();
        return shadowOf(screen).getNextStartedActivity();
    }
}
