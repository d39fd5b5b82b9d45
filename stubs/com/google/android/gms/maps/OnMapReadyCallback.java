// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is a renderer, not served here).
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
