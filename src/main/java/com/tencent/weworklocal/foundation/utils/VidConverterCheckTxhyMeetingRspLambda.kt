/*
 * Wraps a deferred object as a one-argument function that resolves it with the captured
 * check-meeting response, possibly null, whatever ring message is passed in.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterCheckTxhyMeetingRspLambda constructor(
    private val d: DeferredObject<TencentMeetingProtocol.CheckTxhyMeetingRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.CheckTxhyMeetingRsp?) : Function1<TencentMeetingProtocol.TxhyMeetingRingMsg?, Unit> {

    override fun invoke(vid: TencentMeetingProtocol.TxhyMeetingRingMsg?) {
        d.resolve(rsp)
    }

}
