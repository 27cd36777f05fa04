/*
 * Wraps a local rapid-reply callback as the wework FetchManagerRapidReplyListCallback, passing the
 * code, string and merged group list straight through.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class CustomerServiceToolServiceFetchPersonalMergedRapidReplyList1(private val callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchManagerRapidReplyListCallback {

    override fun onResult(p0: Int, p1: String?, p2: WwCustomer.MergedRapidReplyGroupList?) {
        // The wrapped callback is non-null, so every result reaches it, even a null group list.
        callback.onResult(p0, p1, p2)
    }



}
