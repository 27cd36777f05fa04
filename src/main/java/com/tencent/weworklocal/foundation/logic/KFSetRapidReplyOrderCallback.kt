/*
 * Adapts the framework rapid-reply order callback to the local one, forwarding result, message and
 * response unchanged; the local callback is non-null, so every result reaches it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class KFSetRapidReplyOrderCallback(
        private val callback: CustomerServiceToolService.SetRapidReplyOrderCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.SetRapidReplyOrderCallback {

    override fun onResult(result: Int, errMsg: String?, response: WwCustomer.SetRapidReplyOrderRsp?) {
        callback.onResult(result, errMsg, response)
    }
}
