// Stand-in for play-services-location's FusedLocationProviderClient (Google Play services, not served
// here): a device's location service. It hands on to android.location.LocationManager: the GPS and
// network providers for every priority except PRIORITY_PASSIVE, which listens to the passive provider.
// Under Robolectric a test drives it with ShadowLocationManager.simulateLocation.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(@NonNull Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known GPS position, else the last known network one; null when there is neither. */
    @NonNull
    public Task<Location> getLastLocation() {
        try {
            for (String provider : providersFor(Priority.PRIORITY_HIGH_ACCURACY)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return Tasks.forResult(location);
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The next position from an enabled provider, or null at once when none is enabled. A
     * cancellation through the token cancels the task and stops listening.
     */
    @NonNull
    public Task<Location> getCurrentLocation(int priority, @Nullable CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = cancellationToken == null
                ? new TaskCompletionSource<>()
                : new TaskCompletionSource<>(cancellationToken);
        if (source.getTask().isComplete()) {
            return source.getTask();
        }
        List<String> enabled = new ArrayList<>();
        for (String provider : providersFor(priority)) {
            if (locationManager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        if (enabled.isEmpty()) {
            source.trySetResult(null);
            return source.getTask();
        }
        LocationListener listener = source::trySetResult;
        try {
            for (String provider : enabled) {
                locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            source.trySetException(e);
            return source.getTask();
        }
        source.getTask().addOnCompleteListener(task -> locationManager.removeUpdates(listener));
        return source.getTask();
    }

    /**
     * Listens to the providers for the request's priority, at its interval, and calls the callback
     * on {@code looper} with each position. Registering the same callback again replaces its request.
     */
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request,
            @NonNull LocationCallback callback, @Nullable Looper looper) {
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) {
            throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        try {
            synchronized (listeners) {
                LocationListener previous = listeners.remove(callback);
                if (previous != null) {
                    locationManager.removeUpdates(previous);
                }
                for (String provider : providersFor(request.getPriority())) {
                    locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, target);
                }
                listeners.put(callback, listener);
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(listener);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providersFor(int priority) {
        List<String> wanted = new ArrayList<>();
        if (priority == Priority.PRIORITY_PASSIVE) {
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }
}
