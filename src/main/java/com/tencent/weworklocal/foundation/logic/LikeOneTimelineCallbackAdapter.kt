/*
 * Forwards a like-timeline result code and message from the wework callback to the local callback,
 * unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class LikeOneTimelineCallbackAdapter(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback) : ICommonStringCallback {
    override fun onResult(code: Int, message: String?) {
        callback.onResult(code, message)
    }
}
