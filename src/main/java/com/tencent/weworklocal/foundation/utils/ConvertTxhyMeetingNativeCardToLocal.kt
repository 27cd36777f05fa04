/*
 * Takes a native card through the same steps as the record update conversion. Its needed ids go
 * through type 2 conversion, the pairs are written back in place, and then the card itself
 * resolves the deferred.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

internal suspend fun convertTmMeetingRecordUpdateToLocal(rsp: TencentMeetingProtocol.TxhyMeetingNativeCard, d: DeferredObject<TencentMeetingProtocol.TxhyMeetingNativeCard, CgiError, Void>) {
    val ids = rsp.getNeedIds().toLongArray()
    val pairs = VidConverter.convertVids(ids, 2)
    rsp.updateIds(pairs)
    d.resolve(rsp)
}
