/*
 * Backs a calendar subscription list. Its list data comes from a FollowCalendarListRepository, and
 * two actions send a BookCalendar request to the calendar service to follow or unfollow a calendar
 * by its id. Both actions log the request and the response, and on failure they show the server's
 * error message as a toast. They then pass the error code to the optional caller callback and
 * publish a calendar-setting-modified event.
 */
package unnamed

import android.content.Context

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

class CalendarSubscribeViewModel :
    EasyViewModel<CalendarCgi.GetFollowCalendarListReq, CalendarCgi.GetFollowCalendarListRsp>() {

    override fun initEaysRepository(): DataRepository<CalendarCgi.GetFollowCalendarListReq, CalendarCgi.GetFollowCalendarListRsp> {
        return FollowCalendarListRepository()
    }

    fun onSearchKeyChanged(searchKey: String) {}

    fun subscribeCalendar(context: Context, calid: ByteArray, callback: ((Int) -> Unit)?) {
        val req = CalendarCgi.BookCalendarReq()
        req.calId = calid
        // This method sends operType 1 and unsubscribeCalendar sends 2; apart from that the two
        // requests are built the same way.
        req.operType = 1

        Logger3.info("CalendarSubscribeSharedViewModel", "BookCalendar subscribe calId:" + toUtf8String(calid))

        CalendarService.getService().BookCalendar(req, Common_string_arrayB_Callback { errorCode, errMsg, rsp ->

            Logger3.info(
                "CalendarSubscribeSharedViewModel", "BookCalendar subscribe errorCode:$errorCode errMsg:$errMsg"
            )
            // A toast appears only when the call failed and the server sent a non-blank message. A
            // failure with a null or blank message reaches the caller only through the error code.
            if (errorCode != 0 && !errMsg.isNullOrBlank()) {
                ToastUtil2.show(errMsg)
            }
            callback?.invoke(errorCode)

            // The event is published after every response, success or failure, so it alone does
            // not show whether the subscription changed.
            publishSettingModifiedEvent()
        })
    }

    fun unsubscribeCalendar(context: Context, calid: ByteArray, callback: ((Int) -> Unit)?) {
        val req = CalendarCgi.BookCalendarReq()
        req.calId = calid
        // Same request as in subscribeCalendar, but with operType 2.
        req.operType = 2

        Logger3.info("CalendarSubscribeSharedViewModel", "BookCalendar unsubscribe calId:" + toUtf8String(calid))

        CalendarService.getService().BookCalendar(req, Common_string_arrayB_Callback { errorCode, errMsg, rsp ->
            Logger3.info("CalendarSubscribeSharedViewModel", "BookCalendar unsubscribe errorCode:$errorCode errMsg:$errMsg")


            if (errorCode != 0 && !errMsg.isNullOrBlank()) {
                ToastUtil2.show(errMsg)
            }
            callback?.invoke(errorCode)

            publishSettingModifiedEvent()
        })

    }

    private fun publishSettingModifiedEvent() {
        WwUtil.getEventCenter().publish("EVENT_TOPIC_CALENDAR_SETTING_MODIFIED", 0, 0, 0, 0)
    }

}
