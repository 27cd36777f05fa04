/*
 * Wraps a Kotlin function so it can be passed wherever a BatchTransferCustomerToKfCallback is
 * expected, relaying every result to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.BatchTransferCustomerToKfCallback

/**
 * @see BatchTransferCustomerToKfCallback
 */
class BatchTransferCustomerToKfCallbackAdapter(
    private val function: (Int, String?) -> Unit
) : BatchTransferCustomerToKfCallback {

    /**
     * Forwards the code and the nullable message as received, with no checking, mapping or thread
     * switch in between.
     */
    override fun onResult(errorCode: Int, errorMsg: String?) {
        function.invoke(errorCode, errorMsg)
    }
}
