// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a reader of the host's common JS library. The library
// is the host's and is not here; the app names only the type (unnamed.CodePkgRunnable).
package com.tencent.mm.plugin.appbrand.appstorage;

public interface ICommLibReader {
}
