// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the event that asks a page's JS for the card to share.
package com.tencent.luggage.jsapi.share;

import com.tencent.mm.plugin.appbrand.jsapi.JsApiEvent;

public class EventOnShareAppMessage extends JsApiEvent {
    public static final String NAME = "onShareAppMessage";
}
