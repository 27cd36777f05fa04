package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import unnamed.Deferred2

class VidConverterCheckTxhyMeetingRspLambda constructor(
    private val d: Deferred2<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.CheckTxhyMeetingRsp?) : Function1<TencentMeetingProtocol.TxhyMeetingRingMsg?, Unit> {

    /**
     * Resolves with the stored response unchanged, whatever ring message arrives, including null.
     */
    override fun invoke(vid: TencentMeetingProtocol.TxhyMeetingRingMsg?) {
        d.resolve(rsp)
    }

}
