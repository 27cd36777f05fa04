// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the lifecycle of running mini-programs: why each was last paused.
package com.tencent.mm.plugin.appbrand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppBrandLifeCycle {

    public enum PauseType {
        CLOSE,
        BACK,
        HOME
    }

    private static final Map<String, PauseType> PAUSE_TYPES = new ConcurrentHashMap<>();

    private AppBrandLifeCycle() {
    }

    public static void setPauseType(String appId, PauseType type) {
        PAUSE_TYPES.put(appId, type);
    }
}
