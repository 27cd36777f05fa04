/*
 * Adapts the wework customer list callback to the weworklocal interface, passing error code, keys
 * and data through unchanged; with a null target, each result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IGetEnterpriseCustomerListCallback

class FetchCustomerListByPairsCallback(private val callback: IGetEnterpriseCustomerListCallback?) : com.tencent.wework.foundation.callback.IGetEnterpriseCustomerListCallback {

    override fun onResult(errorCode: Int, keys: Array<out LongArray>?, data: Array<out ByteArray>?) {
        callback?.onResult(errorCode, keys, data)
    }
}
