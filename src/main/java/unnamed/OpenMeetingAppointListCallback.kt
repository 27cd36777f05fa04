/*
 * Logs the raw result of an appointment-list request under the repository's tag. When the result
 * is 0 and the bytes are non-null, it parses them as GetMeetingAppointListRsp and passes that on;
 * any other outcome passes null.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListReq
import com.tencent.wework.foundation.model.pb.VoipConference.GetMeetingAppointListRsp

class OpenMeetingAppointListCallback(req: GetMeetingAppointListReq?, private val callback: ((rsp: GetMeetingAppointListRsp?) -> Unit)) :
    ICommonResultDataCallback {
    override fun onResult(result: Int, data: ByteArray?) {
        Logger.info(CloudMeetingRepository.TAG, "getMeetingAppointList NOT_OPEN", result, "data", WwUtil.describeBytes(data))
        if (result == 0 && data != null) {
            // parseFrom throws on bytes that are not a valid message. Nothing here catches it, so
            // the callback is then not invoked.
            val meetingAppointList = GetMeetingAppointListRsp.parseFrom(data)
            Logger.info(CloudMeetingRepository.TAG, meetingAppointList.appointList)
            callback?.invoke(meetingAppointList)
        } else {
            callback?.invoke(null)
        }
    }
}
