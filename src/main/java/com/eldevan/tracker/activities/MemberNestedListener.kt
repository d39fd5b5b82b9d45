package com.eldevan.tracker.activities

import com.eldevan.tracker.models.objApplication.objFamily
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class MemberNestedListener(private val family: objFamily) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A one-time listener on this same node runs MemberRemoveListener with the current data.
        snapshot.ref.addListenerForSingleValueEvent(
            MemberRemoveListener(
                family
            )
        )
    }

    override fun onCancelled(error: DatabaseError) {}
}
