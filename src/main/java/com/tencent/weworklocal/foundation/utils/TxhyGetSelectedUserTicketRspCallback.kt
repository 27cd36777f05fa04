/*
 * A function-type callback that takes an optional selected-item array. When invoked, it resolves a
 * deferred whose failure type is CgiError with the response captured at construction.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.impl.DeferredObject

class TxhyGetSelectedUserTicketRspCallback(private val d: DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp, CgiError, Void>, private val rsp: TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp) :
    (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit {
    /**
     * jdeferred's DeferredObject throws IllegalStateException once already resolved, so a second
     * invocation on the same deferred fails.
     */
    override fun invoke(rspList: Array<TencentMeetingProtocol.SelectedItem>?) {
        d.resolve(rsp)
    }
}
