/*
 * Adapts a Kotlin lambda to Common_string_arrayB_Callback by passing the error code, message and
 * bytes on unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.generateCallback.Common_string_arrayB_Callback

class Common_string_arrayB_CallbackAdapter(private val function: (Int, String?, ByteArray?) -> Unit) : Common_string_arrayB_Callback {
    override fun onResult(error: Int, msg: String?, bytes: ByteArray?) {
        return function(error, msg, bytes)
    }
}
