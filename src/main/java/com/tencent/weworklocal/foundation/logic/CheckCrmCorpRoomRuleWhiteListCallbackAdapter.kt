/*
 * Wraps a local whitelist-check callback as a three-argument Kotlin function, so calling that
 * function delivers the error code, message and response to onResult unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class CheckCrmCorpRoomRuleWhiteListCallbackAdapter(
    private val callback: CrmRoomService.CheckCrmCorpRoomRuleWhiteListCallback
) : (Int, String, WwCrmRoom.CheckCrmCorpRoomRuleWhiteListRsp?) -> Unit {

    override fun invoke(
        errCode: Int,
        errMsg: String,
        rsp: WwCrmRoom.CheckCrmCorpRoomRuleWhiteListRsp?
    ) {
        callback.onResult(errCode, errMsg, rsp)
    }

}
