// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): the callback of value listeners, called on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
