// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the base that keeps a component view's lifecycle listeners for the host.
package com.tencent.mm.plugin.appbrand.jsapi;

public abstract class AppBrandComponentViewLifecycleStoreImpl {
}
