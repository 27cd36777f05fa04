/*
 * Mirrors the SaaS reply into the local callback: code, message and payload bytes are forwarded
 * untouched.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class GetOneTimelineFromDBCallback(val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback) : ICommonPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callBack.onResult(errCode, errMsg, data)
    }
}
