/*
 * Turns the local batch-transfer callback into a (code, message) function, used as the completion
 * passed to the SaaS BatchTransferCustomerToKf call.
 */
package com.tencent.weworklocal.foundation.logic

class BatchTransferCustomerToKfDeepResultRef(private val callback: CustomerServiceToolService.BatchTransferCustomerToKfCallback) : (Int, String?) -> Unit {
    override operator fun invoke(errCode: Int, errMsg: String?) {
        callback.onResult(errCode, errMsg)
    }
}
