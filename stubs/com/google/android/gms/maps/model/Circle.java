// Stand-in for Google Maps' Circle (play-services-maps is a renderer, not served here): a circle that
// GoogleMap keeps (GoogleMap.getCircles()) so what the code draws can be read back. remove() takes it
// off its map; GoogleMap builds it through the protected constructor.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

public class Circle {
    private final LatLng center;
    private double radius;
    private final float strokeWidth;
    private final int strokeColor;
    private int fillColor;

    protected Circle(@NonNull CircleOptions options) {
        if (options.getCenter() == null) {
            throw new IllegalArgumentException("Center must be specified.");
        }
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.strokeWidth = options.getStrokeWidth();
        this.strokeColor = options.getStrokeColor();
        this.fillColor = options.getFillColor();
    }

    @NonNull
    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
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

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    /** Takes the circle off its map; the map's subclass drops it from the kept list. */
    public void remove() {
    }
}
