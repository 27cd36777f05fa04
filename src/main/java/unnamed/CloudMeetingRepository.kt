package unnamed

import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListReq
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListRsp

/**
 * First loads go through OverMeetingAppointListCallback and load-more goes through
 * OpenMeetingAppointListCallback. A failed request (no response) goes to errorCallback with -1.
 */
object CloudMeetingRepository : DataRepository<GetMeetingAppointListReq, GetMeetingAppointListRsp>() {
    val TAG = "CloudMeetingRepository"
    override fun loadMoreData(
        param: GetMeetingAppointListReq?,
        lastData: Any?,
        callback: (GetMeetingAppointListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // With a null param no request is sent, and callback is never invoked.
        param?.let {
            PvMergeService.getInstance().getMeetingAppointList(it, OpenMeetingAppointListCallback(it) { rsp ->
                if (rsp != null) callback(rsp) else errorCallback(-1, null)
            })
        }
    }

    override fun requestData(
        param: GetMeetingAppointListReq,
        callback: (GetMeetingAppointListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        PvMergeService.getInstance().getMeetingAppointList(param, OverMeetingAppointListCallback(param) { rsp ->
            if (rsp != null) callback(rsp) else errorCallback(-1, null)
        })
    }

}
