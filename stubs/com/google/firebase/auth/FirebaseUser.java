// Plain stand-in for Firebase Auth (a sign-in service; Firebase is not served by the registry): the signed-in user; uid, name and photo come from the Google credential it was signed in with.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final Uri photoUrl;

    private FirebaseUser(String uid, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /**
     * A Google ID token is a JWT whose payload names the account ("sub") and may carry "name" and
     * "picture". The uid is a hash of the account, or of the whole token when it is not a JWT, so the
     * same account always gets the same uid.
     */
    static FirebaseUser from(AuthCredential credential) {
        String token = credential.idToken != null ? credential.idToken : credential.accessToken;
        JSONObject claims = claims(token);
        String account = claims != null && claims.has("sub") ? claims.optString("sub") : token;
        String picture = claims == null ? null : claims.optString("picture", null);
        return new FirebaseUser(hash("google:" + account),
                claims == null ? null : claims.optString("name", null),
                picture == null ? null : Uri.parse(picture));
    }

    private static JSONObject claims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 14; i++) {
                uid.append(String.format("%02x", digest[i]));
            }
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Deletes the account; when it is the signed-in one, that ends the session. Completes on the main thread. */
    public Task<Void> delete() {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            FirebaseAuth.getInstance().endSession(this);
            done.setResult(null);
        });
        return done.getTask();
    }
}
