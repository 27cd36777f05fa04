// Stand-in for the mini-program host SDK's render logic of one page, which this app does not hold
// (see com.tencent.mm.api.AppBrandLauncherStandIn): it builds the pool of JS APIs that the page can
// call. The host's own APIs are not here, so its pool starts empty and subclasses add theirs.
package com.tencent.luggage.wxa.standalone_open_runtime;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApi;

import java.util.HashMap;
import java.util.Map;

public class WxaAppPageRenderIMPL {
    private final WxaPageView pageView;

    public WxaAppPageRenderIMPL(WxaPageView pageView) {
        this.pageView = pageView;
    }

    public WxaPageView getPageView() {
        return pageView;
    }

    /** The page's JS APIs by JS name. */
    public Map<String, AppBrandJsApi> onCreateJsApiPool() {
        return new HashMap<>();
    }
}
