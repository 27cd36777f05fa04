/*
 * Converts an array of meeting record items through VidConverter and passes the result, which the
 * block's type allows to be null, to block.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

suspend fun convertTmMeetingRecordItemArray(
    recordItems: Array<TencentMeetingProtocol.TmMeetingRecordItem>,
    convertType: Int,
    block: (Array<TencentMeetingProtocol.TmMeetingRecordItem>?) -> Unit,
) {
    block.invoke(VidConverter.convertTmMeetingRecordItemArray(recordItems, convertType))
}
