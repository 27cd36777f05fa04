/*
 * Relays a send-state list result, a code and byte-array data, from the wework array callback to
 * the optional local callback.
 */
package com.tencent.weworklocal.foundation.logic

class GetCacheSendStateListByMsgIdWrapper(val callback: com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback?) : com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback {
    override
    fun onResult(code: Int, data: Array<out ByteArray>?) {
        // With no local callback, nothing is delivered.
        callback?.onResult(code,data)
    }

}
