/*
 * Removes one family from the node read through familyListRef by matching each child's key against
 * familyId. On a match it deletes that child remotely, deletes the family from the local IDFamily
 * store and refreshes the adapter from the reloaded local list. Children that don't match are only
 * logged.
 */
package com.eldevan.tracker.activities

import android.util.Log
import com.eldevan.tracker.adpters.SelectFamilyAdapter
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.database.IDFamily
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objFamily
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class FamilyRemovalListener(
    private val familyId: String,
    private val activity: HomeActivity,
    private val family: objFamily,
    private val adapter: SelectFamilyAdapter,
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        for (ds in snapshot.children) {
            Log.e("TAG", "onDataChange: " + ds.value)
            // A null key compares as the string "null". Sibling keys are unique in Firebase, so at
            // most one child matches per snapshot.
            if (familyId.contentEquals("${ds.key}")) {
                Log.e("TAG", "onDataChange: match")
                ds.ref.removeValue()
                val idFamilyDb = IDFamily.getInstance(activity)
                idFamilyDb.delete(family.id)
                val familySqLite =
                    Family.getInstance(
                        activity
                    )
                val objAccount = objAccount.currentUser!!
                activity.families = familySqLite.getAllFamilyByUid(objAccount.uid)
                adapter.updateData(activity.families)
            } else {
                Log.e("TAG", "onDataChange: Not match")
            }
        }
    }
}
