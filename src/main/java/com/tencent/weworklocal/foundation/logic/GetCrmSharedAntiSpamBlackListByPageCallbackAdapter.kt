/*
 * Adapts a Kotlin function to the GetCrmSharedAntiSpamBlackListByPageCallback interface, so a
 * lambda receives the code, message and nullable response unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class GetCrmSharedAntiSpamBlackListByPageCallbackAdapter(
    private val function: (
        code: Int,
        msg: String?,
        rsp: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?
    ) -> Unit
) : com.tencent.wework.foundation.logic.CrmRoomService.GetCrmSharedAntiSpamBlackListByPageCallback {
    override fun onResult(
        code: Int,
        msg: String?,
        rsp: WwCrmRoom.GetCrmAntiSpamBlackListNewRsp?
    ) {
        function.invoke(code, msg, rsp)
    }
}
