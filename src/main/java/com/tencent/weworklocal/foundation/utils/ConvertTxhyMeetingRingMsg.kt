/*
 * Converts the inviter, host and attendee list in the ring message's UI info using the caller's
 * convertType. Each result is assigned back onto the message before block runs.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

suspend fun convertTxhyMeetingRingMsg(
    ringMsg: TencentMeetingProtocol.TxhyMeetingRingMsg,
    convertType: Int,
    block: (TencentMeetingProtocol.TxhyMeetingRingMsg) -> Unit,
) {
    ringMsg.uiInfo.inviter = VidConverter.convertTxhyMeetingPerson(ringMsg.uiInfo.inviter, convertType)
    ringMsg.uiInfo.host = VidConverter.convertTxhyMeetingPerson(ringMsg.uiInfo.host, convertType)
    ringMsg.uiInfo.attendeeList = VidConverter.convertTxhyMeetingPersonArray(ringMsg.uiInfo.attendeeList, convertType)

    // block receives the same mutated message object, not a new one.
    block(ringMsg)
}
