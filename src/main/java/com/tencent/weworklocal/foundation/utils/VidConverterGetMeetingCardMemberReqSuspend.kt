/*
 * Suspending step that replaces the card member request's meeting info with the result of
 * VidConverter.convertTxhyCardMeetingInfo called with 1, then resolves the deferred object with
 * the request.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

class VidConverterGetMeetingCardMemberReqSuspend constructor(
    private val req: TencentMeetingProtocol.GetMeetingCardMemberReq,
    private val d: DeferredObject<TencentMeetingProtocol.GetMeetingCardMemberReq, TencentMeetingProtocol.GetMeetingCardMemberReq, Void>) {

    suspend operator fun invoke() {
        val meetingInfo = req.meetingInfo
        req.meetingInfo = VidConverter.convertTxhyCardMeetingInfo(meetingInfo, 1)
        // Reached only after the suspending conversion returns; if it throws, the deferred is left
        // unresolved.
        d.resolve(req)
    }

}
