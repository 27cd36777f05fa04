/*
 * Lets a three-argument Kotlin function stand in for a Common_string_arrayB_Callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.generateCallback.Common_string_arrayB_Callback

class SetStatisticsTopRankSwitchCallbackAdapter constructor(private val callback: Common_string_arrayB_Callback) : Function3<Int, String?, ByteArray?, Unit> {

    /**
     * The byte array goes on undecoded, possibly null.
     */
    override fun invoke(code: Int, msg: String?, rsp: ByteArray?) {
        callback.onResult(code, msg, rsp)
    }
}
