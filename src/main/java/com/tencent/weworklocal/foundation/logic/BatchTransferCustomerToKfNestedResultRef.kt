/*
 * Exposes the local batch-transfer callback as a (code, message) function that forwards both
 * arguments to its onResult unchanged.
 */
package com.tencent.weworklocal.foundation.logic

class BatchTransferCustomerToKfNestedResultRef(private val callback: CustomerServiceToolService.BatchTransferCustomerToKfCallback) : (Int, String?) -> Unit {
    override operator fun invoke(errCode: Int, errMsg: String?) {
        callback.onResult(errCode, errMsg)
    }
}
