// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): what a running mini-program's debug info allows. The debug console's switch is offered for
// a package that is not a release (its launch's debug type is not 0).
package com.tencent.mm.plugin.appbrand.config;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;

public final class AppDebugInfoHelper {

    private AppDebugInfoHelper() {
    }

    public static boolean canShowVConsoleSwitch(AppBrandRuntime runtime) {
        return runtime != null && runtime.getInitConfig() != null && runtime.getInitConfig().debugType != 0;
    }
}
