/*
 * Relays the code, message and response of a room-id operation on an anti-spam rule from the
 * foundation CrmRoomService callback to the required local CrmRoomService callback, unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class OperRoomidInCRMAntiSpamRuleForwarder(val callback: CrmRoomService.OperRoomidInCRMAntiSpamRuleCallback):
        com.tencent.wework.foundation.logic.CrmRoomService.OperRoomidInCRMAntiSpamRuleCallback {
    override fun onResult(code: Int, msg: String?, rsp: WwCrmRoom.OperRoomidInCRMAntiSpamRuleRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
