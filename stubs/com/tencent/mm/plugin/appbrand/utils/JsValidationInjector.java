// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): injection of a script into a JS context; the callback hears whether it was taken.
package com.tencent.mm.plugin.appbrand.utils;

public class JsValidationInjector {

    public interface JsValidationInjectionCallback {
        void onSuccess(String scriptName);

        void onFailure(String scriptName);
    }
}
