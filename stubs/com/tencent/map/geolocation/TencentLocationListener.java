// Stand-in for the maker's location SDK (com.tencent.map.geolocation), which no registry serves; a location service is not rebuilt:
// the listener a location request hands its fixes to (unnamed.LocationEngine answers it).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** One answer of a request; location is null when error is not ERROR_OK. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
