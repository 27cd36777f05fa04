/*
 * Callbacks for an activity being started, stopped or destroyed; the activity may be null.
 */
package unnamed

import android.app.Activity

// 监听activity生命周期
interface ActivityLifecycleListener {
    fun onActivityStarted(activity: Activity?)
    fun onActivityStopped(activity: Activity?)
    fun onActivityDestroyed(activity: Activity?)
}
