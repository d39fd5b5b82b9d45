package com.eldevan.tracker.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the GPS provider is switched on.
 */
public class gpsUtils {
    private final LocationManager locationManager;

    private gpsUtils(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // A light object over the system service, so no instance is kept between calls.
    public static gpsUtils getInstance(Context context) {
        return new gpsUtils(context);
    }

    public boolean isGPS() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
