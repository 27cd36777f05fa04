/*
 * Loads the members of a meeting. requestData sends the param's open IDs and meeting ID to the
 * meeting plugin service to get vids, and VidToUserCallback turns those vids into contact items
 * for the callback. On failure it logs the CgiError and passes its code and message to
 * errorCallback.
 */
package unnamed

import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.FailCallback

class MeetingMemberListRepo : DataRepository<MeetingMemberListReq, MeetingMemberList>() {
    val TAG = "MeetingMemberListRepo"

    override fun requestData(
        param: MeetingMemberListReq,
        callback: (MeetingMemberList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // If the service or the GetVidByOpenId result is null, neither callback is invoked.
        MeetingPluginService.getService()?.let {
            val req = TencentMeetingProtocol.GetTxhyOpenidVidReq().apply {
                openidlist = param.openIds
                meetingid = param.meetingId
            }
            it.GetVidByOpenId(req)?.done(VidToUserCallback(callback))
                ?.fail(object : FailCallback<CgiError> {
                    override fun onFail(result: CgiError?) {
                        val e = result as CgiError
                        Logger3.m(TAG, "requestData", e.errcode, e.errmsg)
                        errorCallback(e.errcode, e.errmsg)
                    }
                })
        }
    }

    override fun loadMoreData(
        param: MeetingMemberListReq?,
        lastItem: Any?,
        callback: (MeetingMemberList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }

}
