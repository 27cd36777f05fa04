/*
 * Implements ActivityStackProvider by forwarding each member to the object returned by
 * ActivityStackManager2.getLaunch(). That object is fetched again on every call, and this class
 * keeps no state of its own.
 */
package unnamed

import android.app.Activity

class LaunchDelegate : ActivityStackProvider {

    override fun <T : Activity?> getActivityByClass(clzActivity: Class<*>?): T {
        return ActivityStackManager2.getLaunch().getActivityByClass(clzActivity)
    }

    override fun getTopActivity(): Activity {
        return ActivityStackManager2.getLaunch().topActivity
    }

    override fun getWwMainActivityClass(): Class<*>? {
        return ActivityStackManager2.getLaunch().wwMainActivityClass
    }

    override val isBackground: Boolean
        get() = ActivityStackManager2.getLaunch().isBackground
}
