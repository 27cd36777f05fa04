/*
 * Acts as a function value that hands the code, a non-null message and the nullable response of a
 * whitelist operation to the required local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class OprCrmCorpRoomRuleWhiteListForwarder(
        private val callback: CrmRoomService.OprCrmCorpRoomRuleWhiteListCallback) : (Int, String, WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?) -> Unit {
    override operator fun invoke(p1: Int, p2: String, p3: WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
