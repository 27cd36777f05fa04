/*
 * Bridges the SaaS recognize-event reply to the local callback interface, passing the error code
 * and data through unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback

class RecognizeEventCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback?) : ICommonResultDataCallback {
    override fun onResult(errorCode: Int, data: ByteArray?) {
        callback?.onResult(errorCode, data)
    }
}
