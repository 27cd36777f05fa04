package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol
import unnamed.Deferred2

/**
 * Suspends until the info is converted, then resolves d with the converted info.
 */
internal suspend fun convertTxhyCardMeetingInfoToSaas(
    d: Deferred2<TencentMeetingProtocol.TxhyCardMeetingInfo?, TencentMeetingProtocol.TxhyCardMeetingInfo?, Void>,
    info: TencentMeetingProtocol.TxhyCardMeetingInfo,
) {
    // convert type 1: to SaaS vids
    d.resolve(VidConverter.convertTxhyCardMeetingInfo(info, 1))
}
