/*
 * Adapts the wework service's rapid reply list callback to the weworklocal service's callback of
 * the same name. The target is non-null, so each result reaches it unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class FetchManagerRapidReplyListForwarder(private val callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback) : com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchManagerRapidReplyListCallback {
    override fun onResult(errorCode: Int, str: String?, mergedRapidReplyGroupList: WwCustomer.MergedRapidReplyGroupList?) {
        callback.onResult(errorCode, str, mergedRapidReplyGroupList)
    }
}
