// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): a mini-program's attributes; WxaVersionInfo holds the colors of its loading screen's bar in
// the dark (black) and light (white) styles, as "#rrggbb" strings.
package com.tencent.mm.plugin.appbrand.config;

public class WxaAttributes {

    public static class WxaVersionInfo {
        public String blackStyleBackgroundColor;
        public String blackStyleNavigationBarTextColor;
        public String whiteStyleBackgroundColor;
        public String whiteStyleNavigationBarTextColor;
    }
}
