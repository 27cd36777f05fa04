/*
 * Relays a welcome message detail response from the wework-package callback to a local-package
 * callback, unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi

class FetchWelcomeMessageDetailForwarder(private val callback: CrmRoomService.FetchWelcomeMessageDetailCallback) :
    com.tencent.wework.foundation.logic.CrmRoomService.FetchWelcomeMessageDetailCallback {
    override fun onResult(errCode: Int, rsp: CrmRoomCgi.GetRoomWelcomeMsgByIdRsp?) {
        // The callback is non-null here, unlike in the sibling forwarders, so every result is
        // delivered.
        callback.onResult(errCode, rsp)
    }
}
