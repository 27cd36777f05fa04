// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's runtime of a stand-alone mini-program, with its JS API permissions, which the
// host gives; none here.
package com.tencent.luggage.standalone_ext;

import android.content.Context;

import com.tencent.luggage.sdk.runtime.AppBrandRuntimeLU;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;

public class Runtime extends AppBrandRuntimeLU {

    public Runtime(Context context, AppBrandInitConfig initConfig) {
        super(context, initConfig);
    }

    public Object getApiPermissionController() {
        return null;
    }
}
