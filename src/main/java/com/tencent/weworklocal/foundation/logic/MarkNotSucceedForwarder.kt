/*
 * Relays a foundation-layer result (error code, sequence, protobuf bytes) unchanged to the local
 * callback; a null callback drops it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback

class MarkNotSucceedForwarder(private val callback: ICommonPbDataCallback?) : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
    override fun onResult(errCode: Int, seq: String?, pbData: ByteArray?) {
        callback?.onResult(errCode, seq, pbData)
    }
}
