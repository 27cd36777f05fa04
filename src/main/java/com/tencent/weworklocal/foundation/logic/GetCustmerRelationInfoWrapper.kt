/*
 * Forwards the code, message and relation info response from the wework CustomerServiceToolService
 * callback to the same-package one.
 */
package com.tencent.weworklocal.foundation.logic

class GetCustmerRelationInfoWrapper(val callback: CustomerServiceToolService.GetCustmerRelationInfoCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCustmerRelationInfoCallback {
    override
    fun onResult(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetCustmerRelationInfoRsp?) {
        // All three values pass through unchanged, null message or rsp included.
        callback.onResult(code,message,rsp)
    }

}
