// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the named steps of a mini-program's launch that KeyStepLogger marks.
package com.tencent.mm.plugin.appbrand.step;

public enum KSProcessWeAppLaunch {
    stepPageInit,
    stepPageInitUIGroup,
    stepCreatePageUI
}
