/*
 * Passes the code and transfer detail response from the wework CustomerServiceToolService callback
 * to the same-package CustomerServiceToolService callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetCorpCustomerTransferDetailDataWrapper(val callback: CustomerServiceToolService.GetCorpCustomerTransferDetailDataCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCorpCustomerTransferDetailDataCallback {
    override
    fun onResult(code: Int, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetCorpCustomerTransferDetailRsp?) {
        // The local callback is non-nullable, so every result is passed on, including a null rsp.
        callback.onResult(code,rsp)
    }

}
