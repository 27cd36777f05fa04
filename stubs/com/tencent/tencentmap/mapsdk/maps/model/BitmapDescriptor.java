// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: an icon for
// a marker, named by its drawable resource.
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
