/*
 * Holds the draft of a new calendar book and saves it through the calendar service. saveCalendar
 * checks the network, stamps the current account vid as creator, shows a progress dialog, sends
 * the add request and reports share counts per permission level. SaveCalendarCallback then
 * dismisses the progress dialog. On success it opens the new calendar's detail screen, returns its
 * id as the activity result and finishes the activity; on failure it shows a toast.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CalendarService

class CalendarBookCreateViewModel : ViewModel() {

    /**
     * Starts with an empty detail, so the non-null assertion in saveCalendar holds unless null is
     * posted here later.
     */
    val calendarBookDetail = MutableLiveData<CalendarCgi.CalendarDetail?>(CalendarCgi.CalendarDetail())
    val saveEnabledLiveData = MutableLiveData<Boolean>()

    fun saveCalendar(activity: FragmentActivity) {
        // Without a connection a toast is shown and nothing is sent or reported.
        if (NetworkUtil.isNetworkConnected() == false) {
            ToastUtil2.showResToast(Resource9.string.str_net_or_cann, 0)
            return
        }
        val detail = calendarBookDetail.value!!

        detail.createVid = MK.service(IAccount::class.java).currentVid
        SuperActivity.showProgress(activity, WwUtil.getString(Resource9.string.str_saving))
        Logger3.info("CalendarBookCreateViewModel", "saveCalendar detail:${detail.toStr()}")
        // The statistics below are reported after the request is issued and do not depend on the
        // result that the callback later receives.
        CalendarService.getService().AddCalendar(detail, SaveCalendarCallback(activity))
        // Shares are grouped by permission. For example, two shares with permission 2 and one with
        // permission 4 give one report with count 2 and one with count 1. Permission values other
        // than 1 to 4 are not reported.
        detail.shares?.groupBy { it.permission }?.forEach { map ->
            when (map.key) {
                1 -> map.value.size.takeIf { it > 0 }?.let {
                    SS.countReport(SS.EmCountReportItem.CALENDAR_BOOK_QX_KCK, it)
                }
                2 -> map.value.size.takeIf { it > 0 }?.let {
                    SS.countReport(SS.EmCountReportItem.CALENDAR_BOOK_QX_KBJ, it)
                }
                3 -> map.value.size.takeIf { it > 0 }?.let {
                    SS.countReport(SS.EmCountReportItem.CALENDAR_BOOK_QX_KXM, it)
                }
                4 -> map.value.size.takeIf { it > 0 }?.let {
                    SS.countReport(SS.EmCountReportItem.CALENDAR_BOOK_QX_KGL, it)
                }
            }
        }

    }

    fun hasTitle(): Boolean {
        val cTitle = calendarBookDetail.value?.title?.toUtf8String()
        // A null detail, a null title or an empty decoded title all count as having no title.
        return cTitle != null && cTitle.isNotEmpty()
    }

    class SaveCalendarCallback(val activity: FragmentActivity) :
        CalendarService.ICalendarCallback2 {

        /**
         * Success needs both a zero error code and a non-null detail. Anything else only dismisses
         * the progress dialog and shows the failure toast.
         */
        override fun onGetCalendar(calendarDetail: CalendarCgi.CalendarDetail?, errCode: Int) {
            if (errCode == 0 && calendarDetail != null) {
                ToastUtil2.showToast(WwUtil.getString(Resource9.string.calendarbook_hasdeleted_adjustment))
                Logger3.info("CalendarBookCreateViewModel", "AddCalendar finish:${calendarDetail.toStr() ?: "null"} errCode:$errCode")
                SuperActivity.dismissProgress(activity)
                // A missing calId becomes an empty string, both for the detail screen and for the
                // result extra.
                val resultCalId = calendarDetail.calId?.toUtf8String() ?: ""
                CalendarBookDetailNewFragment.startByCalendarId(activity, resultCalId)
                // The caller receives the new calendar id under the "data" extra.
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", calendarDetail.calId?.toUtf8String() ?: "")
                })
                activity.finish()
            } else {
                SuperActivity.dismissProgress(activity)
                ToastUtil2.showToast(WwUtil.getString(Resource9.string.str_create_another_failed_res_0x7f1c35cc))
            }
        }

    }
}
