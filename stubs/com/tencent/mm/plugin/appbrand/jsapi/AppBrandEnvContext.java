// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a piece of a component's environment that the host attaches (attachEnvContext).
package com.tencent.mm.plugin.appbrand.jsapi;

public abstract class AppBrandEnvContext {
}
