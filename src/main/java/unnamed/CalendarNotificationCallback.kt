/*
 * Turns the generic vararg activity callback into two hooks: no arguments calls onNoArgs,
 * otherwise the first argument is read as a minute count.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil

abstract class CalendarNotificationCallback : ActivityCallback {
    val TAG = "ICalendarNotificationCallback"
    open fun onNoArgs(activity: Activity) {

    }

    abstract fun onSelected(activity: Activity, minutesBefore: Int)

    override fun onCallback(activity: Activity, vararg args: Any?) {
        try {
            if (WwUtil.isEmpty(args)) {
                onNoArgs(activity)
            } else {
                // A non-Int first argument throws here and is only logged below.
                onSelected(activity, args[0] as Int)
            }
        } catch (e: Exception) {
            Logger.error(TAG, "onCallback err: ", e)
        }
    }
}
