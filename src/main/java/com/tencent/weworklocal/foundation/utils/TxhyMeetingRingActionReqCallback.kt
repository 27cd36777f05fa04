/*
 * A function-type callback that takes an optional ring message. When invoked, it resolves the
 * deferred with the ring action request captured at construction.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

internal class TxhyMeetingRingActionReqCallback(private val d: DeferredObject<TencentMeetingProtocol.TxhyMeetingRingActionReq, TencentMeetingProtocol.TxhyMeetingRingActionReq, Void>, private val req: TencentMeetingProtocol.TxhyMeetingRingActionReq) :
    (TencentMeetingProtocol.TxhyMeetingRingMsg?) -> Unit {
    /**
     * jdeferred rejects a second resolve of the same DeferredObject with IllegalStateException.
     */
    override fun invoke(rsp: TencentMeetingProtocol.TxhyMeetingRingMsg?) {
        d.resolve(req)
    }
}
