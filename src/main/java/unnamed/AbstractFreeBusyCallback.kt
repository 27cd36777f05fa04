/*
 * Unpacks the positional arguments of an activity callback and forwards them to two hooks that do
 * nothing unless overridden. Every call with at least one argument first passes args[0], cast to
 * Long, to onUserIdSelected. Calls with more than two arguments then also pass five positional
 * values to onAttendeesSelected.
 */
package unnamed

import android.app.Activity

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.CalendarCgi

abstract class AbstractFreeBusyCallback : ActivityCallback {
    val tag = "IAppointmentFreeBusyCallback"

    override fun onCallback(activity: Activity, vararg args: Any) {
        try {
            if (WwUtil.isEmpty(args)) {
                return
            }
            val userId = args[0] as Long
            onUserIdSelected(activity, userId)

            if (args.size > 2) {
                val startTime = args[0] as Long
                val endTime = args[1] as Long
                val isAllDay = args[2] as Boolean
                val xList = args[3] as List<IContactItem>
                val sourceList = args[4] as CalendarCgi.AttendeeSourceList

                onAttendeesSelected(activity, startTime, endTime, isAllDay, xList, sourceList)
            }
        } catch (e: Exception) {
            // A wrong argument type, or fewer than five arguments once more than two are given,
            // throws from a cast or index and ends here, so any hook not yet called is skipped.
            Logger3.error(tag, "onCallback err: ", e)
        }
    }

    open fun onUserIdSelected(activity: Activity, userId: Long) {}

    open fun onAttendeesSelected(activity: Activity, startTime: Long, endTime: Long, isAllDay: Boolean, xList: List<IContactItem>, sourceList: CalendarCgi.AttendeeSourceList) {}
}
