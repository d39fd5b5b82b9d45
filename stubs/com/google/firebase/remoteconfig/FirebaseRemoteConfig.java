// Stand-in for Firebase Remote Config (working replacement; Firebase is not served by the registry): the values are the defaults the app sets; a fetch finds nothing newer.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    /** A defaults XML set before it could be read (activities set it while being constructed). */
    private int unreadDefaultsXml;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Settings only govern fetching from the server, and there is none. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return complete(null);
    }

    /** Replaces the defaults by those of an XML resource: &lt;defaultsMap&gt;&lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt;... */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        unreadDefaultsXml = resourceId;
        return complete(null);
    }

    /** Completes with false: there are no fetched values newer than the active ones. */
    public Task<Boolean> fetchAndActivate() {
        return complete(false);
    }

    /** The value as a boolean, or false when there is none or it is not one. */
    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && FirebaseRemoteConfigValue.TRUE.matcher(value).matches();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new FirebaseRemoteConfigValue(value(key));
    }

    private synchronized String value(String key) {
        if (unreadDefaultsXml != 0) {
            defaults.clear();
            defaults.putAll(readDefaults(unreadDefaultsXml));
            unreadDefaultsXml = 0;
        }
        return defaults.get(key);
    }

    private static Map<String, String> readDefaults(int resourceId) {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            parser.close();
        }
        return values;
    }

    private static <T> Task<T> complete(T result) {
        TaskCompletionSource<T> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> done.setResult(result));
        return done.getTask();
    }
}
