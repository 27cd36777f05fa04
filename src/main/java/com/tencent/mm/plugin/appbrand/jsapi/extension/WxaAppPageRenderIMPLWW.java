/*
 * Extends the page renderer's JS API pool. It takes the map built by the superclass, lets
 * ShareTicketManager.onInitPagePool work on that same map and returns it. The entry count is
 * logged before and after the manager runs.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension;

import com.tencent.luggage.wxa.standalone_open_runtime.WxaAppPageRenderIMPL;
import com.tencent.luggage.wxa.standalone_open_runtime.WxaPageView;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.Logger3;
import unnamed.ShareTicketManager;

public class WxaAppPageRenderIMPLWW extends WxaAppPageRenderIMPL {

    private static final String TAG = "WxaAppPageRenderIMPLWW";

    public WxaAppPageRenderIMPLWW(@NotNull WxaPageView impl) {
        super(impl);
    }

    @Override
    public @NotNull
    Map<String, AppBrandJsApi> onCreateJsApiPool() {
        Map<String, AppBrandJsApi> pool = super.onCreateJsApiPool();
        // The size is taken before the manager runs. Example: 120 before and 123 after means three
        // entries were added.
        int size = pool.size();

        ShareTicketManager.getInstance().onInitPagePool(pool);
        Logger3.log(TAG, "onCreateJsApiPool size=", size, pool.size());
        return pool;
    }
}
