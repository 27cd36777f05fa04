/*
 * A singleton repository that requests meeting appointment lists through PvMergeService. Each path
 * wraps the caller's callback in a result object that parses the response bytes.
 */
package unnamed

import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListReq
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListRsp

object CloudMeetingRepository : DataRepository<GetMeetingAppointListReq, GetMeetingAppointListRsp>() {
    /**
     * Shared as the log tag by both appointment-list callback classes.
     */
    val TAG = "CloudMeetingRepository"
    /**
     * Uses OpenMeetingAppointListCallback. With a null param nothing is sent and neither callback
     * is called.
     */
    override fun loadMoreData(
        param: GetMeetingAppointListReq?,
        lastData: Any?,
        callback: (GetMeetingAppointListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        param?.let {
            PvMergeService.getInstance().getMeetingAppointList(it, OpenMeetingAppointListCallback(it, callback as (GetMeetingAppointListRsp?) -> Unit))
        }
    }

    override fun requestData(
        param: GetMeetingAppointListReq,
        callback: (GetMeetingAppointListRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // The first request goes through OverMeetingAppointListCallback, which logs each entry's
        // status.
        PvMergeService.getInstance().getMeetingAppointList(param, OverMeetingAppointListCallback(param, callback as (GetMeetingAppointListRsp?) -> Unit))
    }

}
