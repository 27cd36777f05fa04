// Stand-in for the thread helper of the maker's crash SDK (com.tencent.bugly), which no registry serves:
// one background "monitor" thread with a Looper, started on first use, that runs the monitors' work in turn.
package com.tencent.bugly.common.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadManager {
    private static HandlerThread sMonitorThread;
    private static Handler sMonitorHandler;

    private ThreadManager() {
    }

    /** The Looper of the monitor thread, which is started on the first call. */
    public static synchronized Looper getMonitorThreadLooper() {
        if (sMonitorThread == null) {
            sMonitorThread = new HandlerThread("RMonitor_Monitor");
            sMonitorThread.start();
            sMonitorHandler = new Handler(sMonitorThread.getLooper());
        }
        return sMonitorThread.getLooper();
    }

    /** Queues the task on the monitor thread. */
    public static void runInMonitorThread(Runnable task) {
        getMonitorThreadLooper();
        sMonitorHandler.post(task);
    }
}
