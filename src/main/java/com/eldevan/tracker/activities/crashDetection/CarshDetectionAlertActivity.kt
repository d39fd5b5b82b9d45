/*
 * Shows a crash alert for a user whose name, photo URL, coordinates and creation time arrive as
 * intent extras, while playing a notification clip and driving the camera torch for ten seconds. A
 * CountDownTimer runs the alarm: each one-second tick plays the sound and either starts or stops a
 * background thread that calls OnFlash and OffFlash. The one-element arrays isBlinking and isOn
 * carry blink and torch state between the timer callbacks and that thread. Tapping the location
 * view stops the alarm and opens the emergency list, and tapping dismiss stops it and forwards the
 * same extras to a detail screen. onPause cancels the timer and stops blinking, and onResume
 * restarts the countdown if it had been paused.
 */
package com.eldevan.tracker.activities.crashDetection

import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.eldevan.tracker.R
import com.eldevan.tracker.activities.emergency.ListEmergencyActivity
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class CarshDetectionAlertActivity : AppCompatActivity() {
    var camManager: CameraManager? = null
    var cameraId: String? = null
    var blinkThread: Thread? = null
    private var countDownTimer: CountDownTimer? = null
    private var timerStopped = false
    private var timerPaused = false
    var location: TextView? = null
    var dismiss: ConstraintLayout? = null
    var message: TextView? = null
    var name: TextView? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by the tick that starts a blink thread and cleared by the next tick or onFinish; only
     * the timer callbacks read or change it.
     */
    var isBlinking = booleanArrayOf(false)
    var profile_image: CircleImageView? = null
    var handler = Handler()
    var message2: String? = null
    /**
     * Torch state, written by the blink thread and also by OnFlash and OffFlash, which set it to
     * true or false themselves.
     */
    var isOn = booleanArrayOf(false)
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var userName: String = ""
    var userProfile: String = ""
    var timeCreate: Long = 0


    private fun BlinkMode() {
        // Toggles the torch every 100 ms until the thread is interrupted
        val thread = object : Thread() {
            override fun run() {
                try {
                    // An interrupt during sleep throws InterruptedException, which the outer catch
                    // absorbs and which ends the loop; the flag check covers an interrupt that
                    // arrives between sleeps.
                    while (!this.isInterrupted()) {
                        sleep(100)
                        if (!(isOn[0])) {
                            OnFlash()
                            isOn[0] = !isOn[0]
                        } else {
                            isOn[0] = !isOn[0]
                            OffFlash()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Kept so onTick, onFinish, onPause and onStop can interrupt and join this thread.
        blinkThread = thread
        thread.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_carsh_detection_alert)

        latitude = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("long", 0.0)
        // getStringExtra returns null for a missing key, and toString() on that null gives the
        // text "null" rather than throwing.
        userName = intent.getStringExtra("name").toString()
        userProfile = intent.getStringExtra("imgurl").toString()
        timeCreate = intent.getLongExtra("timeCreate", 0)

        dismiss = findViewById(R.id.dismiss)
        name = findViewById(R.id.textView31)
        message = findViewById(R.id.textView32)
        location = findViewById(R.id.location)
        profile_image = findViewById(R.id.profile_image)
        camManager = getSystemService(CAMERA_SERVICE) as CameraManager
        mediaPlayer = MediaPlayer.create(this, R.raw.notification)
        val account = intent.getParcelableExtra<Parcelable>("account")
        Log.e("TAG", "account: $account")

        // 10000 ms total at 1000 ms intervals, so about ten ticks: tick one starts blinking, tick
        // two stops it, tick three starts it again, and so on.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(l: Long) {
                val seconds = l / 1000
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                }
                if (!(isBlinking[0])) {
                    BlinkMode()
                    isBlinking[0] = true
                } else {
                    // join waits for the thread to leave its loop, so OffFlash runs after the
                    // thread's last torch call and the torch ends up off.
                    if (blinkThread != null) {
                        blinkThread!!.interrupt()
                        blinkThread!!.join()
                        OffFlash()
                    }
                    isBlinking[0] = false

                }
            }

            // Runs only if the timer was not cancelled. Setting timerStopped keeps onPause from
            // marking a finished alarm as paused.
            override fun onFinish() {
                timerStopped = true
                if (blinkThread != null) {
                    blinkThread!!.interrupt()
                    blinkThread!!.join()
                    OffFlash()
                }
                isBlinking[0] = false
                releaseMediaPlayer()
            }
        }.start()
        if (name != null) {
            name!!.text = intent.getStringExtra("name")
        }
        Picasso.get().load(intent.getStringExtra("imgurl")).into(profile_image)
        if (message != null) {
            message!!.text = intent.getStringExtra("name") + " Detect the Crash Please reached Soon"
        }
        if (location != null) {
            // Silences and cancels the alarm before leaving. timerStopped stops onResume from
            // restarting it, and onPause stops any running blink thread once this screen is left.
            location!!.setOnClickListener {
                try {
                    releaseMediaPlayer()
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                        timerStopped = true
                    }
                } catch (e: Exception) {
                }

                startActivity(
                    Intent(
                        this@CarshDetectionAlertActivity,
                        ListEmergencyActivity::class.java
                    )
                )
                finish()
            }
        }
        if (dismiss != null) {
            // Same shutdown as the location tap, but the activity stays open; the extras are
            // re-read from the launching intent with the same defaults.
            dismiss!!.setOnClickListener {
                try {
                    releaseMediaPlayer()
                    if (countDownTimer != null) {
                        countDownTimer!!.cancel()
                        timerStopped = true
                    }
                } catch (e: Exception) {
                }
                startActivity(
                    Intent(
                        this@CarshDetectionAlertActivity,
                        CrashDetailActivity::class.java
                    ).putExtra("name", intent.getStringExtra("name"))
                        .putExtra("timeCreate", intent.getLongExtra("timeCreate", 0))
                        .putExtra("imgurl", intent.getStringExtra("imgurl"))
                        .putExtra("lat", intent.getDoubleExtra("lat", 0.0))
                        .putExtra("long", intent.getDoubleExtra("long", 0.0))
                )
            }
        }
    }

    /**
     * Setting the field to null afterwards turns repeated calls from the listeners, onFinish and
     * onDestroy into no-ops.
     */
    private fun releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Repeats the blink shutdown; joining a thread that has already ended returns at once.
     */
    override fun onStop() {
        super.onStop()
        if (blinkThread != null) {
            blinkThread!!.interrupt()
            blinkThread!!.join()
            OffFlash()
        }
    }

    override fun onResume() {
        super.onResume()
        // timerPaused is set only by onPause, and start() restarts the full ten seconds, not the
        // time that was left.
        if (timerPaused && countDownTimer != null) {
            timerPaused = false
            countDownTimer!!.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // The timerStopped check keeps an alarm that finished or was stopped by a tap from being
        // revived by onResume.
        if (countDownTimer != null && !timerStopped) {
            countDownTimer!!.cancel()
            timerPaused = true
        }
        if (blinkThread != null) {
            blinkThread!!.interrupt()
            blinkThread!!.join()
            OffFlash()
        }
    }

    private fun OnFlash() {
        try {
            // Always uses the first id in cameraIdList, read again on each call.
            cameraId = camManager!!.cameraIdList[0]
            camManager!!.setTorchMode(cameraId!!, true)
            isOn[0] = true
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    private fun OffFlash() {
        try {
            cameraId = camManager!!.cameraIdList[0]
            camManager!!.setTorchMode(cameraId!!, false)
            isOn[0] = false
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
