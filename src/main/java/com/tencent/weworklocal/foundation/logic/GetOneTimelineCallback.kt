/*
 * Gives the local callback the same error code, message and byte payload this SaaS callback
 * received, with no parsing.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class GetOneTimelineCallback(val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) : ICommonPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callBack.onResult(errCode, errMsg, data)
    }
}
