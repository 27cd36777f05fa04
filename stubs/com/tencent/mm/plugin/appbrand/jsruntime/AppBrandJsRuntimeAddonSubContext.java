// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): an isolated sub-context of the JS engine that a service's scripts run in.
package com.tencent.mm.plugin.appbrand.jsruntime;

public interface AppBrandJsRuntimeAddonSubContext {
}
