/*
 * Forwards the code, message and merged rapid reply group list from the wework
 * CustomerServiceToolService callback to the same-package one.
 */
package com.tencent.weworklocal.foundation.logic

class GetManagerRapidReplyListWrapper(val callback: CustomerServiceToolService.FetchManagerRapidReplyListCallback) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchManagerRapidReplyListCallback {
    override
    fun onResult(code: Int, message: String?, list: com.tencent.wework.foundation.model.pb.WwCustomer.MergedRapidReplyGroupList?) {
        // The local callback is non-nullable, so every result is passed on.
        callback.onResult(code,message,list)
    }

}
