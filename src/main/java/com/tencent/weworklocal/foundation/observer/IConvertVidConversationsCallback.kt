/*
 * Callback that receives one result: a conversation array, which may be null.
 */
package com.tencent.weworklocal.foundation.observer

import com.tencent.wework.foundation.model.Conversation

interface IConvertVidConversationsCallback {
    fun onResult(convs: Array<Conversation>?)
}
