/*
 * Shows an incoming SOS alert with a pulsing sender avatar, the sender's name, a repeating
 * notification sound and a blinking camera torch for ten seconds. A CountDownTimer drives the
 * sound and the torch. Each one-second tick restarts the sound and either starts or stops a
 * background thread that toggles the torch through OnFlash and OffFlash. isOn and isBlinking are
 * one-element arrays shared by the timer, the blink thread and the lifecycle callbacks. The
 * location and dismiss taps stop the sound and timer, then open the emergency list or the home
 * screen, and onPause, onStop and onDestroy switch the torch off.
 */
package com.eldevan.tracker.activities.emergency

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.util.ConstantClasses
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class ReciveSosActivity : AppCompatActivity() {
    var profile_image: CircleImageView? = null
    var location: TextView? = null
    var dismiss: ConstraintLayout? = null
    var name: TextView? = null
    var message: TextView? = null
    var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    var camManager: CameraManager? = null
    /**
     * One-element array that the timer callbacks flip; it is true while a blink thread started by
     * the timer should be running.
     */
    var isBlinking = booleanArrayOf(false)
    var gender: String? = null
    var blinkThread: Thread? = null
    var message2: String? = null
    var handler = Handler()
    /**
     * Last torch state written by OnFlash or OffFlash, touched from both the blink thread and the
     * main thread.
     */
    var isOn = booleanArrayOf(false)
    var cameraId: String? = null

    // Toggles the torch every 100 ms until the thread is interrupted
    private fun BlinkMode() {
        blinkThread = object : Thread() {
            override fun run() {
                try {
                    // An interrupt usually arrives during sleep, which throws
                    // InterruptedException; the empty catch swallows it and run returns. With 100
                    // ms steps the torch comes on about five times a second.
                    while (!isInterrupted) {
                        sleep(100)
                        if (!isOn[0]) {
                            OnFlash()
                            isOn[0] = true
                        } else {
                            isOn[0] = false
                            OffFlash()
                        }
                    }
                } catch (e: Exception) {}
            }
        }
        blinkThread!!.start()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recive_sos)
        ConstantClasses.setStatusBar(this,false)
         dismiss = findViewById(R.id.dismiss)
        name = findViewById(R.id.textView31)
        message = findViewById(R.id.textView32)
        location = findViewById(R.id.location)
        profile_image = findViewById(R.id.profile_image)
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5f the avatar scales from 120% to
        // 100% around its centre and back, once a second each way.
        val scaleAnimation =
            ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 1, 0.5f, 1, 0.5f)
        scaleAnimation.duration = 1000
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        profile_image!!.startAnimation(scaleAnimation)
        camManager = getSystemService(CAMERA_SERVICE) as CameraManager
        // MediaPlayer.create returns null if the sound cannot be prepared, which is why later uses
        // check for null.
        mediaPlayer = MediaPlayer.create(this, R.raw.notification)
        Log.e(
            "TAG",
            "account: " + intent.getParcelableExtra<Parcelable>("account")
        )
        // Ten seconds at one-second ticks gives about ten onTick calls. Tick 1 starts a blink
        // thread. Tick 2 interrupts it, waits with join so no late OnFlash lands after the
        // OffFlash, and turns the torch off. Tick 3 starts a new thread, and so on, so the torch
        // flickers for one second and rests for the next.
        countDownTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                }

                if (isBlinking[0] == false) {
                    BlinkMode()
                    isBlinking[0] = true
                } else {
                    if (blinkThread != null) {
                        blinkThread!!.interrupt()
                        blinkThread!!.join()
                        OffFlash()
                   }
                    isBlinking[0] = false
                }
            }

            // Stops a running blink thread as a tick would. It stops and releases the sound only
            // if it is playing, so a player that has finished is left for releaseMediaPlayer in
            // onDestroy.
            override fun onFinish() {
                if (isBlinking[0]) {
                    blinkThread?.interrupt()
                    blinkThread?.join()
                    OffFlash()
                    isBlinking[0] = false
                }
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                   }
            }
        }
        countDownTimer!!.start()

        // notificationUtils sends "name"/"avatar"; HomeActivity sends the sender as "account".
        val sender = intent.getParcelableExtra<objAccount>("account")
        name?.setText(intent.getStringExtra("name") ?: sender?.name)
        Picasso.get().load(intent.getStringExtra("avatar") ?: sender?.avatar).into(profile_image)

        // Cancelling the timer prevents further ticks; a blink thread already running is stopped
        // by onPause and onStop once finish takes the activity off screen.
        location?.setOnClickListener {
            try {
                releaseMediaPlayer()
                countDownTimer?.cancel()
            } catch (e: Exception) {
            }
            val launchIntent = Intent(this, ListEmergencyActivity::class.java)
            startActivity(launchIntent)
            finish()
        }

        dismiss?.setOnClickListener {
            try {
                releaseMediaPlayer()
                countDownTimer?.cancel()
            }catch (e:Exception){
              }

            val launchIntent = Intent(this, HomeActivity::class.java)
            startActivity(launchIntent)
            finish()
        }



    }
    /**
     * Nulls the field after release, so a second call, say from a click handler and then
     * onDestroy, does nothing.
     */
    private fun releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
            }
            mediaPlayer?.release()
            mediaPlayer = null
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        releaseMediaPlayer()
        OffFlash()

    }

    /**
     * blinkThread is not cleared, so a later call interrupts and joins a thread that has already
     * ended, which returns at once.
     */
    override fun onStop() {
        super.onStop()
        if(blinkThread!=null){
            blinkThread!!.interrupt()
            blinkThread!!.join()
            OffFlash()
        }
    }
    override fun onPause() {
        super.onPause()
        if(blinkThread!=null){
            blinkThread!!.interrupt()
            blinkThread!!.join()
            OffFlash()
        }
    }
    /**
     * Exceptions other than CameraAccessException, such as an empty camera list, reach the caller;
     * on the blink thread they end the loop through its catch.
     */
    private fun OnFlash() {
            try {
                cameraId = camManager!!.cameraIdList[0]
                camManager!!.setTorchMode(cameraId!!, true)
                isOn[0] = true
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }

    }
    /**
     * Also catches IllegalArgumentException, which setTorchMode throws for a camera id without a
     * flash, so lifecycle callbacks can call this on such devices.
     */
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
}
