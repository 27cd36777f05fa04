// Stand-in for the mini-program host SDK's page view (the web view of one mini-program page), which
// this app does not hold (see com.tencent.mm.api.AppBrandLauncherStandIn): the host builds it and
// hands it to the page's render logic.
package com.tencent.luggage.wxa.standalone_open_runtime;

public class WxaPageView {
}
