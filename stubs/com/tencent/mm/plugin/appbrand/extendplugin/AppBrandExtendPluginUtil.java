// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): it tells the host's web engine which page elements it draws in the page's own layer. That
// engine is not here, so the checks write nothing into the page's config.
package com.tencent.mm.plugin.appbrand.extendplugin;

import org.json.JSONObject;

public final class AppBrandExtendPluginUtil {

    private AppBrandExtendPluginUtil() {
    }

    public static void checkXWebSameLayerRenderingConfig(boolean enable, JSONObject config) {
    }

    public static void checkABTestXWebSameLayerEnableForCamera(boolean enable, JSONObject config) {
    }

    public static void checkXWebSameLayerRenderingConfigForCamera(boolean enable, JSONObject config) {
    }

    public static void checkXWebSameLayerRenderingConfigForMap(boolean enable, JSONObject config) {
    }

    public static void checkSupportSameLayerTouch(boolean enable, JSONObject config) {
    }

    public static void checkXWebSameLayerRenderingConfigForLive(boolean enable, JSONObject config) {
    }

    public static void checkXWebSameLayerRenderingConfigForTextArea(boolean enable, JSONObject config) {
    }

    public static void checkXWebKernelSupportSameLayerRenderingConfigForTextArea(boolean enable, JSONObject config) {
    }
}
