/*
 * Wraps a deferred object as a one-argument function that, when called, resolves it with the
 * check-meeting request captured at construction; the ring message argument has no effect on the
 * result.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

class VidConverterCheckTxhyMeetingReqLambda constructor(
    private val d: DeferredObject<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void>,
    private val req: TencentMeetingProtocol.CheckTxhyMeetingReq?) : Function1<TencentMeetingProtocol.TxhyMeetingRingMsg?, Unit> {

    override fun invoke(vid: TencentMeetingProtocol.TxhyMeetingRingMsg?) {
        d.resolve(req)
    }

}
