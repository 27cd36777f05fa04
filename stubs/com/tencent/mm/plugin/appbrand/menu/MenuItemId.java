// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the ids of the items of a mini-program page's menu.
package com.tencent.mm.plugin.appbrand.menu;

public enum MenuItemId {
    ShareAppMsg,
    ShareToTimeLine,
    ModifyCollection,
    GrowthCare,
    CopyShortLink,
    Setting,
    EnableDebug,
    EnablePerformancePanel,
    DumpPerformanceTrace
}
