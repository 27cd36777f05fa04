// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the session under which the host reports the quality of a
// mini-program's start. The app names only the type (unnamed.CodePkgRunnable).
package com.tencent.mm.plugin.appbrand.report.quality;

public class QualitySession {
}
