// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the JS engine that runs a mini-program's scripts.
package com.tencent.mm.plugin.appbrand.jsruntime;

public interface AppBrandJsRuntime {
}
