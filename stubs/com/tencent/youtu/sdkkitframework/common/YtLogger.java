package com.tencent.youtu.sdkkitframework.common;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The SDK's log level; the stand-in writes no log of its own, so the level changes nothing. */
public final class YtLogger {

    private YtLogger() {
    }

    public static void setLogLevel(int level) {
        // no SDK log here
    }
}
