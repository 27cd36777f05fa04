/*
 * Bridges the local result-data callback to the shared interface of the same name, passing the
 * error code and raw bytes through unchanged.
 */
package com.tencent.weworklocal.foundation.impl

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class FetchEventCallback(private val callback: com.tencent.wework.foundation.api.callback.ICommonResultDataCallback?): ICommonResultDataCallback {
    override fun onResult(errCode: Int, data: ByteArray?) {
        callback?.onResult(errCode, data)
    }
}
