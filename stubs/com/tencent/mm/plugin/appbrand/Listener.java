// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): it hears the ad worker (the ad's JS executable) that AppBrandAdWorkerHolder obtains.
package com.tencent.mm.plugin.appbrand;

import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonExecutable;

import kotlin.Pair;

public interface Listener {
    void onObtained(AppBrandJsRuntimeAddonExecutable component, Pair<Long, Long> relativityAddress, String exp);
}
