// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine's loader. No engine core is ever installed here, so every page runs in the system WebView:
// canLoadX5 and isTbsCoreInited answer false and the init callbacks report the system core.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebStorage;

import com.tencent.smtt.utils.TbsLogClient;

public final class QbSdk {
    private static boolean sysWebViewForced;
    private static TbsLogClient logClient;
    private static Bundle userInfo;

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean canLoadX5(Context context) {
        return false;
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    public static boolean getTBSInstalling() {
        return false;
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static int getTbsSdkVersion() {
        return 0;
    }

    public static void reset(Context context) {
        sysWebViewForced = false;
    }

    public static void forceSysWebView() {
        sysWebViewForced = true;
    }

    public static boolean getIsSysWebViewForcedByOuter() {
        return sysWebViewForced;
    }

    public static void setTbsLogClient(TbsLogClient client) {
        logClient = client;
    }

    public static void setUserID(Context context, Bundle info) {
        userInfo = info;
    }

    public static void clearAllWebViewCache(Context context, boolean includeDiskFiles) {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        if (includeDiskFiles && context != null) {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
    }
}
