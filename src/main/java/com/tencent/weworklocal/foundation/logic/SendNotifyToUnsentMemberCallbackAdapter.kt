/*
 * Passes a notify-unsent-members result code and message from the wework callback straight to the
 * local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class SendNotifyToUnsentMemberCallbackAdapter(private val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback) : ICommonStringCallback {
    override fun onResult(code: Int, message: String?) {
        callback.onResult(code, message)
    }
}
