// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the hooks the host calls while it sets up a service's JS context.
package com.tencent.luggage.sdk.jsapi.component.service;

public interface AppBrandJSContextInterface {
}
