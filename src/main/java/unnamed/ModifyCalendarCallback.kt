/*
 * Finishes a calendar modify request started by CalendarDetailViewModel.saveCalendar. It clears
 * that request's progress indicator and forwards the returned detail to the caller's final
 * function.
 */
package unnamed

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi

class ModifyCalendarCallback(
    private val activity: SuperActivity,
    private val finalFunction: ((CalendarCgi.CalendarDetail) -> Unit)?
) : CalendarService.ICalendarCallback3 {
    override fun onGetCalendar(data: CalendarCgi.CalendarDetail?, code: Int, msg: String?) {
        // Dismissal comes first, so progress clears even on failure; code and msg are not read.
        activity.dismissProgress()
        // the result is handed on only when a detail is present
        if (data != null) finalFunction?.invoke(data)
    }
}
