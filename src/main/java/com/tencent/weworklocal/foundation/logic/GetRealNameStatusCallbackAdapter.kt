/*
 * Adapts a lambda to the GetRealNameStatusCallback interface, forwarding each GetRealNameStatusRsp
 * result with its code and message.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetRealNameStatusCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see GetRealNameStatusCallback
 */
class GetRealNameStatusCallbackAdapter(
    private val function: (Int, String?, WwCustomer.GetRealNameStatusRsp?) -> Unit
) : GetRealNameStatusCallback {

    /**
     * Delegates the call directly, leaving interpretation of the code and any null values to the
     * wrapped function.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetRealNameStatusRsp?) {
        function.invoke(code, msg, rsp)
    }

}
