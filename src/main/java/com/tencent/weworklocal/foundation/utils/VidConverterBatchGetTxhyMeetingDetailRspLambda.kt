/*
 * Adapts a deferred object to a one-argument function: each call resolves it with the batch
 * meeting detail response captured at construction, which may be null, whatever record item array
 * is passed in.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterBatchGetTxhyMeetingDetailRspLambda constructor(
    private val d: DeferredObject<TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.BatchGetTxhyMeetingDetailRsp?) : Function1<Array<TencentMeetingProtocol.TmMeetingRecordItem>?, Unit> {

    override fun invoke(vid: Array<TencentMeetingProtocol.TmMeetingRecordItem>?) {
        d.resolve(rsp)
    }

}
