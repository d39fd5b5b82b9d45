/*
 * Shows and hides one non-cancelable progress dialog with a custom layout and a transparent
 * window. The dialog is held in a static field so that dismissLatestDialog can reach the dialog
 * that an earlier showLatestDialog call created, and both calls leave the dialog alone when the
 * activity is finishing or destroyed.
 */
package com.eldevan.tracker.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.eldevan.tracker.R;

public class LoginDialog {

    /**
     * Only the most recently shown dialog is kept, so showing again first dismisses the earlier one.
     */
    private static ProgressDialog progressDialog;
    private static Handler handler;

    public static void showLatestDialog(Activity activity) {
        if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.show();
                // The custom layout is set after show(), so it replaces the dialog's default
                // content.
                progressDialog.setContentView(R.layout.show_dialog2);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                progressDialog.setCancelable(false);

            }
        }
    }

    public static void dismissLatestDialog(Activity activity) {
        if (!activity.isFinishing()) {
            if (!activity.isDestroyed()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
        // This is cleared even when the activity is finishing or destroyed, so the next show does
        // not keep a dialog bound to that activity.
        progressDialog = null;
    }
}
