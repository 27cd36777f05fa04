// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): how many of a mini-program's pages keep rendering, and whether they pause in the background.
// It keeps the limits and hears the navigation; without the host's renderer there is nothing to
// pause or recycle.
package com.tencent.luggage.sdk.jsapi.component.page;

import com.tencent.mm.plugin.appbrand.page.AppBrandPage;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageContainer;
import com.tencent.mm.plugin.appbrand.page.PageOpenType;

public class AppBrandPageViewMemoryRecycleStrategy {
    private final AppBrandPageContainer container;
    private int maxKeepRenderingPageCount;
    private boolean pauseWhenAppBackground;

    public AppBrandPageViewMemoryRecycleStrategy(AppBrandPageContainer container) {
        this.container = container;
    }

    public void setMaxKeepRenderingPageCount(int count) {
        this.maxKeepRenderingPageCount = count;
    }

    public void setPauseWhenAppBackground(boolean pause) {
        this.pauseWhenAppBackground = pause;
    }

    public void onNavigateBack(AppBrandPage currentPage, AppBrandPage destPage) {
    }

    public void onNavigateEnd(AppBrandPage currentPage, AppBrandPage destPage, PageOpenType pageOpenType) {
    }

    public void onNavigateStart(AppBrandPage currentPage, AppBrandPage destPage, PageOpenType pageOpenType) {
    }
}
