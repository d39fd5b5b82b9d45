// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps is a renderer, not served
// here): makes the marker images the app asks for.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapDescriptorFactory {
    public static final float HUE_VIOLET = 270.0f;

    private BitmapDescriptorFactory() {
    }

    @NonNull
    public static BitmapDescriptor fromBitmap(@NonNull Bitmap image) {
        return new BitmapDescriptor(image, 0f);
    }

    /** The default pin tinted with {@code hue}, which must lie in [0, 360). */
    @NonNull
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
        }
        return new BitmapDescriptor(null, hue);
    }
}
