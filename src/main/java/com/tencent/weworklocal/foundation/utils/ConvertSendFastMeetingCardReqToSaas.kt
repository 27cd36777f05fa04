/*
 * Converts the recipients, meeting info and member info of a fast meeting card request in place
 * with conversion type 1.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

suspend fun convertSendFastMeetingCardReqToSaas(
    req: TencentMeetingProtocol.SendFastMeetingCardReq,
    deferred: DeferredObject<TencentMeetingProtocol.SendFastMeetingCardReq, TencentMeetingProtocol.SendFastMeetingCardReq, Void>,
) {
    req.toSend = VidConverter.convertToSend(req.toSend, 1)
    req.meetingInfo = VidConverter.convertTxhyCardMeetingInfo(req.meetingInfo, 1)
    req.memberInfo = VidConverter.convertTxhyCardMeetingMemberInfo(req.memberInfo, 1)
    // Resolution waits until all three suspending conversions have returned, and the deferred gets
    // the request object itself.
    deferred.resolve(req)
}
