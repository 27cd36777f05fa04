/*
 * Adapts a Kotlin lambda to ICommonResultDataISBsCallback, forwarding each result's code, message
 * and data unchanged.
 */
package com.tencent.wework.enterprisecustomerservice

import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback

class ResultCallbackAdapter(val function: (Int, String?, ByteArray?) -> Unit) : ICommonResultDataISBsCallback {
    override fun onResult(code: Int, message: String?, data: ByteArray?) {
        function.invoke(code, message, data)
    }
}
