/*
 * Adapts a lambda to GetAddCustomerSwitchCallback, so each switch result is handed to that lambda
 * instead of an interface implementation.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetAddCustomerSwitchCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see GetAddCustomerSwitchCallback
 */
class GetAddCustomerSwitchCallbackAdapter(
    private val function: (Int, String?, WwCustomer.GetAddCustomerSwitchRsp?) -> Unit
) : GetAddCustomerSwitchCallback {

    /**
     * Calls the wrapped function with the same three values, including a null msg or rsp, and
     * returns nothing.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetAddCustomerSwitchRsp?) {
        function.invoke(code, msg, rsp)
    }
}
