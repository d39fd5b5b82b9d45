package com.eldevan.tracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldevan.tracker.models.objApplication.objFamily;

import java.util.ArrayList;

/**
 * Families as last read from familyList, by id. Which families a user belongs to is what IDFamily
 * holds, so removing an id there drops the family from getAllFamilyByUid.
 */
public class Family {
    private static Family instance;
    private final LocalDatabase db;

    public static synchronized Family getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        if (instance == null || instance.db != db) {
            instance = new Family(db);
        }
        return instance;
    }

    private Family(LocalDatabase db) {
        this.db = db;
    }

    public void addOrUpdateFamily(objFamily family) {
        ContentValues values = new ContentValues();
        values.put("id", family.getId());
        values.put("common_name", family.getCommonName());
        values.put("invite_code", family.getInviteCode());
        values.put("members", LocalDatabase.toJson(family.getMembersList()));
        db.getWritableDatabase().insertWithOnConflict("family", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteFamily(String id) {
        db.getWritableDatabase().delete("family", "id = ?", new String[]{id});
    }

    /**
     * The stored family with that id, or null.
     */
    public objFamily getFamilyByID(String id) {
        try (Cursor c = db.getReadableDatabase().query("family", null, "id = ?", new String[]{id}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /**
     * The families whose ids IDFamily holds for uid, in the order they were added.
     */
    public ArrayList<objFamily> getAllFamilyByUid(String uid) {
        ArrayList<objFamily> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT family.* FROM family JOIN id_family ON family.id = id_family.id_family"
                        + " WHERE id_family.uid = ? ORDER BY id_family.rowid", new String[]{uid})) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    private static objFamily read(Cursor c) {
        return new objFamily(c.getString(c.getColumnIndexOrThrow("id")),
                c.getString(c.getColumnIndexOrThrow("common_name")),
                c.getString(c.getColumnIndexOrThrow("invite_code")),
                LocalDatabase.fromJson(c.getString(c.getColumnIndexOrThrow("members"))));
    }
}
