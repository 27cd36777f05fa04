/*
 * Handles the result of an appointment-list request. A result of 0 with non-null bytes is parsed
 * into GetMeetingAppointListRsp, its list size and each entry's status are logged, and it is
 * passed on. Any other result code, or null bytes, passes null to the callback.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListReq
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListRsp

class OverMeetingAppointListCallback(req: GetMeetingAppointListReq?, private val callback: ((rsp: GetMeetingAppointListRsp?) -> Unit)) :
    ICommonResultDataCallback {
    override fun onResult(result: Int, data: ByteArray?) {
        Logger.info(CloudMeetingRepository.TAG, "getMeetingAppointList NOT_OVER", result, "data", WwUtil.describeBytes(data))
        if (result == 0 && data != null) {
            val meetingAppointList = GetMeetingAppointListRsp.parseFrom(data)
            Logger.info(
                CloudMeetingRepository.TAG,
                "getMeetingAppointList NOT_OVER OK",
                "list size",
                WwUtil.arraySize(meetingAppointList.appointList)
            )
            // Logs one line per appointment, so a list of 20 entries writes 20 status lines.
            meetingAppointList.appointList.forEach {
                Logger.info(CloudMeetingRepository.TAG, "statues is", it.status)
            }
            callback?.invoke(meetingAppointList)
        } else {
            callback?.invoke(null)
        }
    }
}
