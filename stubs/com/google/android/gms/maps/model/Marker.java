// Stand-in for Google Maps' Marker (play-services-maps is a renderer, not served here): a marker that
// GoogleMap keeps (GoogleMap.getMarkers()) so what the code draws can be read back. remove() takes it
// off its map; GoogleMap builds it through the protected constructor.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Marker {
    private final LatLng position;
    private String title;
    private final String snippet;
    private float zIndex;
    private boolean infoWindowShown;

    protected Marker(@NonNull MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("Position must be specified.");
        }
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getSnippet() {
        return snippet;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map; the map's subclass drops it from the kept list. */
    public void remove() {
        infoWindowShown = false;
    }
}
