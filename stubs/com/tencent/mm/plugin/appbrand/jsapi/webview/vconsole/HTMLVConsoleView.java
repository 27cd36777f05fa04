// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the debug console view of a page's embedded web view; it follows the page's context.
package com.tencent.mm.plugin.appbrand.jsapi.webview.vconsole;

import android.content.Context;

public class HTMLVConsoleView {
    private Context context;

    public void resetContext(Context context) {
        this.context = context;
    }
}
