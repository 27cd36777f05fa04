/*
 * Watches activity lifecycle events and logs a tag line when WwMainActivity stops while it is the
 * top activity. It also logs when that activity is destroyed while on top of the activity stack;
 * starts are ignored.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.WwMainActivity

/**
 * 主界面切换前后台
 */
class MainTabWatchDog : ActivityLifecycleListener {

    private val TAG = "MainTabWatchDog"

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
        if(activity == null) {
            return
        }

        val topActivity = WwUtil.getTopActivity()
        if(topActivity != null && activity == topActivity && activity is WwMainActivity) {
            Logger3.info(TAG, "onEnterForeground")
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if(activity == null) {
            return
        }

        // This check uses the stack manager's top entry, unlike onActivityStopped, which asks
        // WwUtil.getTopActivity.
        val topActivity = ActivityStackManager2.getInstance().peekActivity()
        if(topActivity != null && activity == topActivity && activity is WwMainActivity) {
            Logger3.info(TAG, "onEnterBackground")
        }
    }
}
