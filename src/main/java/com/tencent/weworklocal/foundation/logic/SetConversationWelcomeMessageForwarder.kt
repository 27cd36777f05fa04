/*
 * Forwards the error code and message of setting a conversation welcome message to the optional
 * local string callback, unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonStringCallback

class SetConversationWelcomeMessageForwarder(val callback: com.tencent.weworklocal.foundation.callback.ICommonStringCallback?): ICommonStringCallback {
    override fun onResult(errCode: Int, errMsg: String?) {
        callback?.onResult(errCode, errMsg)
    }
}
