// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. A point as the search takes it (float degrees).
package com.tencent.lbssearch.object;

public class Location {
    public float lat;
    public float lng;

    public Location() {
    }

    public Location(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Location lat(float lat) {
        this.lat = lat;
        return this;
    }

    public Location lng(float lng) {
        this.lng = lng;
        return this;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
