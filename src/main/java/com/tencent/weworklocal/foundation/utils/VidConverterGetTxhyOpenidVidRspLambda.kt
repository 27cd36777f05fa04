package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import unnamed.Deferred2

class VidConverterGetTxhyOpenidVidRspLambda constructor(
    private val d: Deferred2<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp) : Function1<Array<TencentMeetingProtocol.TxhyOpenidVidItem>?, Unit> {

    /**
     * Resolves with the stored response as is; the incoming openid items, including null, are not
     * copied in.
     */
    override fun invoke(vid: Array<TencentMeetingProtocol.TxhyOpenidVidItem>?) {
        d.resolve(rsp)
    }

}
