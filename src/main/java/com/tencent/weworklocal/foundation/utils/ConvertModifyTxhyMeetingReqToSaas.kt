/*
 * Builds a callback that ignores its vids argument, which may be null, and resolves deferred with
 * the req captured when the callback was created.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

fun convertModifyTxhyMeetingReqToSaas(
    deferred: DeferredObject<TencentMeetingProtocol.ModifyTxhyMeetingReq, *, *>,
    req: TencentMeetingProtocol.ModifyTxhyMeetingReq,
): (TencentMeetingProtocol.ModifyMeetingVids?) -> Unit = {
    deferred.resolve(req)
}
