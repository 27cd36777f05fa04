// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the host's message that tells where a request came from.
// The app names only the type (unnamed.CodePkgRunnable).
package com.tencent.mm.protocal.protobuf;

public class CommRequestSource {
}
