/*
 * Adapts an optional local result callback to the foundation result interface, passing the integer
 * code through unchanged, or dropping it when none was given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultCallback

class AddOrUpdateWelcomeMsgV2Callback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonResultCallback?) : ICommonResultCallback {
    override fun onResult(i: Int) {
        callback?.onResult(i)
    }
}
