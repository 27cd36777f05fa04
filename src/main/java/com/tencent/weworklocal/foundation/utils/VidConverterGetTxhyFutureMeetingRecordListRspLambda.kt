/*
 * Function that, when called, resolves the deferred object with the future meeting record list
 * response captured at construction; the record item array argument is not consulted, and a null
 * response resolves as null.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class VidConverterGetTxhyFutureMeetingRecordListRspLambda constructor(
    private val d: DeferredObject<TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp, CgiError, Void>,
    private val rsp: TencentMeetingProtocol.GetTxhyFutureMeetingRecordListRsp?) : Function1<Array<TencentMeetingProtocol.TmMeetingRecordItem>?, Unit> {

    override fun invoke(vid: Array<TencentMeetingProtocol.TmMeetingRecordItem>?) {
        d.resolve(rsp)
    }

}
