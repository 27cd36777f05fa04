// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the log of a mini-program's launch steps: each start and end goes to the system log.
package com.tencent.mm.plugin.appbrand.keylogger;

import android.util.Log;

public final class KeyStepLogger {
    private static final String TAG = "KeyStepLogger";

    private KeyStepLogger() {
    }

    public static void markStart(String appId, Enum<?> step) {
        Log.i(TAG, appId + " start " + step);
    }

    public static void markOK(String appId, Enum<?> step) {
        Log.i(TAG, appId + " ok " + step);
    }
}
