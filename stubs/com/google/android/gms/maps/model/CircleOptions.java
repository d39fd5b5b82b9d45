// Stand-in for Google Maps' CircleOptions (play-services-maps is a renderer, not served here): what a
// circle is made from; defaults as documented (10 px black stroke, transparent fill, radius 0).
package com.google.android.gms.maps.model;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Only the center, radius, stroke width, stroke colour, fill colour and stroke pattern are kept.
 * The real class also takes zIndex, visibility and clickability, which have no setters in this
 * stub.
 */
public final class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10.0f;
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;
    @Nullable
    private List<PatternItem> strokePattern;

    public CircleOptions() {
    }

    @NonNull
    public CircleOptions center(@NonNull LatLng center) {
        if (center == null) {
            throw new NullPointerException("center must not be null.");
        }
        this.center = center;
        return this;
    }

    @NonNull
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    @NonNull
    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    @NonNull
    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    @NonNull
    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    /** null means a solid stroke. */
    @NonNull
    public CircleOptions strokePattern(@Nullable List<PatternItem> pattern) {
        this.strokePattern = pattern;
        return this;
    }

    @Nullable
    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    @Nullable
    public List<PatternItem> getStrokePattern() {
        return strokePattern;
    }
}
