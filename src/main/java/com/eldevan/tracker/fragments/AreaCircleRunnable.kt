/*
 * Draws one filled circle on the shared map around a given point, with the radius taken from the
 * fragment's area list entry at the same index.
 */
package com.eldevan.tracker.fragments

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.eldevan.tracker.R
import com.eldevan.tracker.fragments.MainFragment.Companion.mMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

internal class AreaCircleRunnable : Runnable {
    private val sydney: LatLng
    private val fragment: MainFragment
    private val index: Int

    constructor(sydney: LatLng, fragment: MainFragment, index: Int) {
        this.sydney = sydney
        this.fragment = fragment
        this.index = index
    }

    override fun run() {
        // The radius passes through Int to the Double that CircleOptions takes. The stroke is
        // transparent, so the 1-pixel width never shows and only the mapcolor fill marks the area.
        mMap!!.addCircle(
            CircleOptions().center(sydney).radius(fragment.areaListFB!![index]!!.radius.toInt()
                .toDouble())
                .fillColor(ContextCompat.getColor(fragment.requireContext(), R.color.mapcolor))
                .strokeColor(Color.TRANSPARENT)
                .strokeWidth(1f)
        )
    }
}
