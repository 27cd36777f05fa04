/*
 * Passes the card meeting info to VidConverter with convert type 1 and resolves the deferred with
 * the result. The deferred's failure type is this same info type rather than CgiError.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

internal suspend fun convertTxhyCardMeetingInfoToSaas(
    d: DeferredObject<TencentMeetingProtocol.TxhyCardMeetingInfo?, TencentMeetingProtocol.TxhyCardMeetingInfo?, Void>,
    info: TencentMeetingProtocol.TxhyCardMeetingInfo,
) {
    // convert type 1: to SaaS vids
    d.resolve(VidConverter.convertTxhyCardMeetingInfo(info, 1))
}
