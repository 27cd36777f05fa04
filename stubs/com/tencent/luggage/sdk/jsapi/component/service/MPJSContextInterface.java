// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's JS-context hooks of a mini-program service; the host calls them around
// evaluating its scripts, and they do nothing here.
package com.tencent.luggage.sdk.jsapi.component.service;

import com.tencent.luggage.sdk.jsapi.component.IAppBrandComponentWxaSharedLU;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJSContext;
import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonSubContext;

public class MPJSContextInterface<T> implements AppBrandJSContextInterface {
    private final T component;

    public MPJSContextInterface(T component, AppBrandJsRuntimeAddonSubContext addonSubContext) {
        this.component = component;
    }

    public void reportBootstrapScriptEvaluateResult(IAppBrandComponentWxaSharedLU.JavascriptInfo javascriptInfo,
                                                    boolean isSucceed, long startTimeMs, long endTimeMs, Object extra) {
    }

    public void beforeEvaluateScriptFile(T component, AppBrandJSContext jsContext) {
    }
}
