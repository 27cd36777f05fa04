/*
 * Exposes a Common_string_arrayB_Callback as a function of error code, message and byte array,
 * forwarding every call unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback

class StatisticsTopRankFunction(
    private val callback: Common_string_arrayB_Callback
) : (Int, String?, ByteArray?) -> Unit {

    override fun invoke(errorCode: Int, errMsg: String?, data: ByteArray?) {
        callback.onResult(errorCode, errMsg, data)
    }
}
