/*
 * Gathers the ids the record update needs and converts them with type 2. It writes the returned
 * pairs back into the same update object, then resolves the deferred with it.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

internal suspend fun convertTmMeetingRecordUpdateToLocal(rsp: TencentMeetingProtocol.TmMeetingRecordUpdate, d: DeferredObject<TencentMeetingProtocol.TmMeetingRecordUpdate, CgiError, Void>) {
    val ids = rsp.getNeedIds().toLongArray()
    val pairs = VidConverter.convertVids(ids, 2)
    rsp.updateIds(pairs)
    // Resolving comes last, so done handlers only see the update after updateIds has run.
    d.resolve(rsp)
}
