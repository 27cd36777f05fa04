/*
 * Holds a calendar's detail state and saves edits to it, and supplies the repository that loads
 * its schedule data. saveCalendar sends a modify request only when isCreatedByMe or
 * hasSharePermission4 holds, and shows progress until ModifyCalendarCallback dismisses it;
 * otherwise it hands the detail straight to the final function. scope must be set before the
 * repository is built.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.enterprise.todo.calendarbook.repo.CalendarBookDetailNewRepository
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

class CalendarDetailViewModel: EasyViewModel<CalendarCgi.GetScheduleDetailByCalendarReq, List<ScheduleData>>() {

    lateinit var scope: LifecycleCoroutineScope

    var mode = 2

    var detail: CalendarCgi.CalendarDetail? = null

    val detailLiveData = MutableLiveData<CalendarCgi.CalendarDetail?>()

    var title: String = ""

    fun saveCalendar(calendarDetail: CalendarCgi.CalendarDetail, activity: SuperActivity, finalFunction : ((CalendarCgi.CalendarDetail) -> Unit)?) {

        if (CalendarBookManager.helper.isCreatedByMe(calendarDetail) || CalendarBookManager.helper.hasSharePermission4(calendarDetail)) {
            // This progress stays up until ModifyCalendarCallback.onGetCalendar dismisses it.
            activity.showProgress("", 500, 5000)
            CalendarService.getService().ModifyCalendar(calendarDetail, ModifyCalendarCallback(activity, finalFunction))
        } else {
            // Without permission nothing is sent and no progress is shown, and the unchanged
            // detail goes to finalFunction; a null finalFunction makes this a no-op.
            finalFunction?.invoke(calendarDetail) ?: Unit
        }

    }

    /**
     * scope is lateinit, so it must be assigned before this runs or reading it throws.
     */
    override fun initEaysRepository(): DataRepository<CalendarCgi.GetScheduleDetailByCalendarReq, List<ScheduleData>> {
        return CalendarBookDetailNewRepository(scope, this)
    }

}
