// Plain stand-in for Firebase Auth (a sign-in service; Firebase is not served by the registry): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
