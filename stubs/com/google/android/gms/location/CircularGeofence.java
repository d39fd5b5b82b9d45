// Part of the stand-in for play-services-location (Google Play services, not served here): the
// Geofence that Geofence.Builder makes and GeofencingEvent hands back.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final int transitionTypes;
    /** Milliseconds from registration, or NEVER_EXPIRE. */
    final long expirationDuration;

    CircularGeofence(String requestId, double latitude, double longitude, float radius,
            int transitionTypes, long expirationDuration) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.transitionTypes = transitionTypes;
        this.expirationDuration = expirationDuration;
    }

    @NonNull
    @Override
    public String getRequestId() {
        return requestId;
    }

    @NonNull
    @Override
    public String toString() {
        return "Geofence[" + requestId + " " + latitude + "," + longitude + " r=" + radius + "m]";
    }
}
