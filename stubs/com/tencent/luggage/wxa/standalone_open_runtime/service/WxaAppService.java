// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the JS service of one running mini-program, which the host builds.
package com.tencent.luggage.wxa.standalone_open_runtime.service;

public class WxaAppService {
}
