/*
 * Fetches a meeting's detail record and passes it to doneCallback, or reports a failure to
 * callback with a numeric code. The enabled check runs first: when needCheckDisable is set and
 * meetings are off, it stops with code 6 before any request is sent. Request failures report their
 * own code through the lambda. A null record without such a failure, or any thrown exception,
 * reports code 4.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import unnamed.CommonResult
import unnamed.MeetingCallback
import unnamed.WwLog

/**
 * 拉取会议详情。
 */
suspend fun fetchMeetingDetailWithCheck(
    needCheckDisable: Boolean,
    callback: MeetingCallback?,
    meetingId: Long,
    meetingCode: String?,
    docId: String?,
    shareKey: String?,
    doneCallback: Function1<TencentMeetingProtocol.TmMeetingRecordItem, Unit>
) {
    val recordItem: TencentMeetingProtocol.TmMeetingRecordItem?
    try {
        // isMeetingEnabled is evaluated even when needCheckDisable is false. Only the combination
        // of disabled meetings and a set flag returns early.
        if (!TencentMeetingHelper.isMeetingEnabled() && needCheckDisable) {
            WwLog.info("TencentMeetingHelper", "isMeetingEnable is false")
            callback?.onError(CommonResult().apply { code = 6L })
            return
        }
        val param = MeetingInfoDetailActivity_Param()
        param.meetingId = meetingId.toLong()
        param.authMeetingCode = meetingCode
        param.queryScene = 13
        param.docId = docId
        param.shareKey = shareKey
        // Lets the null-record branch skip code 4 when the failure lambda has already reported an
        // error.
        var isCgiFail = false
        recordItem = MeetingDetailUtil.fetchMeetingDetail(
                param
        ) { errCode ->
                    isCgiFail = true
                    callback?.onError(CommonResult().apply { code = errCode.toLong() })
                }
        if (recordItem == null) {
            WwLog.error("TencentMeetingHelper", "fetchMeetingDetail recordItem is null")
            if (!isCgiFail) {
                callback?.onError(CommonResult().apply { code = 4L })
            }
            return
        }
        doneCallback.invoke(recordItem)
    } catch (e: Exception) {
        WwLog.error("TencentMeetingHelper", "fetchMeetingDetail error", e)
        callback?.onError(CommonResult().apply { code = 4L })
    }
}
