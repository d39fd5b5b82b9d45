/*
 * Redraws one member's map marker at the fb_Location captured at construction, each time that
 * member's avatar value arrives. The old marker at markerArray[index] is removed first. A missing
 * value, or the exact string "null", gets a marker built from the fragment's bitmap plus a
 * database avatar write. Any other value goes to a background image load. mMap, markerArray and
 * markerOptions live in MainFragment's companion, so the listeners for every member share them.
 */
package com.eldevan.tracker.fragments

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.eldevan.tracker.R
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.fragments.MainFragment.Companion.mMap
import com.eldevan.tracker.fragments.MainFragment.Companion.markerArray
import com.eldevan.tracker.fragments.MainFragment.Companion.markerOptions
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.views.AvatarShapeImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

// Updates a member's map marker and avatar when the avatar value changes
internal class LocationValueListener(private val newLocation: fb_Location?, private val index: Int, private val uid: String, private val fragment: MainFragment) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing value becomes the literal string "null", so it and a stored "null" both take
        // the first branch.
        var value: String?
        value = dataSnapshot.getValue(String::class.java) ?: "null"
        // Without a location there is nothing to place, so the method returns before it touches
        // markers or the camera.
        if (newLocation == null) {
            Log.e("TAG", "User data is null!")
            return
        }
        val pos = LatLng(newLocation.latitude, newLocation.longitude)
        // The size check keeps the index in range. The stale marker is removed before either
        // branch draws again.
        if (markerArray!!.size > index) {
            if (markerArray!![index] != null) markerArray!![index]!!.remove()
        }
        // matches needs the whole string to be "null", so a value like "nullx" goes to the else
        // branch.
        if (value!!.matches("null".toRegex())) {
            if (markerArray!!.size > index) {
                if (markerArray!![index] != null) markerArray!![index]!!.remove()
            }
            markerOptions = MarkerOptions()
            markerOptions!!.draggable(true)
            markerOptions!!.title(uid)
            markerOptions!!.position(pos)
            // If the fragment can't build a marker bitmap, no marker is added and the avatar steps
            // below are skipped as well.
            if (fragment.getMarkerBitmapFromView() != null) {
                markerOptions!!.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        fragment.getMarkerBitmapFromView()!!
                    )
                )
                // The marker stored here is the one that the next update for this index removes.
                markerArray!![index] = mMap!!.addMarker(markerOptions!!)
                val view = (fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_view_custom_marker, null)
                val markerImageView = view.findViewById<AvatarShapeImageView>(
                    R.id.avatarImageView
                )
                // load the avatar image on a background thread
                Thread(
                    MarkerImageRunnable(
                        markerImageView,
                        view,
                        newLocation,
                        index,
                        uid,
                        value
                    )
                ).start()
                // The local account record, looked up by the marker's uid, decides which avatar
                // source is used.
                val account = Account.getInstance(fragment.requireActivity()).getAccountByID(uid)
                val latLngFromDB = LatLng(account.location.latitude, account.location.longitude)
                // The type must equal "google" exactly. That branch reads the signed-in user's
                // profile, not this marker's uid, and AvatarValueListener writes the result under
                // the signed-in uid.
                val typeLogin = account.type
                // Google accounts take their avatar from the profile entry
                if (typeLogin.matches("google".toRegex())) {
                    // get the instance of Firebase Authentication
                    fragment.firebaseAuth1 = FirebaseAuth.getInstance()
                    // get the reference to the database
                    fragment.mDatabase1 = FirebaseDatabase.getInstance().reference
                    // add an event listener to the database to listen for changes in the user's profile information
                    fragment.mDatabase1!!.child("users/" + fragment.firebaseAuth1!!.currentUser!!.uid).child("profile")
                        .addListenerForSingleValueEvent(AvatarValueListener(fragment))
                } else {
                    // Writes under this marker's uid.
                    FirebaseDatabase.getInstance().reference.child("accountList")
                        .child(uid).child("avatar")
                        .setValue("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/no_avatar.jpg?alt=media&token=YOUR_STORAGE_TOKEN")
                }
            }
        } else {
            // Skipped when the fragment has no context, because inflating the marker layout needs
            // one.
            if (fragment.context != null) {
                Account.getInstance(fragment.requireActivity()).getAccountByID(uid)
                val view = (fragment.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_view_custom_marker, null)
                val markerImageView = view.findViewById<AvatarShapeImageView>(
                    R.id.avatarImageView
                )
                // Here the avatar string is handed to a new thread for loading. This method adds
                // no marker for this index.
                Thread(
                    MarkerImageFallbackRunnable(
                        markerImageView,
                        view,
                        newLocation,
                        index,
                        uid,
                        value
                    )
                ).start()
            }
        }
        if (objAccount.getCurrentUser() != null && fragment.context != null) {
            // Only the signed-in user's own marker moves the camera. Each move increments
            // mapLoadCount, so a counter starting at 0 allows 20 follows.
            if (uid == objAccount.getCurrentUser().uid && fragment.mapLoadCount < 20) {
                val cameraPosition =
                    CameraPosition.Builder().target(pos).bearing(2.5f).tilt(90f).zoom(16f)
                        .build()
                val cu = CameraUpdateFactory.newCameraPosition(cameraPosition)
                // The animation runs for 900 ms with no completion callback.
                mMap!!.animateCamera(cu, 900, null)
                fragment.mapLoadCount++
                // get the user's location from the database
                val account = Account.getInstance(
                    fragment.requireActivity()
                ).getAccountByID(uid)
                // The pulse is centred on the location saved in the local account record, which
                // can differ from pos taken from the fb_Location.
                val latLngFromDB =
                    LatLng(account.location.latitude, account.location.longitude)

                // start the pulse animation at the user's location on the map using the PulseAnimationManager
                fragment.pulseAnimationManager!!.startPulseAnimation(latLngFromDB)
            }
        }
    }

    /**
     * Cancellations are ignored, so the current markers stay as they are.
     */
    override fun onCancelled(databaseError: DatabaseError) {}
}
