// Stand-in for the mini-program host SDK's device config (the host is not in this app and is not
// rebuilt): what the device asks of every mini-program page. Its defaults ask nothing.
package com.tencent.luggage.sdk.config;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandConfig;

public class AppBrandClientDeviceConfig extends AppBrandConfig {
    /** Pages open full screen whatever they ask for. */
    public boolean forceRequestFullscreen;
}
