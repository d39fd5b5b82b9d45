/*
 * Pairs a chat id and a message count with the chat's fb_Chat details. All three are set once in
 * the constructor and only read afterwards; the count is stored as given, not computed from
 * fb_Chat.
 */
package com.eldevan.tracker.models.objApplication;

import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

/**
 * A chat: its id, how many messages it holds and its details.
 */
public class objChat {
    private final String id;
    private final int totalMessage;
    private final fb_Chat fireBaseChat;

    public objChat(String id, int totalMessage, fb_Chat fireBaseChat) {
        this.id = id;
        this.totalMessage = totalMessage;
        this.fireBaseChat = fireBaseChat;
    }

    public String getId() {
        return id;
    }

    public int getTotalMessage() {
        return totalMessage;
    }

    public fb_Chat getFireBaseChat() {
        return fireBaseChat;
    }
}
