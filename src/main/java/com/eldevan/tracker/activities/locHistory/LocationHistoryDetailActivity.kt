/*
 * Shows one saved location point in detail. The coordinates and timestamp arrive as intent extras.
 * A map marker is placed at the point once the map is ready, and the time and date labels are
 * filled at once. The street address is looked up by reverse geocoding on a background thread, and
 * its parts are written to the views on the main thread when a result arrives. The extras must be
 * read in onCreate before onMapReady and the geocoding coroutine use the fields, which both force
 * non-null.
 */
package com.eldevan.tracker.activities.locHistory

import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.eldevan.tracker.R
import com.eldevan.tracker.databinding.ActivityLocationHistoryDetailBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.patternFormatDateTime
import com.eldevan.tracker.util.timeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocationHistoryDetailActivity : AppCompatActivity() , OnMapReadyCallback{
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var timeUpate: Long? = 0
    lateinit var binding: ActivityLocationHistoryDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this,true)

        // getDoubleExtra and getLongExtra return the given default instead of null when a key is
        // missing, so these fields are never null afterwards and the later !! calls hold; a
        // missing extra gives the point 0.0, 0.0 and time 0.
        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("long", 0.0)
        timeUpate = intent.getLongExtra("time", 0)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapPeople) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.imvBack.setOnClickListener {
            onBackPressed()
        }
        // lifecycleScope runs this coroutine on the main dispatcher, so the view updates below run
        // on the UI thread after the IO work returns, and the job is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            // A null result (no match or an IOException) skips the block, and the address views
            // keep whatever the layout gives them.
            getAddressFromLocation(latitude!!, longitude!!)?.also { address ->
                binding.adressTitle.text = address.subLocality
                binding.fullAdress.text = address.getAddressLine(0)
                binding.pinCode.text = address.postalCode
                binding.city.text = address.locality
                binding.state.text = address.adminArea
                binding.country.text = address.countryName
            }
        }

        binding.time.text = timeUtils.convertMillisecondToStringFormat(timeUpate!!,patternFormatDateTime.hh_mm_a)
        binding.date.text =convertLongToDate(timeUpate!!)
    }
    /**
     * Formats with the device's default locale and time zone; any exception is printed and yields
     * an empty string.
     */
    fun convertLongToDate(timestamp: Long): String {
       return try {
            val date = Date(timestamp)
            val sdf = SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault())
            sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Works like convertLongToDate, but gives 24-hour hours, minutes and seconds.
     */
    fun convertLongToTime(timestamp: Long): String {
      return try {
            val date = Date(timestamp)
            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            sdf.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    suspend fun getAddressFromLocation(latitude: Double, longitude: Double): Address? {
        // Geocoder lookups block on I/O, so the work moves to the IO dispatcher and the suspend
        // function resumes the caller with the result.
        return withContext(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(this@LocationHistoryDetailActivity, Locale.getDefault())
                // Asks for at most one result, so only the first match is returned; a null or
                // empty list maps to null.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    addresses[0]
                } else {
                    null
                }
            } catch (e: IOException) {
                Log.e("LocationRepository", "Error getting address from location", e)
                null
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val location = LatLng(latitude!!, longitude!!)
        val markerOptions = MarkerOptions().position(location)
        googleMap.addMarker(markerOptions.title("You are here at  " + timeUtils.convertMillisecondToStringFormat(timeUpate!!,patternFormatDateTime.hh_mm_a) ))
        // Zoom 15 frames the single marker at street level; moveCamera jumps there without
        // animating.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15F))
    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
