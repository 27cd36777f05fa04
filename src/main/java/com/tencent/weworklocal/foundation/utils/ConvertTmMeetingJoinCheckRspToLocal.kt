package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import unnamed.Deferred2

suspend fun convertTmMeetingJoinCheckRspToLocal(
    rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp,
    deferred: Deferred2<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void>,
) {
    // Only meetingDetail is converted, and deferred then receives the same rsp object.
    rsp.meetingDetail = VidConverter.convertSimpleMeetingRecordItem(rsp.meetingDetail, 2)
    deferred.resolve(rsp)
}
