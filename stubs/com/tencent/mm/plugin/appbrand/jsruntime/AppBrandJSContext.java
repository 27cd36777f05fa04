// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): one JS context of the engine, into which scripts are injected.
package com.tencent.mm.plugin.appbrand.jsruntime;

public interface AppBrandJSContext {
}
