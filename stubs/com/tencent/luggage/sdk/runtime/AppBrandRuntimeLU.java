// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a running mini-program of the host's SDK. Its code comes whole with the host, which is not
// here: every module counts as loaded, and no pre-render runs.
package com.tencent.luggage.sdk.runtime;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;
import com.tencent.mm.plugin.appbrand.modularizing.IRuntimeModularizingHelper;

public class AppBrandRuntimeLU extends AppBrandRuntime {

    public AppBrandRuntimeLU(Context context, AppBrandInitConfig initConfig) {
        super(context, initConfig);
    }

    public IRuntimeModularizingHelper getModularizingHelper() {
        return (url, callback) -> callback.onLoadResult(IRuntimeModularizingHelper.ModuleLoadResult.OK);
    }

    public boolean checkIsInitializingUnderPreRenderMode() {
        return false;
    }
}
