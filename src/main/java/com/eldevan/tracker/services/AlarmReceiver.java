package com.eldevan.tracker.services;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Service state check used before starting the tracker service.
 */
public class AlarmReceiver {

    /**
     * True when a service of this class is running in this app.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices still reports the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
