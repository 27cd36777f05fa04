// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the SDK's JS service of a running mini-program, the
// AppBrandService stand-in as the SDK names it. The app names only the type (AppServiceExtensionDefaults).
package com.tencent.luggage.sdk.jsapi.component.service;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.AppBrandService;

public class AppBrandServiceLU extends AppBrandService {

    public AppBrandServiceLU(AppBrandRuntime runtime, Context context) {
        super(runtime, context);
    }
}
