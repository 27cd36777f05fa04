/*
 * Adapts the framework move-rapid-reply-item callback to the local one, forwarding result, message
 * and response unchanged; the local callback is non-null, so every result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class KFMoveRapidReplyItemCallback(
        private val callback: CustomerServiceToolService.MoveRapidReplyItemCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.MoveRapidReplyItemCallback {

    override fun onResult(result: Int, errMsg: String?, response: WwCustomer.MoveRapidReplyItemRsp?) {
        callback.onResult(result, errMsg, response)
    }
}
