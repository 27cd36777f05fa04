// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves; a report service is not rebuilt:
// keeps the properties set and the monitors started; no monitor runs here.
package com.tencent.rmonitor;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RMonitor {
    private static final Map<Integer, Object> properties = new ConcurrentHashMap<>();
    private static final Set<Integer> monitors = ConcurrentHashMap.newKeySet();

    private RMonitor() {
    }

    public static boolean setProperty(int key, Object value) {
        if (value == null) {
            return false;
        }
        properties.put(key, value);
        return true;
    }

    public static void startMonitors(int monitor) {
        monitors.add(monitor);
    }
}
