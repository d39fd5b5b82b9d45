/*
 * Draws a pulsing circle on the map at a point. The radius grows from 0 to 100 metres over one
 * second while the fill fades out and shifts from red to blue. Each call to startPulseAnimation
 * first tears down the previous circle and animator, then builds new ones. An update listener
 * resizes and recolours the circle, and an end listener restarts the animator, so the pulse loops
 * until the next call. calculatePulseRadius uses none of this state.
 */
package com.eldevan.tracker.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import kotlin.math.pow

class PulseAnimationManager(private val mMap: GoogleMap) {
    private var mPulseCircle: Circle? = null
    private var mPulseEffectAnimator: ValueAnimator? = null
    private val mPulseEffectColor = Color.argb(128, 255, 0, 0)


    /**
     * The result halves for each zoom step above 12 and doubles for each step below: zoom 12 gives
     * 1 × 130 × 15 = 1950, and zoom 13 gives 975.
     */
    fun calculatePulseRadius(zoomLevel: Float): Double {
        return 2.0.pow((12 - zoomLevel).toDouble()) * 130 * 15
    }

    fun startPulseAnimation(latLng: LatLng?) {
        mPulseCircle?.remove()
        // Listeners are removed before end() so that the end listener does not restart the
        // animator that is being replaced.
        mPulseEffectAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            end()
        }

        // A null point only clears the old pulse and draws nothing new.
        latLng?.let { center ->
            mPulseEffectAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
                startDelay = 100
                duration = 1000
                interpolator = AccelerateDecelerateInterpolator()
            }

            mPulseCircle = mMap.addCircle(
                CircleOptions()
                    .center(center)
                    .radius(0.0)
                    .strokeWidth(0f)
                    .fillColor(mPulseEffectColor)
            )

            mPulseEffectAnimator?.addUpdateListener { animation ->
                mPulseCircle?.let { circle ->

                    val progress = animation.animatedFraction
                    // At progress 0.5 the colour is (127, 0, 127) with alpha 64, and alpha falls
                    // from 128 to 0 as the circle grows.
                    val newColor = interpolateColors(Color.RED, Color.BLUE, progress)
                    circle.fillColor = Color.argb(
                        (128 * (1 - progress)).toInt(),
                        Color.red(newColor),
                        Color.green(newColor),
                        Color.blue(newColor)
                    )

                    // animatedValue runs from 0 to 100 and is used directly as the circle radius
                    // in metres.
                    val radius = animation.animatedValue as Float
                    circle.radius = radius.toDouble()
                }
            }

            mPulseEffectAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mPulseEffectAnimator!!.startDelay = 100
                    mPulseEffectAnimator!!.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    mPulseEffectAnimator!!.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            mPulseEffectAnimator?.start()
        }
    }

    /**
     * Blends each channel linearly and drops alpha, so the result is opaque and the caller applies
     * its own alpha.
     */
    private fun interpolateColors(colorStart: Int, colorEnd: Int, fraction: Float): Int {
        val start = colorStart
        val end = colorEnd

        val a = 1 - fraction
        val r = (Color.red(start) * a + Color.red(end) * fraction).toInt()
        val g = (Color.green(start) * a + Color.green(end) * fraction).toInt()
        val b = (Color.blue(start) * a + Color.blue(end) * fraction).toInt()

        return Color.rgb(r, g, b)
    }
}
