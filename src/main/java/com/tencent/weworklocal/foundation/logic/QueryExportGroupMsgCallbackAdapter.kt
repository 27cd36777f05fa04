/*
 * Lets a three-argument Kotlin function stand in for a group-message export query callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class QueryExportGroupMsgCallbackAdapter(private val callback: CustomerServiceToolService.QueryExportGroupMsgCallback) : Function3<Int, String?, WwCustomer.QueryExportCustomerDataRsp?, Unit> {

    /**
     * A null message or response is passed on as given.
     */
    override fun invoke(code: Int, msg: String?, rsp: WwCustomer.QueryExportCustomerDataRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
