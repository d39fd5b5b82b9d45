// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps is a renderer, not served here):
// the camera changes the app asks for. What an update leaves out is kept from the current camera.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newCameraPosition(@NonNull CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition);
    }

    @NonNull
    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        return new CameraUpdate(current ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate(current ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }
}
