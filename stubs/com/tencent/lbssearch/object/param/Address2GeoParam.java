// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. A geocoding request: the address text.
package com.tencent.lbssearch.object.param;

public class Address2GeoParam {
    public String address;

    public Address2GeoParam address(String address) {
        this.address = address;
        return this;
    }
}
