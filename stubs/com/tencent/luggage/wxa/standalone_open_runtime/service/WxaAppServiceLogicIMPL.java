// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the logic of a mini-program's service: it builds the pool of JS APIs that the service
// can call and the service's config. The host's own APIs are not here, so the pool starts empty and
// subclasses add theirs; without the host's JS engine there is no default context interface.
package com.tencent.luggage.wxa.standalone_open_runtime.service;

import com.tencent.luggage.sdk.jsapi.component.service.AppBrandJSContextInterface;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApi;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntime;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonSubContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WxaAppServiceLogicIMPL {
    private final WxaAppService component;

    public WxaAppServiceLogicIMPL(WxaAppService component) {
        this.component = component;
    }

    public WxaAppService getComponent() {
        return component;
    }

    public AppBrandJSContextInterface onCreateIsolateContextInterface(AppBrandJsRuntime runtime,
                                                                      AppBrandJsRuntimeAddonSubContext addonSubContext) {
        return null;
    }

    /** The service's JS APIs by JS name. */
    public Map<String, AppBrandJsApi> onCreateJsApiPool() {
        return new HashMap<>();
    }

    /** The service's config, which the host hands to its scripts. */
    public void postProcessConfigAfterBasic(JSONObject config) {
    }
}
