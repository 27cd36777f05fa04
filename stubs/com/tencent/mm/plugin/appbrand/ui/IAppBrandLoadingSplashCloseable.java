// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a loading screen the user can close; the host hears it through the listener.
package com.tencent.mm.plugin.appbrand.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IAppBrandLoadingSplashCloseable {
    void onSplashClosed(Function0<Unit> splashClosedListener);
}
