/*
 * Loads one calendar's detail for a book query and picks the source by the query type.
 * Service-type calendars are fetched by id from CalendarService, and other calendars come from the
 * profile folder loaded through CalendarBookManager.helper. Each path reports through a small
 * callback adapter that reduces the raw result to a single CalendarDetail or null. The caller's
 * callback therefore always receives the same type, whichever source answered.
 */
package unnamed

import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfo
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolder
import com.tencent.weworklocal.foundation.logic.CalendarService

object CalendarBookDetailRepository2 :
    DataRepository<CalendarBookDetailFragment.CalendarBookQuery, CalendarDetail?>() {

    val TAG = "CalendarBookDetailPageRepository"

    override fun requestData(
        param: CalendarBookDetailFragment.CalendarBookQuery,
        callback: ((CalendarDetail?) -> Unit),
        errorCallback: ((Int, Any?) -> Unit)
    ) {
        // Only the calendar id is sent on the service path; the account id is used only when
        // loading a profile calendar.
        if (param.type == WrapCalendarDetail.serviceCalendarType()) {
            CalendarService.getService().GetCalendar(
                arrayOf(param.calId),
                CalendarDetailCallback(callback)
            )
        } else {
            CalendarBookManager.helper.loadProfileCalendar(
                param.accountId,
                param.calId,
                CalendarFolderResultCallback(callback)
            )
        }
    }

    override fun loadMoreData(
        param: CalendarBookDetailFragment.CalendarBookQuery?,
        errorCode: Any?,
        callback: (CalendarDetail?) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

    class CalendarDetailCallback(
        private val callback: ((CalendarDetail?) -> Unit)
    ) : CalendarService.ICalendarListCallback {
        override fun onGetCalendar(calendars: Array<out CalendarDetail>?) {
            AppLog.log(
                TAG,
                "requestData",
                calendars?.size
            )
            // A null or empty array yields null. With several calendars only the first is passed
            // on, so an array of three delivers element 0.
            if (calendars == null || calendars.isEmpty()) {
                callback(null)
            } else callback(calendars[0])
        }
    }


    class CalendarFolderResultCallback(
        private val callback: ((CalendarDetail?) -> Unit)
    ) : CalendarBookManager.Companion.CalendarFolderCallback {
        override fun onFolder(
            theCalendarAccountInfo: CalendarAccountInfo?,
            theCalendarFolder: CalendarFolder?
        ) {
            // A missing folder yields null; otherwise the folder is converted so this path hands
            // back the same CalendarDetail type as the service path.
            if (theCalendarFolder != null) {
                callback(CalendarBookManager.helper.folderToDetail(theCalendarFolder))
            } else
                callback(null)
        }
    }

}
