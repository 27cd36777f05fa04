// Stand-in for the mini-program host SDK's device config (the host is not in this app and is not
// rebuilt): what the device asks of every mini-program page. Its defaults ask nothing.
package com.tencent.luggage.sdk.config;

public class AppBrandClientDeviceConfig {
    /** Pages open full screen whatever they ask for. */
    public boolean forceRequestFullscreen;
}
