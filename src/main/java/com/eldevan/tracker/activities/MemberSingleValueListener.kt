/*
 * Starts the member list cleanup for a family being deleted: for each child under the read node,
 * it attaches a one-time MemberNestedListener, which in turn runs MemberRemoveListener on that
 * child.
 */
package com.eldevan.tracker.activities

import com.eldevan.tracker.models.objApplication.objFamily
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class MemberSingleValueListener(private val family: objFamily) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        for (snapshot1 in snapshot.children) {
            snapshot1.ref.addListenerForSingleValueEvent(
                MemberNestedListener(
                    family
                )
            )
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
