package com.eldevan.tracker.activities.crashDetection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.util.ConstantClasses;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public class MessageDisplayActivity extends AppCompatActivity {
    ConstraintLayout imaOk;
    TextView timer;
    TextView loc;
    MediaPlayer mediaPlayer;
    String message;
    private CountDownTimer countDownTimer;
    boolean imOkbool = false;
    boolean[] isOn = {false};
    boolean[] isBlinking = {false};
    Handler handler = new Handler();
    CameraManager camManager = null;
    String cameraId = null;
    SharedPreferences sharedPreferences;
    String myText;
    Thread blinkThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_display);
        ConstantClasses.setStatusBar(this, false);
        imaOk = findViewById(R.id.imOk);
        timer = findViewById(R.id.timer);
        loc = findViewById(R.id.currentloc);
        mediaPlayer = MediaPlayer.create(this, R.raw.notification);
        mediaPlayer.start();
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        myText = sharedPreferences.getString("myKey", "");

        camManager = (CameraManager) this.getSystemService(Context.CAMERA_SERVICE);

        if (!isBlinking[0]) {

            BlinkMode();
            isBlinking[0] = true;

        } else {
            if (blinkThread != null) {
                blinkThread.interrupt(); // Interrupt the thread when stopping
                OffFlash();
            }

            isBlinking[0] = false;

        }


        // Counts 30 seconds in 1-second steps; onTick shows whole seconds left, so 29,500 ms left
        // displays 29.
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText(String.format("%d \n", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (!imOkbool) {
                    FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
                    // Asks for a single fix at balanced power accuracy; the token never reports
                    // cancellation, so the request runs until it succeeds or fails.
                    locationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, new CancellationToken() {
                                @Override
                                public boolean isCancellationRequested() {
                                    return false;
                                }

                                @Override
                                public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                                    return null;
                                }
                            })
                            .addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // The help request goes out whether or not a location fix
                                    // comes back, since the request does not take the fix.
                                    sendHelpRequest();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    sendHelpRequest();
                                }
                            });
                }
            }
        }.start();

        // Releasing the player and cancelling the timer before finish keeps the sound from playing
        // on and keeps onFinish from firing after the screen is gone.
        imaOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imOkbool = true;
                releaseMediaPlayer();
                countDownTimer.cancel();
                startActivity(new Intent(MessageDisplayActivity.this, HomeActivity.class));
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back navigation closes the screen without cancelling the timer, so this cancel keeps
        // onFinish from sending an alert after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        releaseMediaPlayer();
    }

    /**
     * Both location outcomes lead here; the callback shows a success or error toast and closes the
     * screen either way.
     */
    private void sendHelpRequest() {
        pre_Safety.sendCrashAlert(MessageDisplayActivity.this, new pre_Safety.iCrashAlert() {
            @Override
            public void onResultCrash(boolean isSuccess, String message) {
                if (isSuccess) {
                    Toast.makeText(MessageDisplayActivity.this, R.string.Successfully_informed_everyone_in_your_family, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MessageDisplayActivity.this, R.string.Error_please_try_again_later, Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        });
    }

    private void releaseMediaPlayer() {
        // Setting the field to null after release makes repeat calls do nothing, which matters
        // because the tap and back paths release the player and onDestroy calls this again.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void BlinkMode() {
        // Each pass sleeps 100 ms and then flips the torch, so one on-off cycle takes about 200
        // ms. An interrupt during the sleep throws InterruptedException, and one between passes
        // fails the loop test; either way the loop ends, and the empty catch ends it on any other
        // exception too.
        blinkThread = new Thread() {
            @Override
            public void run() {
                try {

                    while (!Thread.currentThread().isInterrupted()) {
                        sleep(100);

                        if (!isOn[0]) {
                            OnFlash();
                            isOn[0] = true;
                        } else {
                            isOn[0] = false;
                            OffFlash();
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        blinkThread.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseMediaPlayer();
        finish();

    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause has already ended the loop by the time onStop runs, so the join returns at once
        // and OffFlash only switches the torch off again.
        if (blinkThread != null) {
            blinkThread.interrupt(); // Interrupt the thread when stopping
            joinBlinkThread();
            OffFlash();
        }
    }

    /**
     * Waits for the interrupted blink loop to end, so it cannot switch the torch on after OffFlash.
     */
    private void joinBlinkThread() {
        try {
            blinkThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the blink loop again if it was stopped while the screen was in the background.
        if (blinkThread != null && !blinkThread.isAlive()) {
            // On the first resume after onCreate, the loop started there is still alive, so no
            // second thread is created.
            BlinkMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (blinkThread != null) {
            blinkThread.interrupt(); // Interrupt the thread when pausing
            joinBlinkThread();
            OffFlash();
        }
    }

    /*
     * On and Off Flash
     */
    private void OnFlash() {

        try {
            // The first listed camera id is looked up on every call; setTorchMode switches that
            // camera's flash unit without opening the camera.
            cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, true);
            isOn[0] = true;

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void OffFlash() {

        try {
            cameraId = camManager.getCameraIdList()[0];
            camManager.setTorchMode(cameraId, false);
            isOn[0] = false;

        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void gotOMain(View view) {
        // Going through onBackPressed gives this view handler the same cleanup as the back key:
        // the sound is released and the screen closes.
        onBackPressed();
    }

}
