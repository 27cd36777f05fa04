/*
 * Accepts a string callback result and discards the code and message.
 */
package com.tencent.wework.customerservice.model

import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

object EmptyStringCallbackW : ICommonStringCallback {
    override fun onResult(retCode: Int, retMsg: String?) {
        // no-op
    }
}
