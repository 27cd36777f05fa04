// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the running state of a mini-program.
package com.tencent.mm.plugin.appbrand.appstate;

public enum AppRunningState {
    FOREGROUND,
    BACKGROUND,
    DESTROYED
}
