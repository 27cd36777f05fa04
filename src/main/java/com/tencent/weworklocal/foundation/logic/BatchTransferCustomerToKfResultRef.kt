/*
 * Presents the local batch-transfer callback as a function of error code and message, forwarding
 * each invocation to onResult.
 */
package com.tencent.weworklocal.foundation.logic

class BatchTransferCustomerToKfResultRef(private val callback: CustomerServiceToolService.BatchTransferCustomerToKfCallback) : (Int, String?) -> Unit {
    override operator fun invoke(errCode: Int, errMsg: String?) {
        callback.onResult(errCode, errMsg)
    }
}
