// Part of the stand-in for play-services-location (Google Play services, not served here): the
// device's geofencing service. It keeps the geofences with their PendingIntents, listens to
// android.location.LocationManager's GPS provider on the main looper while any are kept, and when a
// position enters or leaves a geofence's circle (Location.distanceBetween) it sends that geofence's
// PendingIntent with an Intent carrying the transition, the triggering geofences and the position
// (read back by GeofencingEvent.fromIntent). A new geofence is first checked against the last known
// GPS position for its request's initial trigger. Under Robolectric a test drives it with
// ShadowLocationManager.simulateLocation.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor {
    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final LocationListener listener = this::onLocation;
    private boolean listening;

    private static final class Entry {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        /** Elapsed-realtime millis after which the geofence is dropped, or NEVER_EXPIRE. */
        final long expiresAt;
        /** null until a position has been checked against it. */
        @Nullable
        Boolean inside;

        Entry(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger, long now) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0 ? Geofence.NEVER_EXPIRE : now + geofence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized GeofenceMonitor get(@NonNull Context context) {
        if (instance == null) {
            instance = new GeofenceMonitor(context.getApplicationContext());
        }
        return instance;
    }

    /** Throws SecurityException when location permission is missing. */
    synchronized void add(@NonNull GeofencingRequest request, @NonNull PendingIntent pendingIntent) {
        if (!listening) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener,
                    Looper.getMainLooper());
            listening = true;
        }
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        long now = SystemClock.elapsedRealtime();
        List<Entry> added = new ArrayList<>();
        // There is no cap on how many geofences are kept here; the real service refuses more than
        // 100 per app with GEOFENCE_TOO_MANY_GEOFENCES.
        for (Geofence geofence : request.geofences) {
            Entry entry = new Entry((CircularGeofence) geofence, pendingIntent, request.initialTrigger, now);
            entries.put(geofence.getRequestId(), entry);
            added.add(entry);
        }
        if (last != null) {
            mainHandler.post(() -> check(last, added));
        }
    }

    synchronized void remove(@NonNull List<String> requestIds) {
        for (String id : requestIds) {
            entries.remove(id);
        }
        stopIfEmpty();
    }

    private void onLocation(@NonNull Location location) {
        List<Entry> current;
        synchronized (this) {
            current = new ArrayList<>(entries.values());
        }
        check(location, current);
    }

    /** Updates each entry's inside/outside state and sends one Intent per PendingIntent and transition. */
    private void check(@NonNull Location location, @NonNull List<Entry> candidates) {
        long now = SystemClock.elapsedRealtime();
        Map<PendingIntent, Map<Integer, List<CircularGeofence>>> triggered = new LinkedHashMap<>();
        synchronized (this) {
            float[] distance = new float[1];
            for (Entry entry : candidates) {
                if (entries.get(entry.geofence.requestId) != entry) {
                    continue;
                }
                // An expired geofence is dropped only when a later position is checked, so until
                // then it stays kept and keeps the GPS listener on; the real service removes it
                // once its duration has passed.
                if (entry.expiresAt != Geofence.NEVER_EXPIRE && now > entry.expiresAt) {
                    entries.remove(entry.geofence.requestId);
                    continue;
                }
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        entry.geofence.latitude, entry.geofence.longitude, distance);
                boolean inside = distance[0] <= entry.geofence.radius;
                // Only enter and exit are worked out here: this stub has no dwell transition or
                // loitering delay, which the real service offers as GEOFENCE_TRANSITION_DWELL.
                int transition = 0;
                if (entry.inside == null) {
                    if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                    } else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                    }
                } else if (inside != entry.inside) {
                    transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                }
                entry.inside = inside;
                if (transition != 0 && (entry.geofence.transitionTypes & transition) != 0) {
                    triggered.computeIfAbsent(entry.pendingIntent, k -> new LinkedHashMap<>())
                            .computeIfAbsent(transition, k -> new ArrayList<>())
                            .add(entry.geofence);
                }
            }
            stopIfEmpty();
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<CircularGeofence>>> byIntent : triggered.entrySet()) {
            for (Map.Entry<Integer, List<CircularGeofence>> byTransition : byIntent.getValue().entrySet()) {
                send(byIntent.getKey(), byTransition.getKey(), byTransition.getValue(), location);
            }
        }
    }

    private void send(PendingIntent pendingIntent, int transition, List<CircularGeofence> geofences,
            Location location) {
        int n = geofences.size();
        ArrayList<String> ids = new ArrayList<>(n);
        double[] latitudes = new double[n];
        double[] longitudes = new double[n];
        float[] radii = new float[n];
        int[] transitionTypes = new int[n];
        long[] expirations = new long[n];
        for (int i = 0; i < n; i++) {
            CircularGeofence geofence = geofences.get(i);
            ids.add(geofence.requestId);
            latitudes[i] = geofence.latitude;
            longitudes[i] = geofence.longitude;
            radii[i] = geofence.radius;
            transitionTypes[i] = geofence.transitionTypes;
            expirations[i] = geofence.expirationDuration;
        }
        Intent fillIn = new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, ids)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_LATITUDES, latitudes)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_LONGITUDES, longitudes)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_RADII, radii)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_TRANSITION_TYPES, transitionTypes)
                .putExtra(GeofencingEvent.EXTRA_GEOFENCE_EXPIRATIONS, expirations)
                .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent can never be delivered again: its geofences go.
            synchronized (this) {
                entries.values().removeIf(entry -> entry.pendingIntent.equals(pendingIntent));
                stopIfEmpty();
            }
        }
    }

    private void stopIfEmpty() {
        if (listening && entries.isEmpty()) {
            locationManager.removeUpdates(listener);
            listening = false;
        }
    }
}
