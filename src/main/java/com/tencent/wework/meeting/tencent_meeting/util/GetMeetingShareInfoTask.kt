/*
 * Turns a share-content request into the plugin service's share-info request, calls the service,
 * and maps its asynchronous answer back onto the deferred. The service returns a promise: on
 * success its fields are copied into a GetShareContentRsp that is serialized to bytes before
 * resolving, and on failure the CgiError is passed straight to reject. run returns before either
 * callback fires, so the outcome arrives only through the deferred.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.GetShareContentReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.GetShareContentRsp
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.ResultDeferred

class GetMeetingShareInfoTask(private val req: GetShareContentReq, private val defer: ResultDeferred) {

    suspend fun run() {
        // If the plugin service is unavailable, the deferred is rejected.
        val instance = MeetingPluginService.getService() ?: run { defer.reject(CgiError.makeExcept(-1, "no meeting plugin service")); return }
        // Only url, meeting id and scene type are copied, because the two request classes are
        // separate protobuf types.
        val getTxhyReq = TencentMeetingProtocol.GetTxhyMeetingShareInfoReq()
        getTxhyReq.url = req.url
        getTxhyReq.meetingId = req.meetingId
        getTxhyReq.scenceType = req.scenceType
        val promise = instance.GetMeetingShareInfo(getTxhyReq)
        promise?.done(object : DoneCallback<TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp> {
            override fun onDone(result: TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp?) {
                val res = result as TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp
                val rsp: GetShareContentRsp = GetShareContentRsp()
                rsp.qrcode = res.qrcontent
                rsp.url = res.url
                rsp.title = res.title
                rsp.descript = res.descript
                rsp.thumbUrl = res.thumbUrl
                // Resolves with encoded bytes rather than the message object, so consumers must
                // parse a GetShareContentRsp.
                defer.resolve(MessageNano.toByteArray(rsp))
            }

        })?.fail(object : FailCallback<CgiError> {
            override fun onFail(error: CgiError?) {
                // The error is forwarded unchanged, including a null one.
                val err = error as CgiError?
                defer.reject(err)
            }
        })
    }
}
