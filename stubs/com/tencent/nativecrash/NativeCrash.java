// Stand-in for the maker's native crash catcher (com.tencent.nativecrash), which no registry serves: it keeps
// the dump folder and the callback; no signal handler is installed here.
package com.tencent.nativecrash;

public final class NativeCrash {
    private static String dumpDir;
    private static CrashCallback callback;

    private NativeCrash() {
    }

    public interface CrashCallback {
        boolean onCrashDumped(int status, String shortDumpFile, String fullDumpFile);
    }

    public static void init(String dir, int version, int flags, boolean enable) {
        dumpDir = dir;
    }

    public static void crashCallback(CrashCallback cb) {
        callback = cb;
    }
}
