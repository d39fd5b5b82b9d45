// Plain stand-in for Firebase Auth (a sign-in service; Firebase is not served by the registry): a credential signs in a local user derived from it, kept in memory until signOut or delete.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    /** Completes on the main thread, after the user it signed in has become the current user. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = FirebaseUser.from(credential);
        TaskCompletionSource<AuthResult> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            currentUser = user;
            done.setResult(() -> user);
        });
        return done.getTask();
    }

    public void signOut() {
        currentUser = null;
    }

    void endSession(FirebaseUser user) {
        if (currentUser == user) {
            currentUser = null;
        }
    }
}
