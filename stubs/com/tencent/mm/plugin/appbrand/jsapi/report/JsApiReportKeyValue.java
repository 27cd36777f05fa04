// Stand-in for the mini-program host SDK's own reportKeyValue API, which sends the page's reports
// to the host's servers (a whole host program that this app does not hold; see
// com.tencent.mm.api.AppBrandLauncherStandIn). Without the host there is nothing to send to: the
// call is answered ok when it carries a dataArray, else "fail:invalid data".
package com.tencent.mm.plugin.appbrand.jsapi.report;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;

import org.json.JSONObject;

public class JsApiReportKeyValue extends AppBrandAsyncJsApi<AppBrandComponent> {
    public static final String NAME = "reportKeyValue";

    @Override
    public void invoke(AppBrandComponent component, JSONObject data, int callbackId) {
        component.callback(callbackId, makeReturnJson(data != null && data.optJSONArray("dataArray") != null ? "ok" : "fail:invalid data"));
    }
}
