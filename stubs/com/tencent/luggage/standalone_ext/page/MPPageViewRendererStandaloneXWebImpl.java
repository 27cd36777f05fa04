// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the renderer that draws a mini-program page in the host's web engine.
package com.tencent.luggage.standalone_ext.page;

import com.tencent.mm.plugin.appbrand.page.AppBrandPageViewRenderer;

public class MPPageViewRendererStandaloneXWebImpl implements AppBrandPageViewRenderer {
}
