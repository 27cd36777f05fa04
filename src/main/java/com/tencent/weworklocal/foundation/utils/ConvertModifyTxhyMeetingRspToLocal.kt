/*
 * Replaces the response's record item with its VidConverter result using conversion type 2.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

suspend fun convertModifyTxhyMeetingRspToLocal(
    rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp,
    deferred: DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingRsp, CgiError, Void>,
) {
    rsp.item = VidConverter.convertTmMeetingRecordItem(rsp.item, 2)
    // The deferred receives the same response object, now holding the converted item.
    deferred.resolve(rsp)
}
