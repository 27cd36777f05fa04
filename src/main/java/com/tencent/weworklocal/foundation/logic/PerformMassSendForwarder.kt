/*
 * Forwards the error code and string response from the foundation callback to the optional local
 * one; a null callback drops them.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class PerformMassSendForwarder(private val callback: ICommonStringCallback?) : com.tencent.wework.foundation.callback.ICommonStringCallback {
    override fun onResult(errCode: Int, resp: String?) {
        callback?.onResult(errCode, resp)
    }
}
