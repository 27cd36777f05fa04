/*
 * Logs each app lifecycle event at level 4 under the "ProcessLifecycleObserver" tag. The start and
 * stop events also drive NetworkState: starting calls onForeground and then refresh, and stopping
 * calls onBackground.
 */
package com.tencent.qqmail.lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.tencent.qqmail.utilities.log.QMLog

import unnamed.NetworkState

class ProcessLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        QMLog.log(4, "ProcessLifecycleObserver", "onCreate")
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        QMLog.log(4, "ProcessLifecycleObserver", "onDestroy")
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        QMLog.log(4, "ProcessLifecycleObserver", "onPause")
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    fun onResume() {
        QMLog.log(4, "ProcessLifecycleObserver", "onResume")
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    fun onStart() {
        QMLog.log(4, "ProcessLifecycleObserver", "onStart")
        // onForeground runs before refresh, so any refresh logic that reads the foreground flag
        // sees it already set.
        NetworkState.onForeground()
        NetworkState.refresh()
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    fun onStop() {
        QMLog.log(4, "ProcessLifecycleObserver", "onStop")
        NetworkState.onBackground()
    }
}
