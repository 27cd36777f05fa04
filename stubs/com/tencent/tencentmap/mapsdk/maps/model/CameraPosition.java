// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: where the
// map's camera looks (its centre) and its zoom level.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
