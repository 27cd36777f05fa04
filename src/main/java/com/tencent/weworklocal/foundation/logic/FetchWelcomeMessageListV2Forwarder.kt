/*
 * Adapts a local group welcome message callback to the wework-package interface. It relays error
 * code, raw data, message, success flag and status as received.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetGrpWelcomeMessageCallback

class FetchWelcomeMessageListV2Forwarder(private val callback: com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback?) :
    IGetGrpWelcomeMessageCallback {
    override fun onResult(
            errCode: Int,
            data: ByteArray?,
            errMsg: String?,
            success: Boolean,
            status: Int
    ) {
        // Nothing is parsed or converted, and a null callback discards the result.
        callback?.onResult(errCode, data, errMsg, success, status)
    }
}
