// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the holder of a mini-program's splash-ad worker, which the host's ad service supplies. Ad
// services are not rebuilt: there is no worker, so every listener hears null.
package com.tencent.mm.plugin.appbrand;

public class AppBrandAdWorkerHolder {

    public void obtainWorkerAsync(Listener listener) {
        listener.onObtained(null, null, null);
    }
}
