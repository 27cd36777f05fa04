/*
 * Forwards a timeline re-creation result's code, message and raw bytes to the local callback. When
 * that callback is null, the result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class ReCreateOneTimelineCallbackAdapter(private val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) : ICommonPbDataCallback {
    override fun onResult(code: Int, message: String?, data: ByteArray?) {
        callback?.onResult(code, message, data)
    }
}
