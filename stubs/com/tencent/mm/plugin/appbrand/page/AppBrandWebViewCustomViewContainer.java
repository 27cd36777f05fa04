// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the container of the native views a component shows over its content view; clear takes
// them all away.
package com.tencent.mm.plugin.appbrand.page;

import android.view.ViewGroup;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentView;

public class AppBrandWebViewCustomViewContainer implements AppBrandComponentView.IComponentCustomViewContainer {
    private final ViewGroup parent;

    public AppBrandWebViewCustomViewContainer(ViewGroup parent) {
        this.parent = parent;
    }

    public void clear() {
        parent.removeAllViews();
    }
}
