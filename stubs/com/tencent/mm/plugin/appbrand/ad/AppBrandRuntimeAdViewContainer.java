// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the layer of a running mini-program's screen that its splash ad shows in. Ad services are
// not rebuilt: no runtime here makes one.
package com.tencent.mm.plugin.appbrand.ad;

import android.content.Context;
import android.widget.FrameLayout;

public class AppBrandRuntimeAdViewContainer extends FrameLayout {

    public AppBrandRuntimeAdViewContainer(Context context) {
        super(context);
    }

    /** The view the ad's content goes in: this layer itself. */
    public FrameLayout getContentContainer() {
        return this;
    }
}
