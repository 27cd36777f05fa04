// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a customization that an embedder registers with the host, looked up by its type.
package com.tencent.luggage.base;

public interface ICustomize {
}
