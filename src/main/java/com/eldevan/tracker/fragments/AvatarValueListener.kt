/*
 * Copies a string snapshot into the fragment's value field, then writes it to accountList under
 * the signed-in user's uid.
 */
package com.eldevan.tracker.fragments

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

// Listener for avatar value changes and update accordingly
internal class AvatarValueListener(private val fragment: MainFragment) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        Log.e("URLL", "onDataChange: " + snapshot.value)
        // A null snapshot changes nothing and writes nothing.
        if (snapshot.value != null) {
            fragment.value = snapshot.getValue(String::class.java)
            // This throws if firebaseAuth.uid is null, because of the !! on it.
            FirebaseDatabase.getInstance().reference.child("accountList")
                .child(fragment.firebaseAuth.uid!!).child("avatar")
                .setValue(fragment.value)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // A cancelled read is only logged, and no avatar is written.
        Log.w("TAG", "loadPost:onCancelled" + error.message)
    }
}
