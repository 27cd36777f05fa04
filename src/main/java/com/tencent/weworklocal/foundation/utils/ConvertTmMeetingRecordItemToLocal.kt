/*
 * Passes the meeting record item to VidConverter with convert type 2, then resolves the given
 * deferred with whatever that returns, so the deferred's done handlers receive the converted item.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

internal suspend fun convertTmMeetingRecordItemToLocal(
    d: DeferredObject<TencentMeetingProtocol.TmMeetingRecordItem?, CgiError, Void>,
    rsp: TencentMeetingProtocol.TmMeetingRecordItem,
) {
    // convert type 2: to local vids
    d.resolve(VidConverter.convertTmMeetingRecordItem(rsp, 2))
}
