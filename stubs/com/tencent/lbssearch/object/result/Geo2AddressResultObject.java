// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. A reverse geocoding answer: the address parts, the area code and the places nearby.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois;

        public static class AdInfo {
            public String adcode;
        }

        public static class Poi {
            public String id;
            public String title;
            public String address;
            public LatLng latLng;
        }
    }
}
