// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: makes marker
// icons.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
