/*
 * Returns the current Activity if it exists and is not finishing. Otherwise it returns the newest
 * tracked Activity that is still referenced and not finishing, and falls back to the current one
 * if none qualifies.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import java.lang.ref.WeakReference

/**
 * 获取栈顶Activity的逻辑
 */
object TopActivityFinder {
    fun topActivity(): Activity = getTopActivity()

    fun getTopActivity(): Activity {
        val topActivity = WwUtil.getCurrentActivity()
        if (topActivity == null || topActivity.isFinishing) {
            // 从后往前找第一个未销毁的Activity
            val activityList = ActivityTracker.activityList
            // Walks the tracked list backwards from its end, skipping cleared references and
            // finishing activities.
            val child = activityList.listIterator(activityList.size).run {
                var child: WeakReference<Activity>? = null
                while (hasPrevious()) {
                    val u = previous()
                    val activity = u?.get()
                    if (activity != null && activity.isFinishing.not()) {
                        child = u
                        break
                    }
                }
                child
            }
            // With no match and no current Activity, the !! throws NullPointerException; the
            // fallback may itself be finishing.
            return (child?.get() ?: WwUtil.getCurrentActivity()).apply {
                AppLog.info("BackStack", "getTopActivity", this)
            }!!
        }

        return topActivity
    }
}
