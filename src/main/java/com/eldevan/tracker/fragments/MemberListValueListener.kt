/*
 * Reads a snapshot's value and parses it as an integer only when it is present and non-zero.
 */
package com.eldevan.tracker.fragments

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class MemberListValueListener : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // toInt throws if the value's text isn't a whole number.
        if (snapshot.value != null && snapshot.value.toString()
                .toInt() != 0
        ) {
            snapshot.value.toString().toInt()
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
