/*
 * Bridges the foundation quick-reply operation callback to the local service's interface, passing
 * the error and the RapidReplyInfo through unchanged to a required target.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class OperateQuickReplyV2Callback(private val callback: CustomerServiceToolService.IOperateQuickReplyV2Callback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.IOperateQuickReplyV2Callback {
    override fun onResult(error: Int, data: WwCustomer.RapidReplyInfo?) {
        callback.onResult(error, data)
    }
}
