/*
 * Bridges the foundation service's move-rapid-reply callback to the local service's one, handing
 * code, message and response over untouched; the callback is required.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class MoveRapidReplyItemForwarder(private val callback: CustomerServiceToolService.MoveRapidReplyItemCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.MoveRapidReplyItemCallback {
    override fun onResult(errCode: Int, errMsg: String?, data: WwCustomer.MoveRapidReplyItemRsp?) {
        callback.onResult(errCode, errMsg, data)
    }
}
