// Stand-in for Google Maps' PolylineOptions (play-services-maps is a renderer, not served here): what a
// polyline is made from; defaults as documented (10 px wide, black, solid).
package com.google.android.gms.maps.model;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10.0f;
    private int color = Color.BLACK;
    @Nullable
    private List<PatternItem> pattern;

    public PolylineOptions() {
    }

    @NonNull
    public PolylineOptions add(@NonNull LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    @NonNull
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    @NonNull
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** null means a solid line. */
    @NonNull
    public PolylineOptions pattern(@Nullable List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }

    @NonNull
    public List<LatLng> getPoints() {
        return points;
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
