/*
 * Function called with a selected item array that sets the create-meeting request's joinPermission
 * to 2, then resolves the deferred object with that same request.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.impl.DeferredObject

class VidConverterCreateTxhyMeetingReqLambda constructor(
    private val req: TencentMeetingProtocol.CreateTxhyMeetingReq,
    private val d: DeferredObject<TencentMeetingProtocol.CreateTxhyMeetingReq, TencentMeetingProtocol.CreateTxhyMeetingReq, Void>) : Function1<Array<TencentMeetingProtocol.SelectedItem>?, Unit> {

    override fun invoke(vid: Array<TencentMeetingProtocol.SelectedItem>?) {
        // The request is changed in place, so any other holder of this object also sees the new
        // value.
        req.joinPermission = 2
        d.resolve(req)
    }

}
