/*
 * Fetches the meeting appointment list for the main page through PvMergeService and passes the
 * parsed response, or null, to the caller's lambda. requestData forwards to
 * fetchMeetingAppointList. That method checks connectivity first, then wraps the lambda in a
 * private adapter that turns the service's result code and bytes into a parsed response.
 * loadMoreData has an empty body, so only requestData triggers a fetch.
 */
package unnamed

import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.VoipConference

object CloudMeetingMainPageRepository :
    DataRepository<Boolean, VoipConference.GetMeetingAppointListRsp?>() {

    val TAG: String = "CloudMeetingMainPageRepository"

    /** This object, for the callers that write CloudMeetingMainPageRepository.instance. */
    val instance: CloudMeetingMainPageRepository
        get() = this

    /**
     * A nonzero result code or null bytes yield null; otherwise the bytes are parsed as
     * GetMeetingAppointListRsp and logged before being handed on.
     */
    private class MeetingAppointListCallback(val callback: (VoipConference.GetMeetingAppointListRsp?) -> Unit) :
        ICommonResultDataCallback {
        override fun onResult(i: Int, bArr: ByteArray?) {
            Logger3.log(TAG, "fetchMeetingAppoingMainPageList", i, "data", WwUtil.getLength(bArr))
            if (i != 0 || bArr == null) {
                callback(null)
            } else {
                val rsp = VoipConference.GetMeetingAppointListRsp.parseFrom(bArr)
                Logger3.log(
                    TAG,
                    "fetchMeetingAppoingMainPageList OK",
                    "list size",
                    WwUtil.getSize(rsp.appointList)
                )
                // Logs each appointment's status, one line per entry.
                for (msg in rsp.appointList){
                    Logger3.log(TAG, "statues is", msg.status)
                }
                callback(rsp)
            }
        }
    }

    fun fetchMeetingAppointList(
        param: Boolean,
        callback: (VoipConference.GetMeetingAppointListRsp?) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        Logger3.log(TAG, "requestData fetchMeetingAppoingMainPageList param", param)
        // Without a network the lambda gets null, the same value a failed request produces;
        // errorCallback is not used by this method.
        if (!NetworkUtil.isNetworkConnected()) {
            Logger3.log(TAG, "requestData NetworkDisConnected")
            callback(null)
            return
        }

        // The Boolean param is passed to the service unchanged.
        PvMergeService.getInstance().fetchMeetingAppoingMainPageList(
            param,
            MeetingAppointListCallback(callback)
        )
    }

    override fun requestData(
        param: Boolean,
        callback: (VoipConference.GetMeetingAppointListRsp?) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchMeetingAppointList(param, callback, errorCallback)
    }

    override fun loadMoreData(
        param: Boolean?,
        extra: Any?,
        callback: (VoipConference.GetMeetingAppointListRsp?) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
    }
}
