package com.tencent.youtu.liveness;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK's licence check. The stand-in has no licence engine: it always refuses (-1). */
public final class YTCommonInterface {

    public static final int AUTH_REFUSED = -1;

    private YTCommonInterface() {
    }

    public static int initAuthByAssets(String licenceAsset, String key) {
        return AUTH_REFUSED;
    }
}
