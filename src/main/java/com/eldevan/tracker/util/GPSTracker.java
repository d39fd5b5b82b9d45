package com.eldevan.tracker.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position, read once from LocationManager when constructed. Latitude and
 * longitude are 0.0 when there is no location permission or no provider has a fix yet.
 */
public class GPSTracker {
    private double latitude = 0.0;
    private double longitude = 0.0;

    public GPSTracker(Context context) {
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!granted || locationManager == null) {
            return;
        }
        // The newest fix among the providers wins.
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Distance in metres from this position to the given one.
     */
    public double getDistance(double lat, double lng) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, lat, lng, results);
        return results[0];
    }
}
