// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves; a map service is
// not rebuilt: it keeps the user's privacy consent, which the SDK needs before any map is made.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static volatile boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
