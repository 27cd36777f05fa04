/*
 * Forwards a foundation code-plus-string result to an optional local string callback as is; a null
 * callback means the result is ignored.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class BatchResignCustomerToKfCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?) : ICommonStringCallback {
    override fun onResult(i: Int, s: String?) {
        callback?.onResult(i, s)
    }
}
