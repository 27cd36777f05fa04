/*
 * Bridges the foundation CrmRoomService room-id callback to the same-named local CrmRoomService
 * callback, handing over code, message and response as received; the target is non-null, so every
 * result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class GetRoomidInCRMAntiSpamRuleForwarder(val callback: CrmRoomService.GetRoomidInCRMAntiSpamRuleCallback):
        com.tencent.wework.foundation.logic.CrmRoomService.GetRoomidInCRMAntiSpamRuleCallback {
    override fun onResult(code: Int, msg: String?, rsp: WwCrmRoom.GetRoomidInCRMAntiSpamRuleRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
