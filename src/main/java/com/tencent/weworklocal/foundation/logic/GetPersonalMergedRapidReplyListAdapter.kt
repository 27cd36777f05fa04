/*
 * Forwards the code, message and merged rapid-reply group list from the foundation callback to
 * this package's callback through an expression body, unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetPersonalMergedRapidReplyListAdapter(
        private val callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchManagerRapidReplyListCallback {
    override fun onResult(p0: Int, p1: String?, p2: WwCustomer.MergedRapidReplyGroupList?) = callback.onResult(p0, p1, p2)
}
