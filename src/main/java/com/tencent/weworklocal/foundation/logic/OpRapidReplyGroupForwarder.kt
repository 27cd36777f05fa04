/*
 * Bridges the foundation service's rapid-reply-group callback to the local service's one, handing
 * code, message and response over untouched; the callback is required.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class OpRapidReplyGroupForwarder(private val callback: CustomerServiceToolService.OpRapidReplyGroupCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.OpRapidReplyGroupCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.OpRapidReplyGroupRsp?) {
        callback.onResult(errCode, errMsg, data)
    }
}
