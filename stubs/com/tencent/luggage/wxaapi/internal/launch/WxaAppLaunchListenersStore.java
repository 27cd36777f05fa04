// Stand-in for the mini-program host SDK's store of pending launch requests: a request is kept under
// its start time until an event is published for it, which ends it. With no host there are no
// listeners to tell.
package com.tencent.luggage.wxaapi.internal.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WxaAppLaunchListenersStore {
    private static final Map<Long, String> requests = new ConcurrentHashMap<>();

    private WxaAppLaunchListenersStore() {
    }

    public static void pushRequest(long id, String appId, int versionType, Object listener) {
        requests.put(id, appId == null ? "" : appId);
    }

    public static void publishExtraEvent(long id, String event, boolean ok) {
        requests.remove(id);
    }
}
