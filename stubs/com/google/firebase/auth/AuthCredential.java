// Plain stand-in for Firebase Auth (a sign-in service; Firebase is not served by the registry): the tokens a sign-in is made with.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
