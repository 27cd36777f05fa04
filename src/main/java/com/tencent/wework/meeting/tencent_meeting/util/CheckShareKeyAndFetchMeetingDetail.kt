/*
 * Checks a meeting share key through a server request and, only when the key is accepted, passes
 * the same identifiers on to fetchMeetingDetailWithCheck. A request failure reports its own error
 * code to callback through the failure lambda. A key that the server simply rejects reports code 1
 * instead.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.CommonResult
import unnamed.MeetingCallback
import unnamed.WwLog

/**
 * 校验 shareKey 后拉取会议详情。
 */
suspend fun checkShareKeyAndFetchMeetingDetail(
    docId: String?,
    meetingCode: String?,
    meetingId: Long,
    shareKey: String?,
    callback: MeetingCallback?,
    doneCallback: Function1<Any?, Unit>,
    needCheckDisable: Boolean
) {
    val isShareKeyValid: Boolean
    val req: CalendarCgi.CheckMeetingShareKeyReq = CalendarCgi.CheckMeetingShareKeyReq()
    req.docId = docId
    req.meetingCode = meetingCode
    req.meetingId = meetingId.toLong()
    req.shareKey = shareKey
    // Set by the failure lambda, so the rejected-key branch below does not report a second error
    // after the request has already reported one.
    var isCgiFail = false
    isShareKeyValid = TencentMeetingHelper.awaitCheckMeetingShareKey(
            req
    ) { errCode ->
                isCgiFail = true
                callback?.onError(CommonResult().apply { code = errCode.toLong() })
            }
    WwLog.info("TencentMeetingHelper", "isShareKeyValid", isShareKeyValid)
    if (isShareKeyValid) {
        fetchMeetingDetailWithCheck(
                meetingId = meetingId.toLong(),
            meetingCode = meetingCode,
            docId = docId,
            shareKey = shareKey,
                callback = callback,
            doneCallback = doneCallback,
            needCheckDisable = needCheckDisable
        )
    } else if (!isCgiFail) {
        // Reached only when the request did not fail but returned false, for example when the key
        // does not match the meeting.
        callback?.onError(CommonResult().apply { code = 1L })
    }
}
