/*
 * Passes a delete result code straight through to the wrapped callback, or does nothing when that
 * callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultCallback

internal class DeleteCustomerForwardCallback(val callback: com.tencent.weworklocal.foundation.callback.ICommonResultCallback?) :
    ICommonResultCallback {

    override fun onResult(result: Int) {
        callback?.onResult(result)
    }
}
