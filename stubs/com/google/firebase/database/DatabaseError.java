// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): the in-process tree has no permissions or network, so no listener is ever cancelled and nothing creates this error.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
