/*
 * Forwards the code, message and transfer task response from the wework CustomerServiceToolService
 * callback to the same-package one.
 */
package com.tencent.weworklocal.foundation.logic

class GetCustomerTransferTaskWrapper(val callback: CustomerServiceToolService.GetCustomerTransferTaskCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCustomerTransferTaskCallback {
    override
    fun onResult(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetCustomerTransferTaskRsp?) {
        // The local callback is non-nullable, so every result is passed on unchanged.
        callback.onResult(code,message,rsp)
    }

}
