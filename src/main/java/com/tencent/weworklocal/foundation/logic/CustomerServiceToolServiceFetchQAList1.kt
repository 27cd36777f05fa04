/*
 * Relays the wework ICommonResultDataCallback result, an int code and raw bytes, to the local
 * callback without conversion, ignoring it if that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class CustomerServiceToolServiceFetchQAList1(private val callback: ICommonResultDataCallback?) :
    com.tencent.wework.foundation.callback.ICommonResultDataCallback {

    override fun onResult(p0: Int, p1: ByteArray?) {
        callback?.onResult(p0, p1)
    }
}
