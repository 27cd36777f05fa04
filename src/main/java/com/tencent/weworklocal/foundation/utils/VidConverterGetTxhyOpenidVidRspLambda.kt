/*
 * Function that, when called, resolves the deferred object with the openid vid response given at
 * construction, which is declared non-null here; the item array argument is not read.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterGetTxhyOpenidVidRspLambda constructor(
    private val d: DeferredObject<TencentMeetingProtocol.GetTxhyOpenidVidRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp) : Function1<Array<TencentMeetingProtocol.TxhyOpenidVidItem>?, Unit> {

    override fun invoke(vid: Array<TencentMeetingProtocol.TxhyOpenidVidItem>?) {
        d.resolve(rsp)
    }

}
