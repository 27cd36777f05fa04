/*
 * Forwards the code, message and activate-message response from the wework
 * CustomerServiceToolService callback to the same-package one.
 */
package com.tencent.weworklocal.foundation.logic

class GetCrmPersonalActivateMsgWrapper(val callback: CustomerServiceToolService.IGetCrmPersonalActivateMsgCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetCrmPersonalActivateMsgCallback {
    override
    fun onResult(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.WwCustomer.GetCrmPersonalActivateMsgRsp?) {
        // All three values pass through unchanged, null message or rsp included.
        callback.onResult(code,message,rsp)
    }
}
