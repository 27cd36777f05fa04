// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves; a report service is not rebuilt:
// times the named spans of the app's launch and writes each to the system log when it ends.
package com.tencent.rmonitor.launch;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLaunchMonitor {
    private static final AppLaunchMonitor INSTANCE = new AppLaunchMonitor();
    private static final String TAG = "AppLaunchMonitor";
    private final Map<String, Long> starts = new ConcurrentHashMap<>();
    private final Map<String, String> parents = new ConcurrentHashMap<>();
    private final long created = SystemClock.elapsedRealtime();

    public static AppLaunchMonitor getInstance() {
        return INSTANCE;
    }

    public void spanStart(String name, String parentName) {
        starts.put(name, SystemClock.elapsedRealtime());
        if (parentName != null) {
            parents.put(name, parentName);
        }
    }

    public void spanEnd(String name) {
        Long start = starts.remove(name);
        if (start != null) {
            String parent = parents.remove(name);
            Log.i(TAG, "span " + name + (parent != null ? " in " + parent : "") + ": "
                    + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    public void reportAppFullLaunch() {
        Log.i(TAG, "full launch: " + (SystemClock.elapsedRealtime() - created) + "ms");
    }
}
