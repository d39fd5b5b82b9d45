// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth, a sign-in service, not served
// here): what the sign-in asks the account picker for.
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleSignInOptions {
    @NonNull
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    @Nullable
    final String serverClientId;
    final boolean emailRequested;

    private GoogleSignInOptions(@Nullable String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    public static final class Builder {
        @Nullable
        private String serverClientId;
        private boolean emailRequested;

        public Builder(@NonNull GoogleSignInOptions googleSignInOptions) {
            this.serverClientId = googleSignInOptions.serverClientId;
            this.emailRequested = googleSignInOptions.emailRequested;
        }

        /** Asks for an ID token issued for the server with this OAuth client id. */
        @NonNull
        public Builder requestIdToken(@NonNull String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        @NonNull
        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        @NonNull
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
