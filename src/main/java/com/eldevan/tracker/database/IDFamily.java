/*
 * Records which users belong to which families as (uid, family id) pairs in the id_family table of
 * the shared LocalDatabase. A single cached instance does the writes through that helper.
 */
package com.eldevan.tracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The ids of the families each user belongs to, as last read from IDFamilyList/&lt;uid&gt;.
 */
public class IDFamily {
    private static IDFamily instance;
    private final LocalDatabase db;

    public static synchronized IDFamily getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        // The cached instance is rebuilt whenever LocalDatabase.get hands back a different helper,
        // so db always refers to the helper currently returned.
        if (instance == null || instance.db != db) {
            instance = new IDFamily(db);
        }
        return instance;
    }

    private IDFamily(LocalDatabase db) {
        this.db = db;
    }

    public void addID(String uid, String familyId) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("id_family", familyId);
        // The (uid, id_family) primary key together with CONFLICT_IGNORE makes adding an existing
        // pair a no-op, so no duplicates accumulate.
        db.getWritableDatabase().insertWithOnConflict("id_family", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Forgets that family for every user.
     */
    public void delete(String familyId) {
        // Only id_family is matched, so rows for that family go for every uid at once; an unknown
        // id deletes nothing.
        db.getWritableDatabase().delete("id_family", "id_family = ?", new String[]{familyId});
    }
}
