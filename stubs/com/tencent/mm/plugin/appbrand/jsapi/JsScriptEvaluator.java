// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): it sends a named event with its data to a JS executable. Without the host's JS engine there
// is nothing to evaluate it, so it does nothing.
package com.tencent.mm.plugin.appbrand.jsapi;

import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJsRuntimeAddonExecutable;

public final class JsScriptEvaluator {

    private JsScriptEvaluator() {
    }

    public static void dispatchEvent(AppBrandJsRuntimeAddonExecutable executable, String event, String data, int callbackId) {
    }
}
