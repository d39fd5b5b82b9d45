/*
 * Keeps the current family id in its own preferences file, under a single key, rather than in the
 * LocalDatabase.
 */
package com.eldevan.tracker.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The id of the family the user has chosen as current, kept in the preferences file
 * "currentFamilyID"; "" when none is chosen.
 */
public class CurrentFamilyID {
    private static final String KEY = "currentFamilyID";
    private static CurrentFamilyID instance;
    private final Context app;
    private final SharedPreferences prefs;

    public static synchronized CurrentFamilyID getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The instance is rebuilt only when the application context differs, by identity, from the
        // one held.
        if (instance == null || instance.app != app) {
            instance = new CurrentFamilyID(app);
        }
        return instance;
    }

    private CurrentFamilyID(Context app) {
        this.app = app;
        this.prefs = app.getSharedPreferences("currentFamilyID", Context.MODE_PRIVATE);
    }

    public String getCurrentFamilyID() {
        return prefs.getString(KEY, "");
    }

    public void addOrUpdateID(String familyId) {
        prefs.edit().putString(KEY, familyId).apply();
    }

    public void deleteAllData() {
        // clear empties the whole file, so getCurrentFamilyID returns "" until addOrUpdateID runs
        // again; apply changes memory at once and writes to disk later.
        prefs.edit().clear().apply();
    }
}
