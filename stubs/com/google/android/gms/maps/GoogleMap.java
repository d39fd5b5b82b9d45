// Stand-in for Google Maps' GoogleMap (play-services-maps is a renderer, not served here): a map that
// draws nothing but keeps what it is given (markers, circles, polylines, camera, map type, style and
// flags) so what the code draws can be read back.
// Beyond the real API: getMarkers(), getCircles() and getPolylines() return what is on the map now.
// moveCamera/animateCamera take effect at once (no animation, zoom clamped to [2, 21]); then, on the
// main looper, the move-started listener (REASON_DEVELOPER_ANIMATION), the animation's callback and
// the camera-idle listener are called, in that order. Marker clicks are kept but never come, as
// nothing is shown to tap.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    private int mapType = MAP_TYPE_NORMAL;
    @Nullable
    private MapStyleOptions mapStyle;
    private boolean trafficEnabled = false;
    private boolean indoorEnabled = true;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled = false;

    @Nullable
    private OnMarkerClickListener onMarkerClickListener;
    @Nullable
    private OnCameraIdleListener onCameraIdleListener;
    @Nullable
    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    GoogleMap() {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    @Nullable
    public final Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            public void remove() {
                super.remove();
                synchronized (markers) {
                    markers.remove(this);
                }
            }
        };
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    @NonNull
    public final Circle addCircle(@NonNull CircleOptions options) {
        Circle circle = new Circle(options) {
            @Override
            public void remove() {
                super.remove();
                synchronized (circles) {
                    circles.remove(this);
                }
            }
        };
        synchronized (circles) {
            circles.add(circle);
        }
        return circle;
    }

    @NonNull
    public final Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options) {
        };
        synchronized (polylines) {
            polylines.add(polyline);
        }
        return polyline;
    }

    /** Removes every marker, circle and polyline. */
    public final void clear() {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (circles) {
            circles.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
    }

    /** The markers on the map now, oldest first (not in the real API). */
    @NonNull
    public final List<Marker> getMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    /** The circles on the map now, oldest first (not in the real API). */
    @NonNull
    public final List<Circle> getCircles() {
        synchronized (circles) {
            return new ArrayList<>(circles);
        }
    }

    /** The polylines on the map now, oldest first (not in the real API). */
    @NonNull
    public final List<Polyline> getPolylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    @NonNull
    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(@NonNull CameraUpdate update) {
        changeCamera(update, null);
    }

    public final void animateCamera(@NonNull CameraUpdate update) {
        changeCamera(update, null);
    }

    public final void animateCamera(@NonNull CameraUpdate update, int durationMs,
            @Nullable CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        changeCamera(update, callback);
    }

    private void changeCamera(CameraUpdate update, @Nullable CancelableCallback callback) {
        CameraPosition next = update.applyTo(cameraPosition);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        mainHandler.post(() -> {
            OnCameraMoveStartedListener moveStarted = onCameraMoveStartedListener;
            if (moveStarted != null) {
                moveStarted.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (callback != null) {
                callback.onFinish();
            }
            OnCameraIdleListener idle = onCameraIdleListener;
            if (idle != null) {
                idle.onCameraIdle();
            }
        });
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    /** Keeps the style (null returns to the default one) and reports it applied. */
    public final boolean setMapStyle(@Nullable MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final boolean isIndoorEnabled() {
        return indoorEnabled;
    }

    public final boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    @NonNull
    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }
}
