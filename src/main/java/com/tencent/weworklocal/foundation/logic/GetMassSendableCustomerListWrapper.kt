/*
 * Relays sendable customer results to the optional local callback, passing the code, id arrays,
 * data arrays and search hint bytes through together.
 */
package com.tencent.weworklocal.foundation.logic

class GetMassSendableCustomerListWrapper(val callback: com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback?) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback {
    override
    fun onResult(code: Int, ids: Array<out LongArray>?, data: Array<out ByteArray>?, searchHint: ByteArray?) {
        // A null local callback drops all four values.
        callback?.onResult(code,ids, data, searchHint)
    }

}
