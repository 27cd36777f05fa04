/*
 * Returns a callback that takes a vid lookup map, rewrites the ring users of the schedule detail's
 * meeting options, and resolves deferred with the serialized detail.
 */
package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.Callback1
import org.jdeferred.impl.DeferredObject

fun convertScheduleDetailBytesFromSaasToLocal(
    ringUsers: LongArray,
    detail: CalendarCgi.ScheduleDetail,
    deferred: DeferredObject<ByteArray, *, *>,
): Callback1<Map<Long, Long>> = Callback1 {
    // Users missing from the map keep their own id, and the order follows ringUsers.
    detail.sourceInfo.txmeeting.opt.ringUsers = ringUsers.map { user -> it[user] ?: user }.toLongArray()
    deferred.resolve(MessageNano.toByteArray(detail))
}
