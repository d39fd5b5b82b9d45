// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth, a sign-in service, not served
// here). getSignInIntent() is an implicit Intent with action ACTION_SIGN_IN for an account picker that
// is not part of this app (a test, or a person's picker app, answers it; no manifest entry is needed).
// It carries what is asked for: EXTRA_SERVER_CLIENT_ID (when an ID token is requested) and
// EXTRA_REQUEST_EMAIL. The picker's result Intent carries the chosen account as the extras
// GoogleSignIn.getSignedInAccountFromIntent reads ("email", "displayName", "idToken", "photoUrl").
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import androidx.annotation.NonNull;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    private final GoogleSignInOptions options;

    GoogleSignInClient(@NonNull GoogleSignInOptions options) {
        this.options = options;
    }

    @NonNull
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (options.serverClientId != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        }
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.emailRequested);
        return intent;
    }
}
