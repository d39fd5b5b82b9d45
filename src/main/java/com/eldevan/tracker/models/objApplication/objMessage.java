package com.eldevan.tracker.models.objApplication;

import com.eldevan.tracker.models.objectFirebase.chat.fb_Message;

/**
 * A message with its key and the id of the chat it belongs to.
 */
public class objMessage {
    private final String id;
    private final String idChat;
    private final fb_Message fireBaseMessage;

    public objMessage(String id, String idChat, fb_Message fireBaseMessage) {
        this.id = id;
        this.idChat = idChat;
        this.fireBaseMessage = fireBaseMessage;
    }

    public String getId() {
        return id;
    }

    public String getIdChat() {
        return idChat;
    }

    public fb_Message getFireBaseMessage() {
        return fireBaseMessage;
    }
}
