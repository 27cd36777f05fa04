package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.Deferred2

/**
 * Suspends until the record item is converted, then resolves d with the converted item.
 */
internal suspend fun convertTmMeetingRecordItemToLocal(
    d: Deferred2,
    rsp: TencentMeetingProtocol.TmMeetingRecordItem,
) {
    // convert type 2: to local vids
    d.resolve(VidConverter.convertTmMeetingRecordItem(rsp, 2))
}
