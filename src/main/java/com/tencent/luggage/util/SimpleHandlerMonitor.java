/*
 * Detects main-thread stalls. startMonitor schedules a check on a private background HandlerThread
 * for 1000 ms later, and removeMonitor cancels it. If the check fires first, the work is passed to
 * ThreadDispatcher.shared, which captures the main thread's current stack and logs it as an error.
 * Callers are expected to call startMonitor before the work being timed and removeMonitor after
 * it.
 */
package com.tencent.luggage.util;

import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.mm.sdk.platformtools.Log;

import unnamed.ThreadDispatcher;

final public class SimpleHandlerMonitor {
    private static final String TAG = "Luggage.SimpleHandlerMonitor";

    private static final SimpleHandlerMonitor sInstance = new SimpleHandlerMonitor();

    public static SimpleHandlerMonitor getInstance() {
        return sInstance;
    }

    /**
     * A single static instance is shared by every call, because removeCallbacks matches by
     * identity; a new Runnable per start could never be cancelled.
     */
    private static final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            ThreadDispatcher.shared.execute(new Runnable() {
                @Override
                public void run() {
                    // skip the dump while a debugger is attached or awaited
                    if (!Debug.waitingForDebugger() && !Debug.isDebuggerConnected()) {
                        StringBuilder builder = new StringBuilder();
                        for (StackTraceElement ste : Looper.getMainLooper().getThread().getStackTrace()) {
                            builder.append(ste.toString()).append("\n");
                        }
                        Log.e(TAG, "blocking stack: \n" + builder.toString());
                    }
                }
            });
        }
    };

    /**
     * Work that finishes and calls removeMonitor within this many milliseconds logs nothing.
     */
    private static final int TIME_THRESHOLD_MS = 1000;

    private final Handler mHandler;

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * running.
     */
    private SimpleHandlerMonitor() {
        HandlerThread ht = new HandlerThread(TAG);
        ht.start();
        mHandler = new Handler(ht.getLooper());
    }

    public void startMonitor() {
        mHandler.postDelayed(mRunnable, TIME_THRESHOLD_MS);
    }

    public void removeMonitor() {
        mHandler.removeCallbacks(mRunnable);
    }
}
