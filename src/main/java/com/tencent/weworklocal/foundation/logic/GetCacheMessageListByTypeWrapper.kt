/*
 * Relays a status code and byte-array data from the wework array-result callback to the optional
 * local callback, unchanged.
 */
package com.tencent.weworklocal.foundation.logic

class GetCacheMessageListByTypeWrapper(val callback: com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback?) : com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback {
    override
    fun onResult(code: Int, data: Array<out ByteArray>?) {
        // A null local callback drops the result.
        callback?.onResult(code,data)
    }

}
