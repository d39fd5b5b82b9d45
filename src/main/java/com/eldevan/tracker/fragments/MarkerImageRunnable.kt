/*
 * LocationValueListener starts this on a new Thread in its branch where the avatar value is
 * exactly "null".
 */
package com.eldevan.tracker.fragments

import android.view.View
import com.eldevan.tracker.fragments.MainFragment.GetImageFromURL
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.views.AvatarShapeImageView

internal class MarkerImageRunnable(private val markerImageView: AvatarShapeImageView, private val customMarkerView: View, private val newLocation: fb_Location?, private val index: Int, private val uid: String, private val avatarGps: String) :
    Runnable {

    override fun run() {
        // It passes the marker view, location, index and uid to GetImageFromURL and executes it
        // with avatarGps, which is "null" on that path.
        GetImageFromURL(
            markerImageView,
            customMarkerView,
            newLocation!!,
            index,
            uid
        ).execute(avatarGps)
    }
}
