// Stand-in for the maker's location SDK (com.tencent.map.geolocation), which no registry serves; a location service is not rebuilt:
// a place near a location fix.
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getUid();

    String getName();

    String getAddress();

    double getLatitude();

    double getLongitude();
}
