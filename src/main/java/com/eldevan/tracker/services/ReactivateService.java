package com.eldevan.tracker.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the "restartservice" broadcast MainFragment sends when it is destroyed, and starts the
 * tracker service again.
 */
public class ReactivateService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"restartservice".equals(intent.getAction())) {
            return;
        }
        Intent service = new Intent(context, FamilyTrackerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
