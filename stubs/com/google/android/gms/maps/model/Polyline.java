// Stand-in for Google Maps' Polyline (play-services-maps is a renderer, not served here): a line that
// GoogleMap keeps (GoogleMap.getPolylines()) so what the code draws can be read back. GoogleMap builds
// it through the protected constructor.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;
    @Nullable
    private final List<PatternItem> pattern;

    protected Polyline(@NonNull PolylineOptions options) {
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.pattern = options.getPattern() == null ? null : new ArrayList<>(options.getPattern());
    }

    @NonNull
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    @Nullable
    public List<PatternItem> getPattern() {
        return pattern;
    }
}
