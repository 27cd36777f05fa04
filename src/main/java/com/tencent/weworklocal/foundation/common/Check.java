/*
 * Runtime assertions keyed on debug mode: in debug builds a failed condition throws
 * AssertionError, otherwise it is only logged. The main-thread and main-process checks go through
 * checkTrue only in debug mode, so the CHECKS_DISABLED flag silences them there but not in release
 * builds.
 */
package com.tencent.weworklocal.foundation.common;

import android.os.Looper;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DebugFlags;
import unnamed.Logger7;
import unnamed.FeatureFlags4;

public class Check {

    // Throws in debug builds, only logs in release builds.
    public static void checkTrue(boolean condition, String message) {
        // Tested before debug mode, so while this flag is set neither the throw nor the release
        // log happens.
        if (FeatureFlags4.CHECKS_DISABLED.get())
            return;

        if (DebugFlags.debugMode) {
            if (!condition)
                throw new AssertionError(message);
        } else {
            if (!condition)
                Logger7.warn("checkTrue", "checkTrue message: ", message);
        }
    }

    public static void ensureInMainProcess() {
        if (DebugFlags.debugMode) {
            checkTrue(WwUtil.isMainProcess, "must run in main process");
        } else {
            if (!WwUtil.isMainProcess) {
                Logger7.info("Check", "must run in main process");
            }
        }
    }

    public static void ensureInMainThread() {
        if (DebugFlags.debugMode) {
            checkTrue(Looper.myLooper() == Looper.getMainLooper(), "must run in main thread");
        } else {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Logger7.warn("Check", "must run in main thread");
            }
        }
    }

}
