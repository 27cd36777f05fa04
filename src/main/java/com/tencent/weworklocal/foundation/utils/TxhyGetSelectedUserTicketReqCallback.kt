/*
 * A function-type callback that takes an optional selected-item array. When invoked, it resolves
 * the deferred with the request captured at construction, handing that request to the deferred's
 * done handlers.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

class TxhyGetSelectedUserTicketReqCallback(private val d: DeferredObject<TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, TencentMeetingProtocol.TxhyGetSelectedUserTicketReq, Void>, private val req: TencentMeetingProtocol.TxhyGetSelectedUserTicketReq) :
    (Array<TencentMeetingProtocol.SelectedItem>?) -> Unit {
    /**
     * jdeferred's DeferredObject throws IllegalStateException if it is resolved twice, so invoking
     * this instance again on the same deferred fails.
     */
    override fun invoke(rspList: Array<TencentMeetingProtocol.SelectedItem>?) {
        d.resolve(req)
    }
}
