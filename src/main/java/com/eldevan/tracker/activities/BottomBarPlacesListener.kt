/*
 * Routes home navigation after a one-time read: stored data opens the places list screen and
 * closes HomeActivity, while no data shows the places fragment.
 */
package com.eldevan.tracker.activities

import android.content.Intent
import com.eldevan.tracker.activities.places.PlacesListActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class BottomBarPlacesListener(private val activity: HomeActivity) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            val intent = Intent(
                activity,
                PlacesListActivity::class.java
            )
            activity.startActivity(intent)
            activity.finish()
        } else {
            // The read can finish after the activity is gone, so the fragment switch is skipped
            // then.
            if (!activity.isDestroyed && !activity.isFinishing) {
                val text = activity.placesFragment.toString()
                activity.setFragment(text)
            }
        }
    }
}
