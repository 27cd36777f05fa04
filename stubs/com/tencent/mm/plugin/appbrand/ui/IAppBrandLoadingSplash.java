// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the loading screen the host shows while a mini-program starts.
package com.tencent.mm.plugin.appbrand.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IAppBrandLoadingSplash {
    void setAppInfo(String appName, String appIconUrl);

    void setProgress(int progress);

    void animateHide(Function0<Unit> callback);

    void backgroundColor(int backgroundColor);

    View getView();
}
