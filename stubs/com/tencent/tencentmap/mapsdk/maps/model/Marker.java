// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: a marker
// on the map, at a position.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** No info window is ever shown here, so there is none to hide. */
    public void hideInfoWindow() {
    }
}
