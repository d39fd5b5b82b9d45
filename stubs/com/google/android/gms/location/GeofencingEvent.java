// Stand-in for play-services-location's GeofencingEvent (Google Play services, not served here): reads
// the extras GeofenceMonitor puts on the Intent it sends through a geofence's PendingIntent. A
// PendingIntent made with FLAG_IMMUTABLE drops those extras, so the geofence PendingIntent must be
// mutable (as the real service also requires).
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String EXTRA_ERROR_CODE = "gms_error_code";
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";
    static final String EXTRA_GEOFENCE_IDS = "com.google.android.location.intent.extra.geofence_ids";
    static final String EXTRA_GEOFENCE_LATITUDES = "com.google.android.location.intent.extra.geofence_latitudes";
    static final String EXTRA_GEOFENCE_LONGITUDES = "com.google.android.location.intent.extra.geofence_longitudes";
    static final String EXTRA_GEOFENCE_RADII = "com.google.android.location.intent.extra.geofence_radii";
    static final String EXTRA_GEOFENCE_TRANSITION_TYPES = "com.google.android.location.intent.extra.geofence_transition_types";
    static final String EXTRA_GEOFENCE_EXPIRATIONS = "com.google.android.location.intent.extra.geofence_expirations";

    private final int errorCode;
    private final int geofenceTransition;
    @Nullable
    private final List<Geofence> triggeringGeofences;
    @Nullable
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int geofenceTransition, @Nullable List<Geofence> triggeringGeofences,
            @Nullable Location triggeringLocation) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /** null when the intent carries no geofencing data. */
    @Nullable
    public static GeofencingEvent fromIntent(@NonNull Intent intent) {
        if (intent == null) {
            return null;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        if (errorCode == -1 && transition == -1) {
            return null;
        }
        List<Geofence> geofences = null;
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOFENCE_IDS);
        double[] latitudes = intent.getDoubleArrayExtra(EXTRA_GEOFENCE_LATITUDES);
        double[] longitudes = intent.getDoubleArrayExtra(EXTRA_GEOFENCE_LONGITUDES);
        float[] radii = intent.getFloatArrayExtra(EXTRA_GEOFENCE_RADII);
        int[] transitionTypes = intent.getIntArrayExtra(EXTRA_GEOFENCE_TRANSITION_TYPES);
        long[] expirations = intent.getLongArrayExtra(EXTRA_GEOFENCE_EXPIRATIONS);
        // The geofences are rebuilt from the parallel per-field arrays that GeofenceMonitor.send
        // writes, one index per geofence; the real GeofencingEvent reads them from a single
        // serialized geofence-list extra instead.
        if (ids != null && latitudes != null && longitudes != null && radii != null
                && transitionTypes != null && expirations != null) {
            geofences = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                geofences.add(new CircularGeofence(ids.get(i), latitudes[i], longitudes[i], radii[i],
                        transitionTypes[i], expirations[i]));
            }
        }
        Location location = intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION);
        return new GeofencingEvent(errorCode, transition, geofences, location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** GEOFENCE_TRANSITION_ENTER or GEOFENCE_TRANSITION_EXIT, or -1 for an error event. */
    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    @Nullable
    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    @Nullable
    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
