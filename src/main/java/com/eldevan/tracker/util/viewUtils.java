package com.eldevan.tracker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Small view helpers shared by the screens.
 */
public class viewUtils {

    /**
     * Opens the system share sheet with the text as plain text.
     */
    public static void shareWith(Context context, String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(sendIntent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Sets the title and its colour on the activity's title view with the given id, and the status
     * bar colour. Both colours are colour resource ids. The context must be an Activity.
     */
    public static void setupToolbar(Context context, int id, int color, String title, int statusColor) {
        Activity activity = (Activity) context;
        View toolbar = activity.findViewById(id);
        if (toolbar instanceof TextView) {
            ((TextView) toolbar).setText(title);
            ((TextView) toolbar).setTextColor(ContextCompat.getColor(context, color));
        }
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(context, statusColor));
    }
}
