/*
 * A Callback1 that receives a map of vids, which becomes its saasVids. It rebuilds the request's
 * selectVids with VidConverter.getSortedArray from the current array and that map, then resolves
 * the deferred with the updated request.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.Callback1
import org.jdeferred.impl.DeferredObject

internal class TxhyAtUserCodeGrantReqCallback(
    private val req: TencentMeetingProtocol.TxhyAtUserCodeGrantReq,
    private val d: DeferredObject<TencentMeetingProtocol.TxhyAtUserCodeGrantReq, TencentMeetingProtocol.TxhyAtUserCodeGrantReq, Void>,
) : Callback1<Map<Long, Long>> {
    override fun onResult(saasVids: Map<Long, Long>) {
        req.selectVids = VidConverter.getSortedArray(req.selectVids, saasVids)
        d.resolve(req)
    }
}
