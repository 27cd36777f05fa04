/*
 * Passes the foundation ranking result code on to the optional local callback. A null callback
 * ignores it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultCallback

class RankQuickReplyV2Callback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultCallback?) :
    ICommonResultCallback {
    override fun onResult(error: Int) {
        callback?.onResult(error)
    }
}
