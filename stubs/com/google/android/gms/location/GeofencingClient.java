// Stand-in for play-services-location's GeofencingClient (Google Play services, not served here): the
// geofences are kept by GeofenceMonitor (one per process), which watches the device's GPS positions
// and sends each geofence's PendingIntent when a position enters or leaves it.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class GeofencingClient {
    private final Context context;

    GeofencingClient(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /** A geofence with the request id of a kept one replaces it. */
    @NonNull
    public Task<Void> addGeofences(@NonNull GeofencingRequest request, @NonNull PendingIntent pendingIntent) {
        try {
            GeofenceMonitor.get(context).add(request, pendingIntent);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> removeGeofences(@NonNull List<String> geofenceRequestIds) {
        GeofenceMonitor.get(context).remove(geofenceRequestIds);
        return Tasks.forResult(null);
    }
}
