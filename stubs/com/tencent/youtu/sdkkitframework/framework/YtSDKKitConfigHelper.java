package com.tencent.youtu.sdkkitframework.framework;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The pipeline states of a work mode, in order. */
public final class YtSDKKitConfigHelper {

    private YtSDKKitConfigHelper() {
    }

    public static String[] getPipleStateNames(YtSDKKitFramework.YtSDKKitFrameworkWorkMode mode) {
        return mode == YtSDKKitFramework.YtSDKKitFrameworkWorkMode.YT_FW_LIPREAD_TYPE
                ? new String[]{"idle", "detect", "lipread", "upload", "finish"}
                : new String[]{"idle", "detect", "action", "reflect", "upload", "finish"};
    }
}
