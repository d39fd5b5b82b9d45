/*
 * Holds the handle to the local average_speed table; the only operation offered here empties it.
 */
package com.eldevan.tracker.database;

import android.content.Context;

/**
 * Speeds recorded on this device; cleared when the account is deleted.
 */
public class AverageSpeed {
    private static AverageSpeed instance;
    private final LocalDatabase db;

    public static synchronized AverageSpeed getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        if (instance == null || instance.db != db) {
            instance = new AverageSpeed(db);
        }
        return instance;
    }

    private AverageSpeed(LocalDatabase db) {
        this.db = db;
    }

    public void deleteAllSpeed() {
        // A null where clause deletes every row in the table.
        db.getWritableDatabase().delete("average_speed", null, null);
    }
}
