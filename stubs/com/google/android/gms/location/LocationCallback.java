// Stand-in for play-services-location's LocationCallback (Google Play services, not served here):
// receives the positions FusedLocationProviderClient.requestLocationUpdates hands on.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(@NonNull LocationResult result) {
    }
}
