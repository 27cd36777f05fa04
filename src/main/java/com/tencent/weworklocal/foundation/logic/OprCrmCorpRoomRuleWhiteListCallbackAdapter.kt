/*
 * Adapts a Kotlin function to the OprCrmCorpRoomRuleWhiteListCallback interface, so a lambda
 * receives the code, message and nullable response unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class OprCrmCorpRoomRuleWhiteListCallbackAdapter(
    private val function: (
        code: Int,
        msg: String?,
        rsp: WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?
    ) -> Unit
) : com.tencent.wework.foundation.logic.CrmRoomService.OprCrmCorpRoomRuleWhiteListCallback {
    override fun onResult(
        code: Int,
        msg: String?,
        rsp: WwCrmRoom.OprCrmCorpRoomRuleWhiteListRsp?
    ) {
        function.invoke(code, msg, rsp)
    }
}
