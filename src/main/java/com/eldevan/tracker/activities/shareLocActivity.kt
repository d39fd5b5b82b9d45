package com.eldevan.tracker.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.R
import com.eldevan.tracker.databinding.ActivityShareLocBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.eldevan.tracker.util.getAddress
import com.eldevan.tracker.util.viewUtils

/**
 * Shares the signed-in user's current position: its address is shown once geocoded, one button
 * sends the address with a maps link as text, the other opens that link in a maps app.
 */
class shareLocActivity : AppCompatActivity() {
    lateinit var binding: ActivityShareLocBinding
    private var latitude = 0.0
    private var longitude = 0.0
    private var address: String? = null

    /**
     * Receives a geocoded address, or a fallback text when none was found.
     */
    fun interface OnAddressFetchedListener {
        fun onAddressFetched(address: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareLocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        val gpsTracker = GPSTracker(this)
        latitude = gpsTracker.latitude
        longitude = gpsTracker.longitude
        getAddress(latitude, longitude, this, object : com.eldevan.tracker.util.OnAddressFetchedListener {
            override fun onAddressFetched(address: String) {
                this@shareLocActivity.address = address
                binding.textView28.text = address
            }
        })

        binding.imageView20.setOnClickListener { onBackPressed() }
        binding.cimgMyMapLocation.setOnClickListener {
            setAppOpenEnable(true)
            viewUtils.shareWith(
                this,
                getString(R.string.your_current_location_is) + " " + (address ?: "") + "\n" + mapsLink()
            )
        }
        binding.cimgSelectMap.setOnClickListener {
            setAppOpenEnable(true)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mapsLink())))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.Please_install_the_Google_Map_application, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun mapsLink(): String = "http://maps.google.com/maps?q=loc:$latitude,$longitude"

    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
    }

    /**
     * MenuActivity finished when it opened this screen, so back opens it again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }
}
