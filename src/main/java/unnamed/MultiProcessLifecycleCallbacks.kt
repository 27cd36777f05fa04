/*
 * Tracks foreground and background state in ActivityLifecycleState from activity pause and resume
 * events. A pause clears the foreground flags and checks again 1.5 seconds later. It marks the app
 * background only if no resume has set those flags again in between. A resume sets both foreground
 * flags, clears both background flags and resets backgroundTime to 0. The other lifecycle
 * callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState
import unnamed.Logger3.logInfo

/**
 * 监听Activity的onResume和onPause，暂停后一段时间内没有Activity恢复则标记为后台。
 */
object MultiProcessLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private const val TAG: String = "MultiProcessActivityLifecycle"
    override fun onActivityPaused(activity: Activity) {
        logInfo(TAG, "onActivityPaused activity:${activity}")
        // Cleared at once so the delayed check can tell whether any activity resumed during the
        // 1.5 s window.
        ActivityLifecycleState.hasForegroundActivity = false
        ActivityLifecycleState.hasAndroid10ForegroundActivity = false
        // 1.5s 后，如果没有其他Activity触发前台，则判断为背景了。
        ThreadUtil.postDelayed(Runnable {
            logInfo(TAG, "onActivityPaused post activity:${activity}")
            // Example: A pauses at t=0 and B resumes at t=0.3 s; the flag is true again at t=1.5
            // s, so isBackground stays false.
            if (!ActivityLifecycleState.hasForegroundActivity) {
                ActivityLifecycleState.isBackground = true
            }
            // backgroundTime is recorded only on this branch, using elapsedRealtime, which keeps
            // counting while the device sleeps.
            if (!ActivityLifecycleState.hasAndroid10ForegroundActivity) {
                ActivityLifecycleState.isAndroid10Background = true
                // 背景时间记录。
                ActivityLifecycleState.backgroundTime = SystemClock.elapsedRealtime()
            }
        }, 1500)
    }

    override fun onActivityResumed(activity: Activity) {
        logInfo(TAG, "onActivityResumed activity:${activity}")
        ActivityLifecycleState.hasForegroundActivity = true
        ActivityLifecycleState.hasAndroid10ForegroundActivity = true
        ActivityLifecycleState.isBackground = false
        ActivityLifecycleState.isAndroid10Background = false
        // 还原背景时间。
        ActivityLifecycleState.backgroundTime = 0L
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
