/*
 * Adapts a wework string-result callback to the weworklocal one for timeline deletion, forwarding
 * code and message unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class DeleteOneTimelineCallback(private val callBack: com.tencent.weworklocal.foundation.callback.ICommonStringCallback) : ICommonStringCallback{
    override fun onResult(errCode: Int, errMsg: String?) {
        callBack.onResult(errCode, errMsg)
    }
}
