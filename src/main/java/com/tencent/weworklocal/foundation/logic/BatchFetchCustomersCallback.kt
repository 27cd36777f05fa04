/*
 * Hands a foundation result code and array of byte arrays, unchanged, to an optional local
 * array-data callback; without a callback the result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback

class BatchFetchCustomersCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback?) : ICommonResultArrayDataCallback {
    override fun onResult(i: Int, bArr: Array<ByteArray>?) {
        callback?.onResult(i, bArr)
    }
}
