/*
 * Works as a function value for the shared anti-spam blacklist page result, handing code, message
 * and the nullable response to a non-null callback, so every invocation is delivered.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class GetCrmSharedAntiSpamBlackListByPageForwarder(
        private val callback: CrmRoomService.GetCrmSharedAntiSpamBlackListByPageCallback) : (Int, String?, WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
