/*
 * Bridges the foundation package's SetRapidReplyOrderCallback to the same-named callback type in
 * this package.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class SetRapidReplyOrderForwarder(private val callback: CustomerServiceToolService.SetRapidReplyOrderCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.SetRapidReplyOrderCallback {

    /**
     * Each result reaches the wrapped callback unchanged, nulls included.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.SetRapidReplyOrderRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
