/*
 * Passes the code and transfer main response from the wework CustomerServiceToolService callback
 * to the same-package CustomerServiceToolService callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetCorpCustomerTransferMainDataWrapper(val callback: CustomerServiceToolService.GetCorpCustomerTransferMainDataCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCorpCustomerTransferMainDataCallback {
    override
    fun onResult(code: Int, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetCorpCustomerTransferRsp?) {
        // The local callback is non-nullable, so every result is passed on, including a null rsp.
        callback.onResult(code,rsp)
    }

}
