/*
 * Receives process-wide lifecycle events from ProcessLifecycleOwner and passes them to every
 * handler in LifecyclePool.handlers. init must run first. It subscribes this observer, starts
 * ProcessLifecycleOwner by hand if its ON_CREATE has not arrived, and then fills the pool. Resume
 * and pause events set or clear the foreground pid in ActivityLifecycleState. A pause reaches
 * handlers as onBackground only when hasForegroundPid() is false afterwards.
 */
package com.tencent.wework.launch.lifecycle

import android.app.Application
import android.content.ContentProvider
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.tencent.wework.common.build.BuildConfig
import com.tencent.wework.launch.lifecycle.handlers.LifecyclePool
import unnamed.LifecycleHandler
import unnamed.Logger

object LifecycleDispatcher : LifecycleObserver {
    private const val TAG = "LifecycleDispatcher"

    /**
     * A handler that throws is logged and skipped, so later handlers still run. In debug builds
     * the throwable is rethrown, which ends the loop for the remaining handlers.
     */
    private fun dispatch(func: (LifecycleHandler.() -> Unit)) {
        for (handler in LifecyclePool.handlers) {
            try {
                func.invoke(handler)
            } catch (t: Throwable) {
                Logger.error("LifecycleDispatcher", "dispatch [${handler.javaClass}] error:", t)
                if (BuildConfig.DEBUG) {
                    throw t
                }
            }
        }
    }

    fun init(application: Application) {
        try {
            val processLifecycleOwner = ProcessLifecycleOwner.get()
            processLifecycleOwner.lifecycle.addObserver(this)
            // addObserver replays ON_CREATE at once when the owner is already created, so if
            // created is still false here, the owner was never initialized.
            if (!created) {
                initProcessLifecycle(application)
            }
        } catch (t: Throwable) {
            Logger.error(TAG, "init error:", t)
        }
        // Runs even when observer setup threw, so handlers are registered in either case.
        LifecyclePool.init(application)
    }

    private var created = false

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        created = true
        Logger.info(TAG, "onCreate pid=" + myPid)
    }

    fun initProcessLifecycle(application: Application) {
        Logger.info(TAG, "init pid=$myPid")
        // 主动初始化 ProcessLifecycleOwner
        val initializer: ContentProvider = ProcessLifecycleOwnerInitializer()
        try {
            initializer.attachInfo(application, null)
        } catch (e: Throwable) {
            Logger.error(TAG, "initHardcode error:", e)
        }
    }

    fun notifyForegroundChanged() {
        Logger.info(TAG, "onForegroundChanged pid=$myPid, foreground=${ActivityLifecycleState.foregroundPid}")
        dispatch { onForegroundChanged(ActivityLifecycleState.foregroundPid) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onForeground() {
        val pid = Process.myPid()
        ActivityLifecycleState.foregroundPid = pid
        Logger.info(TAG, "onForeground pid=$pid, foreground=${ActivityLifecycleState.foregroundPid}")
        dispatch { onForeground() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onBackground() {
        val pid = Process.myPid()
        // For example, if pid 1234 pauses while foregroundPid is 1234, foregroundPid is cleared to
        // 0. If foregroundPid is 5678, another process holds the foreground, and handlers get
        // onForegroundChanged(5678) instead.
        if (ActivityLifecycleState.foregroundPid == pid) {
            ActivityLifecycleState.foregroundPid = 0
        } else {
            notifyForegroundChanged()
        }
        if (!ActivityLifecycleState.hasForegroundPid()) {
            Logger.info(TAG, "onBackground pid=$pid, foreground=${ActivityLifecycleState.foregroundPid}")
            dispatch { onBackground() }
        }
    }

    private val myPid by lazy {
        Process.myPid()
    }
}
