// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the screen of the JS API calls that reach a page, by the runtime's API permissions. It is
// only handed to the page here; the host that would ask it is not.
package com.tencent.mm.plugin.appbrand;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;

public class AppBrandComponentInterceptor implements AppBrandComponent.Interceptor {
    private final AppBrandRuntime runtime;
    private final AppBrandComponent component;
    private final Object permissionController;

    public AppBrandComponentInterceptor(AppBrandRuntime runtime, AppBrandComponent component, Object permissionController) {
        this.runtime = runtime;
        this.component = component;
        this.permissionController = permissionController;
    }
}
