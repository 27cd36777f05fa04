// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the description of a mini-program's code package as
// the host's package store hands it on. The app names only the type (unnamed.CodePkgRunnable).
package com.tencent.mm.plugin.appbrand.appcache;

public class WxaPkgWrappingInfo {
}
