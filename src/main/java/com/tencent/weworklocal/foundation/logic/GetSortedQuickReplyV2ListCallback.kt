/*
 * Bridges the foundation sorted quick-reply callback to the local service's interface, passing the
 * error and the RapidReplyList on as they are. The target here is non-null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetSortedQuickReplyV2ListCallback(private val callback: CustomerServiceToolService.IGetSortedQuickReplyV2ListCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetSortedQuickReplyV2ListCallback {
    override fun onResult(error: Int, data: WwCustomer.RapidReplyList?) {
        callback.onResult(error, data)
    }
}
