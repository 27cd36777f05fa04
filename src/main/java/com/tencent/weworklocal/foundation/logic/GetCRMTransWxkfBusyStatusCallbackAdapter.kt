/*
 * Adapts a two-argument lambda to GetCRMTransWxkfBusyStatusCallback, which reports a code and a
 * status but carries no message string.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCRMTransWxkfBusyStatusCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see GetCRMTransWxkfBusyStatusCallback
 */
class GetCRMTransWxkfBusyStatusCallbackAdapter(
    private val function: (Int, WwCustomer.CustomerBusyTransWxkfStatus?) -> Unit
) : GetCRMTransWxkfBusyStatusCallback {

    /**
     * Hands code and the nullable status straight to the function; there is no message parameter
     * to relay.
     */
    override fun onResult(code: Int, status: WwCustomer.CustomerBusyTransWxkfStatus?) {
        function.invoke(code, status)
    }
}
