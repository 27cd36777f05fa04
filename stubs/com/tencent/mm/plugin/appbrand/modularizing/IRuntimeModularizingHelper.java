// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): it loads the code package (module) of a mini-program that a page belongs to.
package com.tencent.mm.plugin.appbrand.modularizing;

public interface IRuntimeModularizingHelper {

    enum ModuleLoadResult {
        OK,
        FAIL
    }

    interface ILoadModuleResultCallback {
        void onLoadResult(ModuleLoadResult result);
    }

    void loadModule(String url, ILoadModuleResultCallback callback);
}
