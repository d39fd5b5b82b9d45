/*
 * Shows a list of location records as rows, each with a styled, non-interactive map marker, a
 * formatted time and a looked-up street address, and opens a detail screen when a row is tapped.
 * Each ViewHolder owns a main-thread coroutine scope and a channel. bind sends the record into the
 * channel, and a consumer loop started in init looks up the address on the IO dispatcher and
 * writes the first address line into the row. onRecycled cancels every coroutine in that scope,
 * including the consumer loop.
 */
package com.fenrato.numberfinder.mobilenumberlocator.activities.locHistory

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.locHistory.LocationHistoryDetailActivity
import com.eldevan.tracker.databinding.ItemHsitoryListBinding
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.patternFormatDateTime
import com.eldevan.tracker.util.timeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationAdapter(private var locationList: List<fb_Location>, private val context: Context) :
    RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHsitoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = locationList[position]
        holder.bind(currentItem)
        // The detail activity reads the coordinates and timestamp from the extras "lat", "long"
        // and "time".
        holder.itemView.setOnClickListener {
            val intent = Intent(context,LocationHistoryDetailActivity::class.java)
            intent.putExtra("lat" , locationList.get(position).latitude)
            intent.putExtra("long" , locationList.get(position).longitude)
            intent.putExtra("time" , locationList.get(position).timeUpdate)
            context.startActivity(intent)
        }

    }

    /**
     * Replaces the whole list and redraws every row, because no per-item change information is
     * computed.
     */
    fun updateData(newData: List<fb_Location>) {
        this.locationList = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return locationList.size
    }

    class ViewHolder(private val binding: ItemHsitoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This scope is separate for each holder and runs on the main thread, so the code inside
         * can touch views directly.
         */
        private val coroutineScope = CoroutineScope(Dispatchers.Main)
        /**
         * The channel is created without a capacity, so it buffers nothing. A send waits until the
         * consumer loop takes the item, which happens only after that loop has finished any
         * earlier lookup.
         */
        private val channel = Channel<fb_Location>()

        init {
            // Resolves addresses one at a time, in the order items are bound.
            coroutineScope.launch {
                for (position in channel) {
                    val currentLatLong = withContext(Dispatchers.IO) {
                        getAddressFromLocation(position.latitude, position.longitude)
                    }
                    updateUI(currentLatLong)
                }
            }
        }

        fun bind(locationData: fb_Location) {
            coroutineScope.launch {
                // Because the send waits for the consumer, the time text is set only after the
                // consumer has accepted this record.
                channel.send(locationData)
                updatePositionAndTime(locationData)
            }

            // These lifecycle calls are made on every bind, with no saved state, before the map is
            // requested.
            binding.mapFragment.onCreate(null)
            binding.mapFragment.onResume()
            try {
                MapsInitializer.initialize(binding.root.context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This callback and the next one both wait for the same map. One sets the style from
            // the raw resource, and the other places the camera and the marker.
            binding.mapFragment.getMapAsync { googleMap ->
                val mapStyle = MapStyleOptions.loadRawResourceStyle(binding.root.context,R.raw.map_style)
                googleMap.setMapStyle(mapStyle)
            }

            val lat = LatLng(locationData.latitude, locationData.longitude)
            binding.mapFragment.getMapAsync { googleMap ->
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lat, 19f))
                // Clearing the map first removes the marker left by a previously bound record when
                // the holder is reused.
                googleMap.clear()
                googleMap.addMarker(MarkerOptions().position(lat))
                googleMap.uiSettings.setAllGesturesEnabled(false)
            }

            // Tapping toggles the details section. The view rotates to 270 degrees while the
            // section is shown and to 90 degrees while it is hidden. The listener is set again on
            // each bind.
            binding.longitudeTextView.setOnClickListener {
                if (binding.constraintLayout21.visibility == View.VISIBLE) {
                    binding.constraintLayout21.visibility = View.GONE
                    binding.longitudeTextView.rotation = 90f
                } else {
                    binding.longitudeTextView.rotation = 270f
                    binding.constraintLayout21.visibility = View.VISIBLE
                }
            }
        }

        /**
         * A null address sets the text to null, which clears the field instead of leaving the
         * previous row's address.
         */
        private suspend fun updateUI(currentLatLong: Address?) {
            withContext(Dispatchers.Main) {
                binding.latitudeTextView.text = currentLatLong?.getAddressLine(0)
            }
        }

        private fun updatePositionAndTime(locationData: fb_Location) {
            binding.timeUpdateTextView.text = timeUtils.convertMillisecondToStringFormat(
                locationData.timeUpdate,
                patternFormatDateTime.hh_mm_a
            )
        }

        fun onRecycled() {
            coroutineScope.coroutineContext.cancelChildren()
        }

        /**
         * Asks the geocoder for at most one result and returns it. It returns null when the
         * geocoder finds nothing or throws an IOException, and any other exception passes to the
         * caller. It is called on the IO dispatcher because the lookup blocks.
         */
        fun getAddressFromLocation(latitude: Double, longitude: Double): Address? {
            try {
                val geocoder = Geocoder(binding.root.context, Locale.getDefault())
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    return addresses[0]
                }
            } catch (e: IOException) {
                Log.e("LocationRepository", "Error getting address from location", e)
            }
            return null
        }
    }

}
