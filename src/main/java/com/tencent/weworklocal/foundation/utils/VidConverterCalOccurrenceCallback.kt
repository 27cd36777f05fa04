/*
 * Applies converted ids to the ring users in a calendar occurrence's meeting options, then
 * resolves the deferred object with the whole occurrence serialized to protobuf nano bytes.
 */
package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterCalOccurrenceCallback<T> constructor(
    private val ringUsers: LongArray,
    private val occurrence: WwCalendar.CalOccurrence,
    private val d: DeferredObject<ByteArray, CgiError, Void>) : Callback1<Map<Long, Long>> {

    override fun onResult(convertedMap: Map<Long, Long>) {
        // users without a converted id keep their original one
        occurrence.event.sourceInfo.txmeeting.opt.ringUsers = ringUsers.map {
            convertedMap[it] ?: it
        }.toLongArray()
        // Serializing after the assignment means the bytes carry the converted ring user list
        // rather than the original one.
        d.resolve(MessageNano.toByteArray(occurrence))
    }

}
