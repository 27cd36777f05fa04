/*
 * Passes a verify-data result from the SaaS callback to the local callback as is: error code,
 * message and raw bytes.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class FetchSnsVerifyDataCallback(val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) : ICommonPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callBack.onResult(errCode, errMsg, data)
    }
}
