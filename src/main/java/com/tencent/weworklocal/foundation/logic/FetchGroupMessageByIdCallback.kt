/*
 * Passes a fetched group message's error code and raw bytes to the weworklocal callback unchanged,
 * or drops them when that callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class FetchGroupMessageByIdCallback(private val callback: ICommonResultDataCallback?) : com.tencent.wework.foundation.callback.ICommonResultDataCallback {

    override fun onResult(errorCode: Int, data: ByteArray?) {
        callback?.onResult(errorCode, data)
    }
}
