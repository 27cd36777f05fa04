/*
 * Turns a SaaS remove reply that carries only an error code into a local string callback result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

class RemoveEventResultCallback(private val callback: ICommonStringCallback?) : ICommonResultCallback {
    override fun onResult(errorCode: Int) {
        // The string slot is filled with an empty string, since the reply holds no data.
        callback?.onResult(errorCode, "")
    }
}
