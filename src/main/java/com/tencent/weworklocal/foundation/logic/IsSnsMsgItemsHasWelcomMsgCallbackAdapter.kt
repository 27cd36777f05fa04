/*
 * Forwards a welcome-message check result from the wework callback to the local one, passing code
 * and flag unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ISnsMsgItemsHasWelcomMsgCallback
import com.tencent.wework.foundation.model.Message
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class IsSnsMsgItemsHasWelcomMsgCallbackAdapter(private val callback: com.tencent.weworklocal.foundation.callback.ISnsMsgItemsHasWelcomMsgCallback) : ISnsMsgItemsHasWelcomMsgCallback {
    override fun onResult(code: Int, hasWelcomMsg: Boolean, message: Message?) {
        // The wework Message is converted to the local model before forwarding.
        callback.onResult(code, hasWelcomMsg, ModelConverterUtil.convertToLocalModelMessage(message))
    }
}
