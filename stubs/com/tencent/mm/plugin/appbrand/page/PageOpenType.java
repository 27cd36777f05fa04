// Stand-in for the mini-program host's page-opening kinds (the host is not in this app and is not
// rebuilt): how a page came to be shown, one per route of the mini-program navigation API.
package com.tencent.mm.plugin.appbrand.page;

public enum PageOpenType {
    APP_LAUNCH,
    NAVIGATE_TO,
    NAVIGATE_BACK,
    REDIRECT_TO,
    SWITCH_TAB,
    RE_LAUNCH
}
