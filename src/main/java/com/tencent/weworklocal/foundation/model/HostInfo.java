/*
 * Resolves self-hosted intranet and extranet host and port values. Each getter first uses the
 * user-entered values from the local login info, then falls back to the "host_info" shared
 * preferences. setHostInfo fills those preferences and marks them as set, which hasSet then
 * reports.
 */
package com.tencent.weworklocal.foundation.model;

import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.SharedPrefsManager;
import unnamed.StringUtils3;
import unnamed.Logger7;

/**
 * 自建host存储工具类
 */
public class HostInfo {
    private static final String TAG = "HostInfo";

    private static final String SP_NAME = "host_info";
    private static final String KEY_HAS_SET = "has_set";
    private static final String KEY_EXTRANET_HOST = "extranet_host";
    private static final String KEY_EXTRANET_PORT = "extranet_port";
    private static final String KEY_INTRANET_HOST = "intranet_host";
    private static final String KEY_INTRANET_PORT = "intranet_port";
    private static final String KEY_IMPORT_OLD_DATA = "import_old_data";

    public static String getExtranetHost() {
        WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
        // Missing login info or missing userInputHostInfo yields "", which forces the stored
        // fallback.
        String host = ((localLoginInfo != null && localLoginInfo.userInputHostInfo != null) ?
                localLoginInfo.userInputHostInfo.extranetHost : "");
        // A blank login value falls back to the stored host, which defaults to "" if it was never
        // set.
        if (StringUtils3.isBlankString(host)) {
            host = SharedPrefsManager.getPrefs(SP_NAME).getString(KEY_EXTRANET_HOST, "");
        }
        return host;
    }

    public static int getExtranetPort() {
        WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
        // Port 0 counts as unset. For example, a login port of 0 with a stored 8443 returns 8443,
        // and with nothing stored it returns 0.
        int port = (localLoginInfo != null && localLoginInfo.userInputHostInfo != null) ?
                localLoginInfo.userInputHostInfo.extranetPort : 0;
        if (port == 0) {
            port = SharedPrefsManager.getPrefs(SP_NAME).getInt(KEY_EXTRANET_PORT, 0);
        }
        return port;
    }

    public static String getIntranetHost() {
        WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
        String host = ((localLoginInfo != null && localLoginInfo.userInputHostInfo != null) ?
                localLoginInfo.userInputHostInfo.intranetHost : "");
        if (StringUtils3.isBlankString(host)) {
            // Same fallback as the extranet host, using the intranet key.
            host = SharedPrefsManager.getPrefs(SP_NAME).getString(KEY_INTRANET_HOST, "");
        }
        return host;
    }

    public static int getIntranetPort() {
        WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
        int port = (localLoginInfo != null && localLoginInfo.userInputHostInfo != null) ?
                localLoginInfo.userInputHostInfo.intranetPort : 0;
        if (port == 0) {
            // Same zero-means-unset rule as the extranet port.
            port = SharedPrefsManager.getPrefs(SP_NAME).getInt(KEY_INTRANET_PORT, 0);
        }
        return port;
    }

    public static boolean hasSet() {
        // Reflects only the stored flag, not whether the login info has user-entered hosts.
        boolean hasSet = SharedPrefsManager.getPrefs(SP_NAME).getBoolean(KEY_HAS_SET, false);
        Logger7.logLevel(4,
                TAG, "hasSet: " + hasSet);
        return hasSet;
    }

    public static void setHostInfo(String intranetHost, int intranetPort,
                                   String extranetHost, int extranetPort) {

        Logger7.logLevel(4,
                TAG, "setHostInfo, " +
                        intranetHost + ", " + intranetPort + ", " +
                        extranetHost + ", " + extranetPort);

        // All four values and has_set=true are written in one editor batch, so has_set is stored
        // only together with the values it vouches for.
        SharedPrefsManager.edit3(SP_NAME)
                .putString(KEY_INTRANET_HOST, intranetHost)
                .putInt(KEY_INTRANET_PORT, intranetPort)
                .putString(KEY_EXTRANET_HOST, extranetHost)
                .putInt(KEY_EXTRANET_PORT, extranetPort)
                .putBoolean(KEY_HAS_SET, true)
                .apply();
    }
}
