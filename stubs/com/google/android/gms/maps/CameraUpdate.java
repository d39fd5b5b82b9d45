// Stand-in for Google Maps' CameraUpdate (play-services-maps is a renderer, not served here): a change
// of camera, applied by GoogleMap.moveCamera/animateCamera to the current CameraPosition.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    @NonNull
    CameraPosition applyTo(@NonNull CameraPosition current) {
        return change.apply(current);
    }
}
