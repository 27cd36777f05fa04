// Stand-in for the maker's location SDK (com.tencent.map.geolocation), which no registry serves; a location
// service is not rebuilt: the SDK's switch for the user's consent to its privacy terms.
package com.tencent.map.geolocation;

public final class TencentLocationManager {
    private static volatile boolean userAgreePrivacy;

    private TencentLocationManager() {
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }
}
