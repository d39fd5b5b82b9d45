/*
 * Shows and hides full-screen, non-cancelable loading dialogs kept in static fields, one field per
 * layout: a general one, an upload one and a map-themed one. Each show method stores a new Dialog
 * tied to the given activity in its field, and the matching dismiss method closes whatever that
 * field holds. Calling show twice before dismiss replaces the reference, so dismiss then reaches
 * only the most recent dialog of that kind.
 */
package com.eldevan.tracker.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevan.tracker.R;

public class WaitingDialog {
    private static Dialog dialog;
    public static Dialog progressDialog;
    public static  Dialog progressDialogup ;
    public static Dialog progressDialog2  ;
    public static void showLatestDialog(Activity context) {
        // Skipped when the activity is finishing or destroyed, since a dialog cannot be shown on a
        // window that is going away.
        if (!context.isFinishing()&& !context.isDestroyed()) {
            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.show_dialog);
            progressDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public static void showUploadDialog(Activity context) {
        // Also returns without effect on a null activity, and sets size and background only when
        // the dialog has a window.
        if (context==null||context.isFinishing()||context.isDestroyed()){
            return;
        }
        progressDialogup = new Dialog(context);
        progressDialogup.setContentView(R.layout.show_dialog_upload);
        if(progressDialogup.getWindow()!=null){
            progressDialogup.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            progressDialogup.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialogup.setCancelable(false);
        }

        progressDialogup.show();

    }

    public static void dismissLatestDialog(Activity context) {
        // Nothing is dismissed while the activity is finishing or destroyed; the field keeps its
        // dialog.
        if (!context.isFinishing() && !context.isDestroyed()) {
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
        }
    }

    public static void dismissUploadDialog(Activity context) {
        if (!context.isFinishing() && !context.isDestroyed()) {
            if (progressDialogup!=null){
                progressDialogup.dismiss();
            }
        }
    }

    public static void showDialog(Activity context) {
        if (!context.isFinishing() && !context.isDestroyed()) {
            // Uses the MapTheme style, unlike the other two dialogs, which use the default dialog
            // theme.
            progressDialog2 = new Dialog(context,R.style.MapTheme);
            progressDialog2.setContentView(R.layout.waiting_dialog);
            progressDialog2.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
            progressDialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog2.setCancelable(false);
            progressDialog2.show();
        }
    }

    public static void dismissDialog(Activity context) {
        if (!context.isFinishing() && !context.isDestroyed()) {
            if (progressDialog2!=null){
                progressDialog2.dismiss();
            }
        }
    }
}
