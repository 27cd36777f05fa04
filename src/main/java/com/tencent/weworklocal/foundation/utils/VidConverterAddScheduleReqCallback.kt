/*
 * Rewrites the ring user list inside an add-schedule request's meeting options from a map of
 * converted ids, then resolves the deferred object with the same updated request.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterAddScheduleReqCallback<T> constructor(
    private val ringUsers: LongArray,
    private val req: CalendarCgi.AddScheduleReq,
    private val d: DeferredObject<CalendarCgi.AddScheduleReq, CgiError, Void>) : Callback1<Map<Long, Long>> {

    override fun onResult(convertedMap: Map<Long, Long>) {
        // users without a converted id keep their original one
        req.detail.sourceInfo.txmeeting.opt.ringUsers = ringUsers.map {
            // For example, ringUsers [5, 7] with convertedMap {5 to 50} becomes [50, 7]; length
            // and order are kept.
            convertedMap[it] ?: it
        }.toLongArray()
        d.resolve(req)
    }

}
