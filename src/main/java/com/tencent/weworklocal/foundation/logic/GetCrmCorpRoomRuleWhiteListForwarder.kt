/*
 * Implements a three-argument Kotlin function type so it can be passed where a lambda is expected,
 * and relays each call's code, message and response to the required CrmRoomService callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class GetCrmCorpRoomRuleWhiteListForwarder(
        private val callback: CrmRoomService.GetCrmCorpRoomRuleWhiteListCallback) : (Int, String?, WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp?) -> Unit {
    override operator fun invoke(p1: Int, p2: String?, p3: WwCrmRoom.GetCrmCorpRoomRuleWhiteListRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
