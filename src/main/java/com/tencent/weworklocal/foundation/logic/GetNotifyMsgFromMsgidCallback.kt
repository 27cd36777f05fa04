/*
 * Bridges a message lookup reply to the local callback. The error code passes through, and the
 * SaaS message array is converted to local message models before delivery.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetHistoryMessageCallback
import com.tencent.wework.foundation.model.Message
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class GetNotifyMsgFromMsgidCallback(val callback: com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback) : IGetHistoryMessageCallback {
    override fun onResult(errorCode: Int, messages: Array<out Message>?) {
        callback.onResult(errorCode, ModelConverterUtil.convertToLocalModelMessageList(messages))
    }
}
