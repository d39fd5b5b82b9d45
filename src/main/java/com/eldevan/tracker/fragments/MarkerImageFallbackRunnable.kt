/*
 * LocationValueListener starts this on a new Thread when the avatar value isn't "null".
 */
package com.eldevan.tracker.fragments

import android.view.View
import com.eldevan.tracker.fragments.MainFragment.GetImageFromURL
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.views.AvatarShapeImageView

// Runnable used when the avatar value is not "null"
internal class MarkerImageFallbackRunnable(private val markerImageView: AvatarShapeImageView, private val customMarkerView: View, private val newLocation: fb_Location?, private val index: Int, private val uid: String, private val avatarGps: String) :
    Runnable {

    override fun run() {
        // It hands the marker view, location, index and uid to the fragment's GetImageFromURL and
        // executes it with the avatar string. The location is non-null here because the caller
        // returns early on null.
        GetImageFromURL(
            markerImageView,
            customMarkerView,
            newLocation!!,
            index,
            uid
        ).execute(avatarGps)
    }
}
