// Stand-in for Google Maps' MapsInitializer (play-services-maps is a renderer, not served here): there
// is no renderer to set up, so initialising always succeeds (ConnectionResult.SUCCESS, 0).
package com.google.android.gms.maps;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(@NonNull Context context) {
        return 0;
    }
}
