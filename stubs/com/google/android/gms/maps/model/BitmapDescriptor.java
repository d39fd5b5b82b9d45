// Stand-in for Google Maps' BitmapDescriptor (play-services-maps is a renderer, not served here): the
// image a marker is drawn with, either a bitmap or the default pin in a hue. Nothing is drawn here.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class BitmapDescriptor {
    @Nullable
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(@Nullable Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
