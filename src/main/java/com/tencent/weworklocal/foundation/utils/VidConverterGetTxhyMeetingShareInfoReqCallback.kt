/*
 * Callback that writes the id it receives into the share info request's vid and then resolves the
 * deferred object with that request.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.Callback1
import org.jdeferred.impl.DeferredObject

class VidConverterGetTxhyMeetingShareInfoReqCallback<T> constructor(
    private val req: TencentMeetingProtocol.GetTxhyMeetingShareInfoReq,
    private val d: DeferredObject<TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, TencentMeetingProtocol.GetTxhyMeetingShareInfoReq, Void>) : Callback1<Long> {

    override fun onResult(results: Long) {
        // The request is mutated in place, so the resolved value is the same object the caller
        // passed in.
        req.vid = results
        d.resolve(req)
    }

}
