// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth, a sign-in service, not served
// here): the account the picker returned (see GoogleSignIn.getSignedInAccountFromIntent).
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds just four values taken from the sign-in result Intent, each possibly null; the SDK's class
 * also carries the account id and names.
 */
public class GoogleSignInAccount {
    @Nullable
    private final String email;
    @Nullable
    private final String displayName;
    @Nullable
    private final String idToken;
    @Nullable
    private final Uri photoUrl;

    GoogleSignInAccount(@Nullable String email, @Nullable String displayName, @Nullable String idToken,
            @Nullable Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleSignInAccount[" + email + "]";
    }
}
