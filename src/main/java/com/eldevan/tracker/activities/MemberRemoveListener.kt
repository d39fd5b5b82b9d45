/*
 * This is the last step of the member list cleanup: within one list, it deletes every entry whose
 * value, as a string, equals the family id.
 */
package com.eldevan.tracker.activities

import com.eldevan.tracker.models.objApplication.objFamily
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class MemberRemoveListener(private val family: objFamily) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        for (snapshot1 in snapshot.children) {

            // Duplicate matches are all removed, not just the first.
            if (family.id.contentEquals("${snapshot1.value}")) {
                snapshot1.ref.removeValue()
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
