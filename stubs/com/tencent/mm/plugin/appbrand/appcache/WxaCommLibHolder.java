// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the holder of the host's common JS library. The library is the host's and is not here, so
// there is no reader of it.
package com.tencent.mm.plugin.appbrand.appcache;

public final class WxaCommLibHolder {

    private WxaCommLibHolder() {
    }

    public static Object READER() {
        return null;
    }
}
