package com.eldevan.tracker.models.objectFirebase.chat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A chat's details: its name, the uids of its members and its type ("private" for two members).
 * Serializable, since it travels in the chat screen's bundle.
 */
public class fb_Chat implements Serializable {
    private String chatName;
    private ArrayList<String> membersList;
    private String type;

    public fb_Chat() {
    }

    public fb_Chat(String chatName, ArrayList<String> membersList, String type) {
        this.chatName = chatName;
        this.membersList = membersList;
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public ArrayList<String> getMembersList() {
        return membersList;
    }

    public void setMembersList(ArrayList<String> membersList) {
        this.membersList = membersList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
