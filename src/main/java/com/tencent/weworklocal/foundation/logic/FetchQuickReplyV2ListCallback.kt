/*
 * Passes the foundation result code on to the optional local callback. When that callback is null,
 * the code is ignored.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultCallback

class FetchQuickReplyV2ListCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultCallback?) :
    ICommonResultCallback {
    override fun onResult(error: Int) {
        callback?.onResult(error)
    }
}
