/*
 * Swaps the join-check response's meeting detail for its VidConverter result using conversion type
 * 2.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

suspend fun convertTmMeetingJoinCheckRspToLocal(
    rsp: TencentMeetingProtocol.TmMeetingJoinCheckRsp,
    deferred: DeferredObject<TencentMeetingProtocol.TmMeetingJoinCheckRsp, CgiError, Void>,
) {
    rsp.meetingDetail = VidConverter.convertSimpleMeetingRecordItem(rsp.meetingDetail, 2)
    // The deferred is resolved with the same response object after the conversion.
    deferred.resolve(rsp)
}
