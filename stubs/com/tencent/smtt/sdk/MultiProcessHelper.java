// Stand-in for the maker's browser engine SDK (com.tencent.smtt), which no registry serves and which is not rebuilt:
// the engine's multi-process settings. No engine core is installed, so it runs no process of its own:
// the type is 0 (none), with no reason, and no sandbox or auto-recovery is in force.
package com.tencent.smtt.sdk;

public final class MultiProcessHelper {

    private MultiProcessHelper() {
    }

    public static int getMultiProcessType() {
        return 0;
    }

    public static String getMultiProcessChoseTypeReason() {
        return "";
    }

    public static boolean getMultiProcessNoSandBoxEnabled() {
        return false;
    }

    public static boolean getMultiProcessAutoRecoveryEnabled() {
        return false;
    }
}
