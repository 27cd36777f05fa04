// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: a marker
// on the map, at a position.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private LatLng position;
    private boolean infoWindowShown;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
