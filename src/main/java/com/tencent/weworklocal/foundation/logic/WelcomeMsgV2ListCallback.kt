/*
 * Adapts the framework result-and-byte-array callback to the local one, forwarding result and data
 * unchanged; if no local callback is set, the result is dropped.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback

class WelcomeMsgV2ListCallback(
    private val callback: ICommonResultArrayDataCallback?
) : com.tencent.wework.foundation.callback.ICommonResultArrayDataCallback {

    override fun onResult(result: Int, data: Array<ByteArray>?) {
        callback?.onResult(result, data)
    }
}
