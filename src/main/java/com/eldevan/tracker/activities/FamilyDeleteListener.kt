/*
 * Deletes a family once a one-time read fires this listener, but only if the current user owns it;
 * the snapshot contents are never read. The ownership check uses the third slash-separated segment
 * of the family id. The family's entry is removed from the remote list and from the local IDFamily
 * store, and the local family list is reloaded into the adapter. Two more one-time reads then
 * clean up the familyListRef node and every member id list. Callers must set itemsRef and
 * familyListRef on HomeActivity first, because both are dereferenced with !!.
 */
package com.eldevan.tracker.activities

import android.util.Log
import android.widget.Toast
import com.eldevan.tracker.R
import com.eldevan.tracker.adpters.SelectFamilyAdapter
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.database.IDFamily
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objFamily
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener

class FamilyDeleteListener(
    private val family: objFamily,
    private val activity: HomeActivity,
    private val index: Int,
    private val adapter: SelectFamilyAdapter,
    private val familyId: String,
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        Log.e("TAG", "onDataChange: family mm" + family.id)
        val split = family.id!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val y = split[1]
        val uIds = family.id!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For an id like "x/y/u1" the segments are x, y and u1, so only a user whose uid equals u1
        // may delete; ids with fewer than three segments throw here.
        if (uIds[2].contentEquals(activity.uid)) {
            val typeIndicator: GenericTypeIndicator<ArrayList<String>?> = MemberIdsTypeIndicator()
            // Removes the child at this adapter index under itemsRef and keeps that reference in
            // familyIdEntryRef.
            activity.familyIdEntryRef = activity.itemsRef!!.child(index.toString())
            activity.familyIdEntryRef!!.removeValue()
            val familyIDSQLite =
                IDFamily.getInstance(
                    activity
                )
            familyIDSQLite.delete(family.id)
            val familySqLite =
                Family.getInstance(
                    activity
                )
            val objAccount = objAccount.currentUser!!
            // The list is reloaded after the local delete, so the adapter shows it without this
            // family.
            activity.families = familySqLite.getAllFamilyByUid(objAccount.uid)
            adapter.updateData(activity.families)
            activity.familyListRef!!.addListenerForSingleValueEvent(
                FamilyRemovalListener(
                    familyId,
                    activity,
                    family,
                    adapter
                )
            )


            // Remove this family's id from every list under IDFamilyList
            val allOfflineRef: DatabaseReference = activity.database.getReference("IDFamilyList").ref
            allOfflineRef.addListenerForSingleValueEvent(MemberSingleValueListener(family))
        } else {
            // Any other user only sees a short toast, and nothing is changed.
            Toast.makeText(
                activity,
                activity.getString(R.string.you_are_not_admin_of_this_family_you_cannot_delete_this_family),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
