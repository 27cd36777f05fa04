/*
 * Logs foreground and background changes and passes them to ActivityLifecycleState, which reports
 * them as events. A background change is logged and reported only when no foreground pid is
 * recorded.
 */
package com.tencent.wework.launch.init.task.main

import com.tencent.wework.launch.lifecycle.ActivityLifecycleState
import unnamed.ForegroundStateListener
import unnamed.Logger3

object LifecycleLogger : ForegroundStateListener {
    /**
     * Read once on first use; onForegroundChanged reads the pid directly each time instead of
     * using this cached value.
     */
    private val myPid: Int by lazy { android.os.Process.myPid() }

    override fun onForegroundChanged(newForegroundPid: Int) {
        Logger3.E("LifecycleLogger", "onForegroundChanged pid=${android.os.Process.myPid()}, foreground=$newForegroundPid")
    }

    override fun onForeground() {
        Logger3.E("LifecycleLogger", "onForeground pid=$myPid, foreground=${ActivityLifecycleState.foregroundPid}")
        ActivityLifecycleState.reportEvent("onForeground")
    }

    override fun onBackground() {
        // Only reported when no process currently holds the foreground
        if (!ActivityLifecycleState.hasForegroundPid()) {
            Logger3.E("LifecycleLogger", "onBackground pid=$myPid, foreground=${ActivityLifecycleState.foregroundPid}")
            ActivityLifecycleState.reportEvent("onBackground")
        }
    }
}
