// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: no engine core is ever installed here (its WebView is the system WebView), and
// clearing its cache clears the system WebView's stores.
package com.tencent.xweb;

import android.webkit.CookieManager;
import android.webkit.WebStorage;

public final class XWebSdk {
    private XWebSdk() {
    }

    /** The version of this SDK; 0, as this stand-in is no build of the SDK. */
    public static int getXWebSdkVersion() {
        return 0;
    }

    /**
     * The version of the installed engine core; -1 when none is installed.
     */
    public static int getAvailableVersion() {
        return -1;
    }

    /** Whether the pages' web views are the engine's; never here, as no engine core is installed. */
    public static boolean isXWebView() {
        return getAvailableVersion() != -1;
    }

    /**
     * Whether the engine core draws mini-program textareas itself; never here, as no engine core is
     * installed.
     */
    public static boolean isCurrentVersionSupportCustomTextAreaForAppbrand() {
        return isXWebView();
    }

    /**
     * Cookies always; the pages' stored data (local storage, databases) too with includeDiskFiles.
     */
    public static void clearAllWebViewCache(boolean includeDiskFiles) {
        CookieManager.getInstance().removeAllCookies(null);
        if (includeDiskFiles) {
            WebStorage.getInstance().deleteAllData();
        }
    }
}
