// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the watch over a mini-program that keeps running (its location) in the background. The
// host's background running is not here, so a changed user grant has nothing to stop.
package com.tencent.luggage.jsapi.location;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;

public final class WMPFBackgroundRunningMonitor {

    private WMPFBackgroundRunningMonitor() {
    }

    public static void handleUserAuthChanged(AppBrandRuntime runtime, int resultCode) {
    }
}
