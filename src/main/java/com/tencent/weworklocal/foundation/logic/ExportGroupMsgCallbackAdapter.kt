/*
 * Adapts a Kotlin function to the ExportGroupMsgCallback interface, so each export result lands in
 * the supplied lambda.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.ExportGroupMsgCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see ExportGroupMsgCallback
 */
class ExportGroupMsgCallbackAdapter(
    private val function: (Int, String?, WwCustomer.ExportCustomerDataRsp?) -> Unit
) : ExportGroupMsgCallback {
    /**
     * Passes all three values on as they arrive, so the lambda must handle a null errorMsg or rsp
     * itself.
     */
    override fun onResult(errorCode: Int, errorMsg: String?, rsp: WwCustomer.ExportCustomerDataRsp?) {
        function.invoke(errorCode, errorMsg, rsp)
    }
}
