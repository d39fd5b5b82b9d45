/*
 * Reads and writes rows of the local account table, one per member uid, through the LocalDatabase
 * handle the singleton holds. getAccountByID rebuilds an objAccount from the columns
 * addOrUpdateAccount writes, and updateLocalAvatar changes only the cached avatar path, which
 * addOrUpdateAccount leaves alone on a row that already exists.
 */
package com.eldevan.tracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objectFirebase.account.fb_Account;
import com.eldevan.tracker.models.objectFirebase.account.fb_Gps;
import com.eldevan.tracker.models.objectFirebase.account.fb_Location;

/**
 * Accounts of the members of this user's families, as last read from accountList, plus the path
 * of each member's avatar cached on this device.
 */
public class Account {
    private static Account instance;
    private final LocalDatabase db;

    public static synchronized Account getInstance(Context context) {
        LocalDatabase db = LocalDatabase.get(context);
        // The singleton is rebuilt whenever LocalDatabase.get returns a different object than the
        // one held (compared by identity), so it does not keep writing through an old handle.
        if (instance == null || instance.db != db) {
            instance = new Account(db);
        }
        return instance;
    }

    private Account(LocalDatabase db) {
        this.db = db;
    }

    /**
     * The stored account with that uid, or null when there is none.
     */
    public objAccount getAccountByID(String id) {
        if (id == null) return null;
        // The try-with-resources closes the cursor on every return path, including the early null
        // when no row matches.
        try (Cursor c = db.getReadableDatabase().query("account", null, "id = ?", new String[]{id}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            fb_Account fb = new fb_Account();
            fb.setName(c.getString(c.getColumnIndexOrThrow("name")));
            fb.setAvatar(c.getString(c.getColumnIndexOrThrow("avatar")));
            fb.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
            fb.setGender(c.getString(c.getColumnIndexOrThrow("gender")));
            fb.setType(c.getString(c.getColumnIndexOrThrow("type")));
            fb.setTimeCreate(c.getLong(c.getColumnIndexOrThrow("time_create")));
            fb.setBatteryPercent(c.getString(c.getColumnIndexOrThrow("battery_percent")));
            fb.setStatus(c.getString(c.getColumnIndexOrThrow("status")));
            fb.setNetwork(c.getString(c.getColumnIndexOrThrow("network")));
            // latitude serves as the marker for a stored location: addOrUpdateAccount writes
            // latitude, longitude and location_time as null together when the account has none, so
            // a null here leaves the location unset.
            if (!c.isNull(c.getColumnIndexOrThrow("latitude"))) {
                fb_Location location = new fb_Location();
                location.setLatitude(c.getDouble(c.getColumnIndexOrThrow("latitude")));
                location.setLongitude(c.getDouble(c.getColumnIndexOrThrow("longitude")));
                location.setTimeUpdate(c.getLong(c.getColumnIndexOrThrow("location_time")));
                fb.setLocation(location);
            }
            if (!c.isNull(c.getColumnIndexOrThrow("gps_status"))) {
                fb_Gps gps = new fb_Gps();
                // gps_status is stored as 1 or 0; any value other than 1 reads back as false.
                gps.setStatus(c.getInt(c.getColumnIndexOrThrow("gps_status")) == 1);
                gps.setTimeUpdate(c.getLong(c.getColumnIndexOrThrow("gps_time")));
                fb.setGps(gps);
            }
            objAccount account = new objAccount(id, fb);
            // local_avatar is not part of fb_Account, so it is set on the objAccount after that is
            // built.
            account.setLocalAvatar(c.getString(c.getColumnIndexOrThrow("local_avatar")));
            return account;
        }
    }

    /**
     * Stores the account's Firebase-side fields. The cached avatar path already stored for it is
     * kept; a new row takes the account's own.
     */
    public void addOrUpdateAccount(objAccount account) {
        fb_Account fb = account.getFireBaseAccount();
        ContentValues values = new ContentValues();
        values.put("name", fb.getName());
        values.put("avatar", fb.getAvatar());
        values.put("phone", fb.getPhone());
        values.put("gender", fb.getGender());
        values.put("type", fb.getType());
        values.put("time_create", fb.getTimeCreate());
        values.put("battery_percent", fb.getBatteryPercent());
        values.put("status", fb.getStatus());
        values.put("network", fb.getNetwork());
        fb_Location location = fb.getLocation();
        // The ternaries store SQL NULL for a missing location or GPS rather than zeros, which is
        // what getAccountByID checks for.
        values.put("latitude", location == null ? null : location.getLatitude());
        values.put("longitude", location == null ? null : location.getLongitude());
        values.put("location_time", location == null ? null : location.getTimeUpdate());
        fb_Gps gps = fb.getGps();
        values.put("gps_status", gps == null ? null : (gps.getStatus() ? 1 : 0));
        values.put("gps_time", gps == null ? null : gps.getTimeUpdate());
        SQLiteDatabase database = db.getWritableDatabase();
        // update returns the number of rows changed; 0 means no row has this id yet, and only then
        // is a row inserted with the id and the account's own local_avatar. For example, an
        // account written a second time gets new name, location and the rest, but keeps the avatar
        // path updateLocalAvatar stored.
        if (database.update("account", values, "id = ?", new String[]{account.getId()}) == 0) {
            values.put("id", account.getId());
            values.put("local_avatar", account.getLocalAvatar());
            database.insert("account", null, values);
        }
    }

    /**
     * Records where the member's avatar was cached on this device.
     */
    public void updateLocalAvatar(String uid, String path) {
        ContentValues values = new ContentValues();
        values.put("local_avatar", path);
        // When no row exists for uid, the update changes nothing and no row is created.
        db.getWritableDatabase().update("account", values, "id = ?", new String[]{uid});
    }
}
