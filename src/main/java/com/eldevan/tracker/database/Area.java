/*
 * Keeps each family's place alerts in the local area table, one row per areaList key within a
 * family. Both writers build their row with values, so they fill the same columns and differ only
 * in what happens when the row already exists. getAreaListByIDFamily reads the rows back in rowid
 * order.
 */
package com.eldevan.tracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldevan.tracker.models.objApplication.objArea;
import com.eldevan.tracker.models.objectFirebase.family.fb_area;

import java.util.ArrayList;

/**
 * Place alerts per family, as last read from &lt;familyId&gt;/areaList; an area is keyed by its
 * areaList key within its family.
 */
public class Area {
    private static Area instance;
    private final LocalDatabase db;

    public static synchronized Area getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        if (instance == null || instance.db != db) {
            instance = new Area(db);
        }
        return instance;
    }

    private Area(LocalDatabase db) {
        this.db = db;
    }

    /**
     * Stores the area unless the family already has one under that key.
     */
    public void addArea(String key, String familyId, fb_area area) {
        // CONFLICT_IGNORE leaves an existing row untouched, so its name, position and radius stay
        // as first stored even when area differs.
        db.getWritableDatabase().insertWithOnConflict("area", null, values(key, familyId, area), SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Stores the area, replacing the family's area under that key.
     */
    public void addOrUpdateArea(String key, String familyId, fb_area area) {
        // CONFLICT_REPLACE removes the conflicting row before inserting, so every column is
        // rewritten from area.
        db.getWritableDatabase().insertWithOnConflict("area", null, values(key, familyId, area), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteArea(String familyId, String areaId) {
        // Both family_id and id must match, so the same key under another family is kept.
        db.getWritableDatabase().delete("area", "family_id = ? AND id = ?", new String[]{familyId, areaId});
    }

    public ArrayList<objArea> getAreaListByIDFamily(String familyId) {
        ArrayList<objArea> list = new ArrayList<>();
        // Ordering by rowid returns areas in the order their rows were inserted; a family with no
        // areas gives an empty list, not null.
        try (Cursor c = db.getReadableDatabase().query("area", null, "family_id = ?", new String[]{familyId}, null, null, "rowid")) {
            while (c.moveToNext()) {
                fb_area area = new fb_area(
                        c.getDouble(c.getColumnIndexOrThrow("latitude")),
                        c.getDouble(c.getColumnIndexOrThrow("longitude")),
                        c.getInt(c.getColumnIndexOrThrow("radius")),
                        c.getString(c.getColumnIndexOrThrow("name")));
                list.add(new objArea(c.getString(c.getColumnIndexOrThrow("id")), area));
            }
        }
        return list;
    }

    /**
     * radius is written as the int that area holds and is read back with getInt.
     */
    private static ContentValues values(String key, String familyId, fb_area area) {
        ContentValues values = new ContentValues();
        values.put("id", key);
        values.put("family_id", familyId);
        values.put("name", area.getAreaName());
        values.put("latitude", area.getLatitude());
        values.put("longitude", area.getLongitude());
        values.put("radius", area.getRadius());
        return values;
    }
}
