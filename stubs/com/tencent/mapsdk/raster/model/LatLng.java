// Stand-in for the maker's raster map SDK (com.tencent.mapsdk.raster), which no registry serves: a point in
// degrees.
package com.tencent.mapsdk.raster.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
