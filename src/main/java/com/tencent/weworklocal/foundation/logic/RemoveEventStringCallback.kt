/*
 * Relays a SaaS remove reply with a string to the local string callback. Both values pass through
 * unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class RemoveEventStringCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?) : ICommonStringCallback {
    override fun onResult(errorCode: Int, data: String?) {
        callback?.onResult(errorCode, data)
    }
}
