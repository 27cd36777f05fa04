package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.Deferred2

class VidConverterCheckTxhyMeetingReqLambda constructor(
    private val d: Deferred2<TencentMeetingProtocol.CheckTxhyMeetingReq, TencentMeetingProtocol.CheckTxhyMeetingReq, Void>,
    private val req: TencentMeetingProtocol.CheckTxhyMeetingReq?) : Function1<TencentMeetingProtocol.TxhyMeetingRingMsg?, Unit> {

    /**
     * Resolves with the request captured at construction; the ring message received, even null,
     * does not change it.
     */
    override fun invoke(vid: TencentMeetingProtocol.TxhyMeetingRingMsg?) {
        d.resolve(req)
    }

}
