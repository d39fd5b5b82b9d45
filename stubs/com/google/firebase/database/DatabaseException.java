// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): thrown for invalid paths and values that cannot be mapped to or from the tree.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
