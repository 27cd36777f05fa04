/*
 * Bridges the foundation service's rapid-reply-item callback to the local service's one, handing
 * code, message and response over untouched; the callback is required.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class OpRapidReplyItemForwarder(private val callback: CustomerServiceToolService.OpRapidReplyItemCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.OpRapidReplyItemCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.OpRapidReplyItemRsp?) {
        callback.onResult(errCode, errMsg, data)
    }
}
