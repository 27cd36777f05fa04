// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: the map's
// state without a renderer - its type, its camera (moved by camera updates, zoom kept within the levels)
// the listeners that hear camera moves and marker taps, and the markers and circles laid on it.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public static final float MIN_ZOOM_LEVEL = 3f;
    public static final float MAX_ZOOM_LEVEL = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM_LEVEL);
    private int mapType = 1000;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM_LEVEL;
    }

    /** Applies the update to the camera and tells the camera listener of the move. */
    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = update.zoom != null ? update.zoom : cameraPosition.zoom;
        zoom = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, zoom));
        cameraPosition = new CameraPosition(target, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinished(cameraPosition);
        }
    }

    /** With no renderer to animate, the camera moves at once, as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Lays a marker at the options' position. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    /** Lays a circle; the options are kept as given. */
    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    /** Removes every marker and circle. */
    public void clearAllOverlays() {
        markers.clear();
        circles.clear();
    }
}
