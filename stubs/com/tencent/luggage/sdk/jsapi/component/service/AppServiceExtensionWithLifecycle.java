// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): an extension of a mini-program's JS service that
// the host tells of the service's lifecycle. The app names only the type (AppServiceExtensionDefaults).
package com.tencent.luggage.sdk.jsapi.component.service;

public interface AppServiceExtensionWithLifecycle {
}
