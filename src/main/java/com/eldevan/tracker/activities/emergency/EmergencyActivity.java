/*
 * Counts down five seconds over a looping alarm sound with an animated number, then asks
 * pre_Safety to send an emergency-assistance request; on success a dialog opens whose Leave button
 * goes to the home screen, and on failure a toast appears. The Cancel button ends the countdown
 * and closes the screen before any request is sent. The overridden finish stops both the timer and
 * the sound, whichever path closes the screen.
 */
package com.eldevan.tracker.activities.emergency;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevan.tracker.Interface.Safety.pre_Safety;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.HomeActivity;
import com.eldevan.tracker.databinding.ActivityEmergencyBinding;
import com.eldevan.tracker.util.ConstantClasses;

public class EmergencyActivity extends AppCompatActivity {
    public ActivityEmergencyBinding binding;
    private CountDownTimer countDownTimer;
    private MediaPlayer mPlayer;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmergencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConstantClasses.setStatusBar(this, false);
        mPlayer = MediaPlayer.create(this, R.raw.quite_impressed);
        mPlayer.start();
        mPlayer.setLooping(true);// Set looping to true
        // Each tick restarts the number animation and shows the whole seconds left, so 3,999 ms
        // left displays 3.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTime.startAnimation(AnimationUtils.loadAnimation(EmergencyActivity.this, R.anim.anim_number));
                binding.tvTime.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // On failure only a toast appears; the screen stays open and the sound keeps
                // looping until Cancel or back closes it.
                pre_Safety.sendEmergencyAssistanceHelp(EmergencyActivity.this, (isSuccess, message) -> {
                    if (isSuccess) {
                        showDialogSendSOS();
                    } else {
                        Toast.makeText(EmergencyActivity.this, R.string.Error_please_try_again_later, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }.start();

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Cancelling here gives the Cancel button and the dialog's Leave button one shared
        // cleanup; the player is only stopped here and is released in onDestroy.
        countDownTimer.cancel();
        mPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        mPlayer.release();
        super.onDestroy();
    }

    void showDialogSendSOS() {
        Dialog dialog = new Dialog(this, R.style.UploadDialog);
        dialog.setContentView(R.layout.dialog_send_sos);
        // Stretches the dialog to the full window width, with its height fitted to its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView btnLeave = dialog.findViewById(R.id.btn_leave);
        TextView btnNo = dialog.findViewById(R.id.btn_no);
        btnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmergencyActivity.this, HomeActivity.class));
                finish();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog closes; the emergency screen and its sound remain.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
