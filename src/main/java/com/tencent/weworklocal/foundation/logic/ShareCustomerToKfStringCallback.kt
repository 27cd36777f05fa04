/*
 * Forwards string results to its parent's callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class ShareCustomerToKfStringCallback(private val parent: ShareCustomerToKfCallback) : ICommonStringCallback {

    override fun onResult(code: Int, msg: String?) {
        // Read from the parent on each call; a null callback drops the result.
        parent.callback?.onResult(code, msg)
    }
}
