/*
 * Relays a result code and byte payload to the local callback; nothing happens if it is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback

class GetMessageStateAdapter(
        private val callback: ICommonResultDataCallback?
) : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
    override fun onResult(p0: Int, p1: ByteArray?) {
        callback?.onResult(p0, p1)
    }
}
