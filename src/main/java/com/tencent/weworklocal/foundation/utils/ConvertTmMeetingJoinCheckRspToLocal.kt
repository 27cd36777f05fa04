package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.Deferred2

suspend fun convertTmMeetingJoinCheckRspToLocal(
    rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp,
    deferred: Deferred2,
) {
    // Only meetingDetail is converted, and deferred then receives the same rsp object.
    rsp.meetingDetail = VidConverter.convertSimpleMeetingRecordItem(rsp.meetingDetail, 2)
    deferred.resolve(rsp)
}
