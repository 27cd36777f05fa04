/*
 * Bridges the foundation corp customer transfer callback to the local service's interface, passing
 * the error code, message and SetCorpCustomerTransferInfoRsp unchanged to a required target.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class StartCorpCustomerTranserInfoForwarder(private val callback: CustomerServiceToolService.StartCorpCustomerTranserInfoCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.StartCorpCustomerTranserInfoCallback {
    override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.SetCorpCustomerTransferInfoRsp?) {
        callback.onResult(errCode, errMsg, rsp)
    }
}
