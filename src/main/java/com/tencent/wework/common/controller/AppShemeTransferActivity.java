/*
 * Keeps at most one pending TaskCallback in a static weak reference and hands it back through this
 * short-lived activity, whose onCreate finishes at once and calls notifyAppResume. Setting a new
 * callback first interrupts the one still held, a resume clears the slot before calling
 * onAppResume, and releasePendingIfSwapped clears it when an activity on another task appears and
 * the callback agrees.
 */
package com.tencent.wework.common.controller;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.Logger3;

public class AppShemeTransferActivity extends SuperActivity {
    private static final String TAG = "AppShemeTransferActivity";
    /**
     * A weak reference to null that marks the empty slot; assigning it resets the slot.
     */
    private static WeakReference<TaskCallback> RELEASE_REF = new WeakReference<>(null);
    private static WeakReference<TaskCallback> pendingCallbackRef = RELEASE_REF;

    public interface TaskCallback {
        int getTaskId();

        void onAppResume();

        void onInterrupt();

        boolean onTaskSwap(Activity activity);
    }

    // Drops the pending callback when an activity of another task shows up and the callback accepts the swap.
    public static void releasePendingIfSwapped(Activity activity) {
        if (activity == null || (activity instanceof AppShemeTransferActivity)) {
            return;
        }
        TaskCallback taskRef = pendingCallbackRef.get();
        if (taskRef == null || activity.getTaskId() != taskRef.getTaskId()) {
            // Example: callback on task 5 and activity on task 7 asks onTaskSwap, where true
            // clears and false keeps it; a collected callback is always cleared.
            if (taskRef == null || taskRef.onTaskSwap(activity)) {
                pendingCallbackRef = RELEASE_REF;
            }
        }
    }

    public static void notifyAppResume() {
        TaskCallback taskRef = pendingCallbackRef.get();
        pendingCallbackRef = RELEASE_REF;
        if (taskRef != null) {
            taskRef.onAppResume();
        }
    }

    public static void setPendingCallback(TaskCallback cb) {
        if (pendingCallbackRef.get() != null) {
            pendingCallbackRef.get().onInterrupt();
        }
        pendingCallbackRef = new WeakReference<>(cb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.s(TAG, "onCreate");
        finish();
        notifyAppResume();
    }
}
