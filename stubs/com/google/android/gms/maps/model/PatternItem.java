// Stand-in for Google Maps' PatternItem (play-services-maps is a renderer, not served here): one
// element of a stroke pattern (see Dot and Gap).
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PatternItem {
    private final int type;
    @Nullable
    private final Float length;

    PatternItem(int type, @Nullable Float length) {
        this.type = type;
        this.length = length;
    }

    @NonNull
    @Override
    public String toString() {
        return "[PatternItem: type=" + type + " length=" + length + "]";
    }
}
