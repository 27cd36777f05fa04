// Stand-in for the maker's location SDK (com.tencent.map.geolocation), which no registry serves; a location service is not rebuilt:
// one location fix as the SDK hands it to a listener.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;
    // The GCJ-02 type is 0: BaseLocationMapActivity converts fixes of type 0 to WGS84.
    int COORDINATE_TYPE_GCJ02 = 0;
    int COORDINATE_TYPE_WGS84 = 1;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    float getSpeed();

    String getName();

    String getAddress();

    String getCity();

    int getCoordinateType();

    List<TencentPoi> getPoiList();
}
