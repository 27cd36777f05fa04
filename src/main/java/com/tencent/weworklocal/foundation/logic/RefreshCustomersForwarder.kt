/*
 * Relays customer refresh results between two same-named result-data callback interfaces.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultDataCallback

class RefreshCustomersForwarder(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback?) : ICommonResultDataCallback {

    override fun onResult(code: Int, b: ByteArray?) {
        // With no callback given, the result is dropped.
        callback?.onResult(code, b)
    }
}
