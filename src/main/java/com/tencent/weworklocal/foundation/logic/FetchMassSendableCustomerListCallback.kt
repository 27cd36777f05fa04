/*
 * Forwards a customer list result made of keys, data and shotHintData bytes from the wework
 * interface to the weworklocal one unchanged, and drops it when there is no target.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback

class FetchMassSendableCustomerListCallback(private val callback: IGetEnterpriseCustomerListAndSearachHintCallback?) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListAndSearachHintCallback {
    override fun onResult(errorCode: Int, keys: Array<out LongArray>?, data: Array<out ByteArray>?, shotHintData: ByteArray?) {
        callback?.onResult(errorCode, keys, data, shotHintData)
    }
}
