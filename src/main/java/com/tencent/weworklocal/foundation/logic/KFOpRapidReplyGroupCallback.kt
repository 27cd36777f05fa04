/*
 * Adapts the framework rapid-reply group operation callback to the local one, forwarding result,
 * message and response unchanged; the local callback is non-null, so every result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class KFOpRapidReplyGroupCallback(
        private val callback: CustomerServiceToolService.OpRapidReplyGroupCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.OpRapidReplyGroupCallback {

    override fun onResult(result: Int, errMsg: String?, response: WwCustomer.OpRapidReplyGroupRsp?) {
        callback.onResult(result, errMsg, response)
    }
}
