// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a JS context of the engine that scripts and events can be sent to.
package com.tencent.mm.plugin.appbrand.jsruntime;

public interface AppBrandJsRuntimeAddonExecutable {
}
