// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): every instance reads and writes the one in-process tree kept by Repo.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Repo.ROOT);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
