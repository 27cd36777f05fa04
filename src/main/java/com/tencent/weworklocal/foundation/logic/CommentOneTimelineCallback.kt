/*
 * Adapts the wework ICommonPbDataCallback to the weworklocal interface of the same name,
 * forwarding error code, message and payload bytes unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class CommentOneTimelineCallback(private val callBack: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback):ICommonPbDataCallback{
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
        callBack.onResult(errCode, errMsg, data)
    }
}
