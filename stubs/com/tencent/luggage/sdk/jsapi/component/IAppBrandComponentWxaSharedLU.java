// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the component type of a mini-program's service and pages; JavascriptInfo names a
// script that the host evaluated.
package com.tencent.luggage.sdk.jsapi.component;

public interface IAppBrandComponentWxaSharedLU {

    class JavascriptInfo {
    }
}
