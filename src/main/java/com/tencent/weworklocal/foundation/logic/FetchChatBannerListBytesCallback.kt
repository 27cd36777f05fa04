/*
 * Forwards the raw protobuf bytes from the foundation callback to the optional local one,
 * unchanged, and drops the result when no local callback was given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonPbDataCallback

class FetchChatBannerListBytesCallback(private val callback: com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback?) :
    ICommonPbDataCallback {
    override fun onResult(error: Int, msg: String?, proto: ByteArray?) {
        callback?.onResult(error, msg, proto)
    }
}
