package com.eldevan.tracker.models.objectFirebase.chat;

import java.util.ArrayList;

/**
 * One chat message: who sent it (uid), its text, its type ("text"), any image URLs, when it was
 * sent (epoch ms) and the uids of the members who have seen it.
 */
public class fb_Message {
    private String idSender;
    private String content;
    private String type;
    private ArrayList<String> imageList;
    private long timeCreate;
    private ArrayList<String> seenList;

    public fb_Message() {
    }

    public String getIdSender() {
        return idSender;
    }

    public void setIdSender(String idSender) {
        this.idSender = idSender;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public ArrayList<String> getSeenList() {
        return seenList;
    }

    public void setSeenList(ArrayList<String> seenList) {
        this.seenList = seenList;
    }
}
