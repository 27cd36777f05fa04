/*
 * Forwards a welcome-message operation's code, response bytes and context bytes, in that order, to
 * the local two-data callback, skipping delivery when none was given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResult2DataCallback

class OperateWelcomeMessageForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonResult2DataCallback?) :
    ICommonResult2DataCallback {
    override fun onResult(code: Int, rspData: ByteArray?, context: ByteArray?) {
        callback?.onResult(code, rspData, context)
    }
}
