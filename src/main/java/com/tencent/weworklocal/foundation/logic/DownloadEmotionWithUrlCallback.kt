/*
 * Adapts the wework result-data callback to the weworklocal one for emotion downloads, forwarding
 * the error code and bytes unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback

class DownloadEmotionWithUrlCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback):ICommonResultDataCallback{
    override fun onResult(errCode: Int, data: ByteArray?) {
        callback.onResult(errCode,data)
    }
}
