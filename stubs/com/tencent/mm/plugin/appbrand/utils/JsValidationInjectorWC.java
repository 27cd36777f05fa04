// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): it injects a script into a JS context of the host's engine. Without that engine no
// script runs here: an empty script is refused, any other is reported taken.
package com.tencent.mm.plugin.appbrand.utils;

import com.tencent.mm.plugin.appbrand.jsruntime.AppBrandJSContext;

public class JsValidationInjectorWC {

    public enum ScriptType {
        LIB
    }

    public static void inject(Object component, AppBrandJSContext jsContext, String scriptName, String url, String md5,
                              int flags, String code, ScriptType type, JsValidationInjector.JsValidationInjectionCallback callback) {
        if (code == null || code.isEmpty()) {
            callback.onFailure(scriptName);
        } else {
            callback.onSuccess(scriptName);
        }
    }
}
