/*
 * Forwards the code, message and dismissed-user data response from the wework
 * CustomerServiceToolService callback to the same-package callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetDismissUserDataWrapper(val callback: CustomerServiceToolService.GetDismissUserDataCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetDismissUserDataCallback {
    override
    fun onResult(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetDismissUserDataRsp?) {
        // Code and message pass through as received.
        callback.onResult(code,message,rsp!!)
    }

}
