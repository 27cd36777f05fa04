// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: a camera
// move - a new centre, a new zoom, or both (null keeps the current one).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
