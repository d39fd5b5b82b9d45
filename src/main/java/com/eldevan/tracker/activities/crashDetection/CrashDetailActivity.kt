/*
 * Fills every view once in onCreate from the intent extras, and only the address arrives later,
 * when getAddress calls back into the listener.
 */
package com.eldevan.tracker.activities.crashDetection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.eldevan.tracker.R
import com.eldevan.tracker.databinding.ActivityCrashDetailBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.OnAddressFetchedListener
import com.eldevan.tracker.util.getAddress
import com.eldevan.tracker.util.timeUtils

/**
 * Details of a detected crash, from the extras CarshDetectionAlertActivity forwards: whose crash
 * (name, imgurl), when (timeCreate) and where (lat, long, shown as an address).
 */
class CrashDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityCrashDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrashDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        val name = intent.getStringExtra("name")
        // A missing name leaves just the label followed by a space.
        binding.tvDetailsOf.text = getString(R.string.Details_of) + " " + (name ?: "")
        binding.tvNeedsHelp.text = getString(R.string.crash_detected)
        // A missing timeCreate falls back to 0 milliseconds, which getTimeAgo then measures from.
        binding.tvTime.text = timeUtils.getTimeAgo(intent.getLongExtra("timeCreate", 0))
        Glide.with(this)
            .load(intent.getStringExtra("imgurl"))
            .placeholder(R.color.colorLine)
            .error(R.drawable.no_avatar)
            .into(binding.imvAvatar)
        // Missing coordinates fall back to 0.0, 0.0, and that point is still looked up.
        getAddress(
            intent.getDoubleExtra("lat", 0.0),
            intent.getDoubleExtra("long", 0.0),
            this,
            object : OnAddressFetchedListener {
                override fun onAddressFetched(address: String) {
                    // Until this callback runs, tvAddress keeps whatever text the layout gives it.
                    binding.tvAddress.text = address
                }
            })

        binding.imvBack.setOnClickListener { finish() }
    }
}
