/*
 * Bridges the wework conversation-list callback to the local IConversationListCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.wework.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

class CustomerServiceToolServiceFetchRoomInfo1(private val callback: IConversationListCallback?) :
    com.tencent.wework.foundation.callback.IConversationListCallback {

    override fun onResult(p0: Int, p1: Array<Conversation>?) {
        // Conversations arrive as wework model objects and are turned into local models by
        // ModelConverterUtil before delivery; the result code passes unchanged.
        callback?.onResult(p0, ModelConverterUtil.convertToLocalModelConversationList(p1))
    }



}
