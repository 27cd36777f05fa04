/*
 * Adapts the framework rapid-reply item operation callback to the local one, forwarding result,
 * message and response unchanged; the local callback is non-null, so every result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class KFOpRapidReplyItemCallback(
        private val callback: CustomerServiceToolService.OpRapidReplyItemCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.OpRapidReplyItemCallback {

    override fun onResult(result: Int, errMsg: String?, response: WwCustomer.OpRapidReplyItemRsp?) {
        callback.onResult(result, errMsg, response)
    }
}
