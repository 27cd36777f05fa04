/*
 * Fetches the special password list through CalendarService for the DataRepository base. A
 * response goes to one callback, and an error code and message go to another.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.logic.CalendarService

object PwdListRequester : DataRepository<CalendarCgi.GetQYTKSpecialPwdListReq, CalendarCgi.GetQYTKSpecialPwdListRsp>() {

    /**
     * Adapts the service callback to a single function: it gets the response on success and null
     * on any failure, and the error code and message are dropped.
     */
    class PwdListCallback(req: CalendarCgi.GetQYTKSpecialPwdListReq?,
                          private val func: ((CalendarCgi.GetQYTKSpecialPwdListRsp?) -> Unit)) : CalendarService.GetQYTKSpecialPwdListCallback {
        override fun onResult(error: Int, errMsg: String?, rsp: CalendarCgi.GetQYTKSpecialPwdListRsp?) {
            if (error == 0 && rsp != null) {
                func(rsp)
            } else {
                func(null)
            }
        }

    }

    /**
     * Failures arrive through errorCallback with the service's error code and message.
     */
    override fun requestData(
        param: CalendarCgi.GetQYTKSpecialPwdListReq,
        callback: ((CalendarCgi.GetQYTKSpecialPwdListRsp) -> Unit),
        errorCallback: ((Int, Any?) -> Unit)
    ) {
        CalendarService.getService().GetQYTKSpecialPwdList(param, object : CalendarService.GetQYTKSpecialPwdListCallback {
            override fun onResult(error: Int, errMsg: String?, rsp: CalendarCgi.GetQYTKSpecialPwdListRsp?) {
                // Success needs both a zero code and a response, so a zero code with a null
                // response reaches errorCallback with code 0.
                if (error == 0 && rsp != null) {
                    callback(rsp)
                } else {
                    errorCallback(error, errMsg)
                }
            }
        })
    }

    override fun loadMoreData(
        req: CalendarCgi.GetQYTKSpecialPwdListReq?,
        offset: Any?,
        callback: ((CalendarCgi.GetQYTKSpecialPwdListRsp) -> Unit),
        errorCallback: ((Int, Any?) -> Unit)
    ) {

    }
}
