/*
 * Fetches the list of followed calendars from CalendarService. requestData asks for the first page
 * and loadMoreData for later pages, with the offset written into the request's start field. Both
 * hand the reply to a callback class that parses the returned bytes. On a nonzero error code or a
 * parse failure, those classes pass an empty GetFollowCalendarListRsp to the success callback, so
 * callers always get a response object. A nonblank error message is also shown as a toast.
 */
package unnamed

import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

class FollowCalendarListRepository : DataRepository<CalendarCgi.GetFollowCalendarListReq, CalendarCgi.GetFollowCalendarListRsp>() {

    /**
     * Handles a later page; it differs from RequestDataCallback only in its log text.
     */
    class LoadMoreCallback(private val callback: (CalendarCgi.GetFollowCalendarListRsp) -> Unit) :
            Common_string_arrayB_Callback {
        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
            Logger3.info("CalendarSubscribeSharedRepository", "loadMoreData GetFollowCalendarList errorCode:$errCode errMsg:$errMsg data:${data?.size}")
            when (errCode) {
                0 -> {
                    // Bytes that fail to parse are logged and replaced by an empty response
                    // instead of being thrown.
                    val result = try {
                        CalendarCgi.GetFollowCalendarListRsp.parseFrom(data)
                    } catch (e: Exception) {
                        Logger3.error("CalendarSubscribeSharedRepository", e)
                        CalendarCgi.GetFollowCalendarListRsp()
                    }
                    callback(result)
                }
                else -> {
                    // The caller gets the empty response before the toast is shown.
                    callback(CalendarCgi.GetFollowCalendarListRsp())
                    if (!errMsg.isNullOrBlank()) {
                        ToastUtil2.showToast(errMsg)
                    }
                }
            }
        }
    }

    /**
     * Handles the first-page reply.
     */
    class RequestDataCallback(private val callback: (CalendarCgi.GetFollowCalendarListRsp) -> Unit) :
            Common_string_arrayB_Callback {
        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
            Logger3.info("CalendarSubscribeSharedRepository", "requestData GetFollowCalendarList errorCode:$errCode errMsg:$errMsg data:${data?.size}")
            when (errCode) {
                0 -> {
                    val result = try {
                        CalendarCgi.GetFollowCalendarListRsp.parseFrom(data)
                    } catch (e: Exception) {
                        Logger3.error("CalendarSubscribeSharedRepository", e)
                        CalendarCgi.GetFollowCalendarListRsp()
                    }
                    callback(result)
                }
                else -> {
                    callback(CalendarCgi.GetFollowCalendarListRsp())
                    if (!errMsg.isNullOrBlank()) {
                        ToastUtil2.showToast(errMsg)
                    }
                }
            }
        }
    }

    /**
     * The offset becomes the string start cursor, so 20 becomes "20". A null offset sets start to
     * null, and a null request is passed on as it is.
     */
    override fun loadMoreData(req: CalendarCgi.GetFollowCalendarListReq?, offset: Any?, callback: (CalendarCgi.GetFollowCalendarListRsp) -> Unit, errCallback: (Int, Any?) -> Unit) {
        req?.start = offset?.toString()
        Logger3.info("CalendarSubscribeSharedRepository", "loadMoreData ${req?.toStr()}")
        CalendarService.getService().GetFollowCalendarList(req, LoadMoreCallback(callback))
    }

    override fun requestData(param: CalendarCgi.GetFollowCalendarListReq, callback: (CalendarCgi.GetFollowCalendarListRsp) -> Unit, errCallback: (Int, Any?) -> Unit) {
        Logger3.info("CalendarSubscribeSharedRepository", "requestData ${param.toStr()}")
        CalendarService.getService().GetFollowCalendarList(param, RequestDataCallback(callback))
    }
}
