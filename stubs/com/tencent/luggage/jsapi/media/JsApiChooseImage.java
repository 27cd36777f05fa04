// Stand-in for the mini-program host SDK's own chooseImage API, whose camera and album pickers are
// the host's screens (a whole host program that this app does not hold; see
// com.tencent.mm.api.AppBrandLauncherStandIn). Without them the call is answered that no picker is
// available.
package com.tencent.luggage.jsapi.media;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;

import org.json.JSONObject;

public class JsApiChooseImage extends AppBrandAsyncJsApi<AppBrandComponent> {
    public static final String NAME = "chooseImage";

    @Override
    public void invoke(AppBrandComponent component, JSONObject data, int callbackId) {
        component.callback(callbackId, makeReturnJson("fail:no picker"));
    }
}
