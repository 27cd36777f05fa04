// Stand-in for the maker's crash report SDK (com.tencent.feedback), which no registry serves; a report service is not rebuilt:
// installs a handler for uncaught Java exceptions that runs the CrashHandleListener's steps, writes the crash with
// the user data to the system log, and hands the exception on to the handler that was there before. Nothing is
// uploaded.
package com.tencent.feedback.eup;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.tencent.feedback.upload.UploadHandleListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashReport {
    private static final String TAG = "CrashReport";
    private static final Map<String, String> userData = new ConcurrentHashMap<>();
    private static volatile CrashHandleListener listener;
    private static volatile boolean crashReportAble = true;
    private static volatile boolean nativeCrashReportAble = true;
    private static volatile boolean installed;
    private static volatile String userId = "";
    private static volatile String deviceId = "";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, CrashHandleListener crashHandler, UploadHandleListener uploadHandler,
                                       boolean isMainProcess, CrashStrategyBean strategy) {
        listener = crashHandler != null ? crashHandler : strategy != null ? strategy.getCrashHandler() : null;
        install();
    }

    public static void initCrashReport(Context context, String appId, boolean debugMode, CrashStrategyBean strategy) {
        listener = strategy != null ? strategy.getCrashHandler() : null;
        install();
    }

    public static void initNativeCrashReport(Context context, String tombDirectory, boolean debug) {
    }

    private static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (crashReportAble) {
                handle(error);
            }
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    private static void handle(Throwable error) {
        CrashHandleListener l = listener;
        String type = error.getClass().getName();
        String stack = Log.getStackTraceString(error);
        long time = System.currentTimeMillis();
        String extra = "";
        try {
            if (l != null) {
                l.onCrashHandleStart(false);
                extra = l.getCrashExtraMessage(false, type, "", stack, 0, time);
                l.onCrashSaving(false, type, "", stack, 0, time, userId, deviceId, "", String.valueOf(Process.myPid()));
            }
            Log.e(TAG, "crash " + type + " user=" + userId + " data=" + userData + " extra=" + extra + "\n" + stack);
        } finally {
            if (l != null) {
                l.onCrashHandleEnd(false);
            }
        }
    }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) {
            userData.put(key, value);
        }
    }

    public static void setUserId(Context context, String id) {
        userId = id == null ? "" : id;
    }

    public static void setDeviceId(Context context, String id) {
        deviceId = id == null ? "" : id;
    }

    public static void setDeviceModel(Context context, String model) {
        userData.put("device_model", String.valueOf(model));
    }

    public static void setProductVersion(Context context, String version) {
        userData.put("product_version", String.valueOf(version));
    }

    public static void setRdmUuid(String uuid) {
        userData.put("rdm_uuid", String.valueOf(uuid));
    }

    public static void setUserSceneTag(Context context, int tag) {
        userData.put("scene_tag", String.valueOf(tag));
    }

    public static void setAllThreadStackEnable(Context context, boolean crashEnable, boolean anrEnable) {
    }

    public static void setLogAble(boolean enable, boolean detail) {
    }

    public static void setCrashReportAble(boolean enable) {
        crashReportAble = enable;
    }

    public static void setNativeCrashReportAble(boolean enable) {
        nativeCrashReportAble = enable;
    }

    public static void testJavaCrash() {
        throw new RuntimeException("This is a test java crash");
    }

    public static void testNativeCrash() {
        Process.sendSignal(Process.myPid(), Process.SIGNAL_KILL);
    }

    public static void testANRCrash() {
        try {
            Thread.sleep(20000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }
}
