// Stand-in for Google Maps' Gap (play-services-maps is a renderer, not served here): a gap of
// {@code length} pixels in a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(2, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }
}
