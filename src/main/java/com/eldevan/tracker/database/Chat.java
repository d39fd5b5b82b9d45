/*
 * Stores chats in the local chat table, keyed by chat id, with the member list kept as JSON text.
 * addOrUpdateChat writes a whole row; getAllChatByUid reads every row and keeps those whose
 * decoded members include the uid.
 */
package com.eldevan.tracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldevan.tracker.models.objApplication.objChat;
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat;

import java.util.ArrayList;

/**
 * Chats as last read from Firebase, with their message counts.
 */
public class Chat {
    private static Chat instance;
    private final LocalDatabase db;

    public static synchronized Chat getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        if (instance == null || instance.db != db) {
            instance = new Chat(db);
        }
        return instance;
    }

    private Chat(LocalDatabase db) {
        this.db = db;
    }

    public void addOrUpdateChat(objChat chat) {
        fb_Chat detail = chat.getFireBaseChat();
        ContentValues values = new ContentValues();
        values.put("id", chat.getId());
        values.put("chat_name", detail.getChatName());
        values.put("type", detail.getType());
        values.put("members", LocalDatabase.toJson(detail.getMembersList()));
        values.put("total_message", chat.getTotalMessage());
        // CONFLICT_REPLACE overwrites the row for a known id, so total_message and members always
        // match the last objChat written.
        db.getWritableDatabase().insertWithOnConflict("chat", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored chats that uid is a member of.
     */
    public ArrayList<objChat> getAllChatByUid(String uid) {
        ArrayList<objChat> list = new ArrayList<>();
        // Membership is stored inside the JSON members text, so SQL cannot filter on it; every row
        // is fetched and decoded, and the cost grows with all stored chats, not only the user's.
        try (Cursor c = db.getReadableDatabase().query("chat", null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                ArrayList<String> members = LocalDatabase.fromJson(c.getString(c.getColumnIndexOrThrow("members")));
                // contains compares with equals, so the uid must match a stored member string
                // exactly.
                if (members.contains(uid)) {
                    fb_Chat detail = new fb_Chat(c.getString(c.getColumnIndexOrThrow("chat_name")), members,
                            c.getString(c.getColumnIndexOrThrow("type")));
                    list.add(new objChat(c.getString(c.getColumnIndexOrThrow("id")),
                            c.getInt(c.getColumnIndexOrThrow("total_message")), detail));
                }
            }
        }
        return list;
    }
}
