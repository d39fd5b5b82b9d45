package com.eldevan.tracker.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The one SQLite file behind the local stores (Account, Area, AverageSpeed, Chat, Family,
 * IDFamily). These tables mirror what was last read from Firebase, so an upgrade simply rebuilds
 * them.
 */
class LocalDatabase extends SQLiteOpenHelper {
    private static final String NAME = "familyTracker.db";
    private static final int VERSION = 1;
    private static LocalDatabase instance;
    private final Context app;

    /**
     * One helper per application. An Activity made with `new` and never attached (MainFragment
     * passes one) has no application context and gets the helper already open.
     */
    static synchronized LocalDatabase get(Context context) {
        if (instance != null && context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
            return instance;
        }
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new LocalDatabase(app);
        }
        return instance;
    }

    private LocalDatabase(Context app) {
        super(app, NAME, null, VERSION);
        this.app = app;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE account (id TEXT PRIMARY KEY, name TEXT, avatar TEXT, local_avatar TEXT NOT NULL DEFAULT '',"
                + " phone TEXT, gender TEXT, type TEXT, time_create INTEGER, battery_percent TEXT, status TEXT, network TEXT,"
                + " latitude REAL, longitude REAL, location_time INTEGER, gps_status INTEGER, gps_time INTEGER)");
        db.execSQL("CREATE TABLE area (id TEXT NOT NULL, family_id TEXT NOT NULL, name TEXT, latitude REAL, longitude REAL,"
                + " radius INTEGER, PRIMARY KEY (family_id, id))");
        db.execSQL("CREATE TABLE average_speed (time INTEGER, speed REAL)");
        db.execSQL("CREATE TABLE chat (id TEXT PRIMARY KEY, chat_name TEXT, type TEXT, members TEXT, total_message INTEGER)");
        db.execSQL("CREATE TABLE family (id TEXT PRIMARY KEY, common_name TEXT, invite_code TEXT, members TEXT)");
        db.execSQL("CREATE TABLE id_family (uid TEXT NOT NULL, id_family TEXT NOT NULL, PRIMARY KEY (uid, id_family))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"account", "area", "average_speed", "chat", "family", "id_family"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Lists of uids are kept as JSON arrays.
     */
    static String toJson(List<String> list) {
        return new JSONArray(list == null ? new ArrayList<String>() : list).toString();
    }

    static ArrayList<String> fromJson(String json) {
        ArrayList<String> list = new ArrayList<>();
        if (json == null) return list;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            // Only toJson writes these columns.
        }
        return list;
    }
}
