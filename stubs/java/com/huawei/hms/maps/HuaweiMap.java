// Stand-in for HMS Map Kit's HuaweiMap (com.huawei.hms:maps, not served here). It draws nothing: it keeps
// the camera and the markers in memory, and camera moves end at once with the idle callback.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.huawei.hms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class HuaweiMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0F);
    private final List<Marker> markers = new ArrayList<>();
    private OnCameraIdleListener idleListener;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The visible region for a 360-degree-wide world at zoom 0, halved per zoom level. */
    public Projection getProjection() {
        // Map Kit derives the region from the view's size and its projection; this stub assumes
        // 360/2^zoom degrees across, so zoom 2 gives 90 degrees.
        double lngSpan = 360.0 / Math.pow(2.0, camera.zoom);
        double latSpan = Math.min(180.0, lngSpan);
        LatLng c = camera.target;
        LatLng sw = new LatLng(Math.max(-90.0, c.latitude - latSpan / 2), c.longitude - lngSpan / 2);
        LatLng ne = new LatLng(Math.min(90.0, c.latitude + latSpan / 2), c.longitude + lngSpan / 2);
        return new Projection(new VisibleRegion(new LatLngBounds(sw, ne)));
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(update.target, zoom);
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.idleListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /** Kept for the caller; the stand-in draws nothing, so no marker is ever tapped. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }
}
