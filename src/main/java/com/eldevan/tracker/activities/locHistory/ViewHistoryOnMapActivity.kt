/*
 * Plays back a list of stored locations on a map. The list and a ddMMyyyy date string come from
 * intent extras, and the toolbar shows that date, or today's date when it cannot be parsed. Once
 * the map is ready, each point gets a numbered marker, and dotted lines join consecutive points. A
 * seek bar is then sized to the number of points; moving it raises the chosen marker above the
 * others and pans the camera to it. markerList keeps the markers in list order, so a seek bar
 * position doubles as a marker index.
 */
package com.eldevan.tracker.activities.locHistory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eldevan.tracker.R
import com.eldevan.tracker.databinding.ActivityViewHistoryOnMapBinding
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.patternFormatDateTime
import com.eldevan.tracker.util.timeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.xw.repo.BubbleSeekBar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ViewHistoryOnMapActivity : AppCompatActivity(), OnMapReadyCallback {
    lateinit var binding: ActivityViewHistoryOnMapBinding
    private lateinit var selectedDate: String
    private lateinit var locationList: List<fb_Location>
    private lateinit var googleMap: GoogleMap
    private val markerList = mutableListOf<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewHistoryOnMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        binding.imvBack.setOnClickListener {
            onBackPressed()
        }

        // Lấy dữ liệu từ Intent
        val intent = intent
        // Missing extras become an empty string and an empty list, so later code never sees null;
        // an empty date fails to parse below, and an empty list draws nothing.
        selectedDate = intent.getStringExtra("selectedDate").orEmpty()
        locationList = intent.getParcelableArrayListExtra<fb_Location>("locationList").orEmpty()

        val inputFormat = SimpleDateFormat("ddMMyyyy", Locale.getDefault())
        val displayFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        // Today's date is shown first as a fallback and is overwritten only if selectedDate
        // parses.
        val currentDate = displayFormat.format(Date())

        // Hiển thị tiêu đề
        binding.toolbarHistoryLocation.text = currentDate

        // Khởi tạo bản đồ
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapPeople) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.bubbleSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Until onMapReady fills markerList it is empty, so the bounds check in
                // updateMarkerPosition ignores early calls and the uninitialised googleMap is
                // never touched.
                updateMarkerPosition(progress)
            }

            override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                // Không cần xử lý
            }

            override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                // Không cần xử lý
            }
        })



        // Chuyển đổi ngày được chọn sang định dạng hiển thị
        try {
            // Re-renders the ddMMyyyy string with a short month name; a string that does not match
            // throws ParseException and leaves the fallback title in place.
            val date = inputFormat.parse(selectedDate)
            val formattedDate = displayFormat.format(date!!)
            Log.d("TAG", "Formatted Date: $formattedDate")
            binding.toolbarHistoryLocation.text = formattedDate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // googleMap is assigned only here, so every drawing step below relies on it having been
        // set first.
        if (locationList.isNotEmpty()) {
            addMarkersToMap(locationList)
            setupPolyline()
            // Zoom 18 starts the view close in on the first recorded point.
            setCameraPosition(locationList[0])

            // The bar runs from 0 to size - 1, matching updateMarkerPosition, one
            // step per marker.
            binding.bubbleSeekBar.configBuilder
                .max((locationList.size - 1).toFloat())
                .min(0f)
                .sectionCount(locationList.size - 1)
                .build()
        } else {
            Log.e("TAG", "Location List is null")
        }

    }

    private fun addMarkersToMap(locationList: List<fb_Location>) {
        // The counter is 1-based, so the first point's marker reads 1 while its index in
        // markerList is 0.
        var count = 0
        for (location in locationList) {
            count++
            val latLng = LatLng(location.latitude, location.longitude)

            val inflater = layoutInflater
            // A fresh view is inflated for each point because each one is drawn into its own
            // bitmap with its own number; it is never attached to a window.
            val customView = inflater.inflate(R.layout.item_view_custom_marker_history, null)
            val textNumberMarker = customView.findViewById<TextView>(R.id.txt_number_marker)
            textNumberMarker.text = count.toString()

            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromView(customView)))
                .title(
                    timeUtils.convertMillisecondToStringFormat(
                        location.timeUpdate,
                        patternFormatDateTime.hh_mm_a
                    )
                )

            val marker = googleMap.addMarker(markerOptions)
            // Markers are appended in locationList order, which lets a seek bar position address
            // them by index; a null result from addMarker is skipped.
            marker?.let { markerList.add(it) }
        }
    }

    private fun setupPolyline() {
        // Each consecutive pair becomes its own two-point dotted polyline. n points give n - 1
        // segments, so 4 points give 3, and 0 or 1 points give none because the range is empty.
        for (i in 0 until locationList.size - 1) {
            val startLatLng = LatLng(locationList[i].latitude, locationList[i].longitude)
            val endLatLng = LatLng(locationList[i + 1].latitude, locationList[i + 1].longitude)
            val polylineOptions = PolylineOptions()
                .add(startLatLng, endLatLng)
                .width(15f)
                .color(getColor(R.color.appcol))
            polylineOptions.pattern(listOf(Dot(), Gap(10f)))
            googleMap.addPolyline(polylineOptions)
        }
    }

    private fun setCameraPosition(location: fb_Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
    }

    private fun updateMarkerPosition(progress: Int) {
        // Values outside the marker indices are ignored.
        if (progress >= 0 && progress < markerList.size) {
            markerList.forEachIndexed { index, marker ->
                if (index == progress) {
                    // Only the selected marker gets the higher zIndex, so it draws on top where
                    // markers overlap; resetting the rest to 0 clears the previous selection.
                    marker.zIndex = 1.0f
                } else {
                    marker.zIndex = 0.0f
                }
            }
            val marker = markerList[progress]
            // newLatLng pans without changing the current zoom.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // The view is detached, so it is measured with UNSPECIFIED specs to take its natural size,
        // then laid out at that size before drawing. A zero measured width or height would make
        // createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
