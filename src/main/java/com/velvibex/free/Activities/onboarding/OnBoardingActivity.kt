/*
 * Runs the first-launch onboarding: it shows pager pages with indicator dots and switches between
 * next and done controls, then sends the user on to the runtime-permission screen. onCreate starts
 * the optional full-screen native ad load first, reads the launch extra, then sets up the pager
 * and the click handlers. fragmentDestination is shared by the next button and the page listener,
 * so button taps and swipes move from the same page index. Tapping done records that the app has
 * started, opens the permission activity and finishes this one.
 */
package com.velvibex.free.Activities.onboarding

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.onboarding.OnBoardingThreePagerAdapter
import com.eldevan.tracker.activities.permission.RunTimePemissionActivity
import com.eldevan.tracker.ads.loadNativeAD
import com.eldevan.tracker.databinding.ActivityOnboardingOneBinding
import com.eldevan.tracker.util.timeUtils
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.getBaseConfig
import com.brameno.phonetrackerapp.util.hideNavigationBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingActivity : BaseClass() {
    lateinit var binding: ActivityOnboardingOneBinding
    /**
     * Reads values the config already holds; nothing in this class fetches or activates new
     * values.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    var isIncomingFromSplash = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideNavigationBar(this)
        loadFullScreenNativeAds()
        // Is false when the launching intent has no such extra.
        isIncomingFromSplash = intent.getBooleanExtra("SplashNumber", false)

        initViews()
        handleClicks()
    }

    private fun initViews() {
        val pagerAdapter =
            OnBoardingThreePagerAdapter(
                this@OnBoardingActivity,
                supportFragmentManager
            )
        binding.viewPager.adapter = pagerAdapter
        // Must run after the adapter is set, because it sizes the dots from the adapter's page
        // count; before that the count falls back to 0.
        setupIndicatorDots()
    }

    private fun handleClicks() {
        binding.tvNext.setOnClickListener {
            // Advances from the page last reported by onPageSelected. For example, on page 0 a tap
            // sets the index to 1, and the listener then confirms 1 once the pager selects it.
            fragmentDestination += 1
            binding.viewPager.currentItem = fragmentDestination
        }
        binding.tvDone.setOnClickListener {
            // The flag is set before navigating, and finish() drops onboarding from the back
            // stack.
            getBaseConfig(this).appStarted = true
            startActivity(Intent(this, RunTimePemissionActivity::class.java))
            finish()
        }
    }

    private fun setupIndicatorDots() {
        // With no adapter the count is 0, so no dots are built and the listener loops over
        // nothing.
        val dotsCount = binding.viewPager.adapter?.count ?: 0
        val dots = arrayOfNulls<ImageView>(dotsCount)
        for (i in 0 until dotsCount) {
            dots[i] = ImageView(this)
            // The pager opens on page 0, so only the first dot starts as selected.
            dots[i]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (i == 0) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_unselected
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dp, so spacing varies with screen density.
            params.setMargins(8, 0, 8, 0)
            binding.indicatorLayout.addView(dots[i], params)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

                Log.d(
                    "tutorialNative",
                    "--------------------------------------$position"
                )
                // Every dot is repainted on each selection, so exactly one dot matches the current
                // position.
                for (i in 0 until dotsCount) {
                    dots[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@OnBoardingActivity,
                            if (i == position) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_unselected
                        )
                    )
                }
                Log.d(
                    "TAG",
                    "onPageSelected:position  $position number of Pages $dotsCount"
                )
                // Last page shows "done" instead of "next"
                if (position + 1 == dotsCount) {
                    // With three pages, position 2 gives 2 + 1 == 3, which triggers this branch.
                    beGone(binding.tvNext)
                    beVisible(binding.tvDone)
                } else {
                    beGone(binding.tvDone)
                    beVisible(binding.tvNext)
                }


                Log.e("TAG", "onPageSelected: $position")
                // This checks a fixed index rather than dotsCount, so the header and dots hide on
                // page 2 whatever the page count is.
                if (position == 2) {
                    beGone(binding.linearLayout5)
                    beGone(binding.indicatorLayout)
                } else {
                    beVisible(binding.linearLayout5)
                    beVisible(binding.indicatorLayout)
                }
                // Keeps the shared index equal to the visible page, so a later next tap continues
                // from a swiped-to page.
                fragmentDestination = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.d("TAG42", "onPageScrollStateChanged: ")
            }
        })
    }

    private fun loadFullScreenNativeAds() {
        var load = remoteConfig["nativeFullScreen"]
        // asBoolean yields false when the key has no value, and then no ad request is made.
        var showAds = load.asBoolean()
        Log.e("nativeFullScreen", "loadFullScreenNativeAds: $showAds")
        if (showAds) {
            // When there is no network, neither ad unit is requested.
            if (timeUtils.isNetworkAvailable(this)) {
                loadNativeAD(this, getString(R.string.native_full_screen_high)) {
                    if (it != null) {
                        Log.d("nativeFullScreen", "native ad is not null")
                        // The ad is stored on a main-thread coroutine. The assignment is skipped
                        // if the shared holder is null.
                        CoroutineScope(Dispatchers.Main).launch {
                            AppController.onBoardNativeFullScreen?.value = it
                            Log.e("nativeFullScreen", "loadFullScreenNativeAds: ")
                        }
                    } else {
                        // Fall back to the low-priority ad unit
                        loadNativeAD(
                            this@OnBoardingActivity, getString(R.string.native_full_screen_low)
                        ) {
                            // Second and last attempt. If this unit also returns null, the result
                            // is only logged and the shared holder stays unchanged.
                            if (it != null) {
                                Log.d("nativeFullScreen", "native ad is not null")
                                CoroutineScope(Dispatchers.Main).launch {
                                    AppController.onBoardNativeFullScreen?.value = it
                                    Log.e("nativeFullScreen", "loadFullScreenNativeAds: ")
                                }
                            } else {
                                Log.d("NativeAdCallBackSplash", "native ad is null $it")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the current page. It is written by the next button and by onPageSelected.
     */
    var fragmentDestination: Int = 0


}
