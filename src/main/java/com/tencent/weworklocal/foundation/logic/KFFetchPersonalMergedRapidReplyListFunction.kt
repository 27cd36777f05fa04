/*
 * Lets a local personal merged rapid-reply fetch callback be used as a function value taking error
 * code, message and group list.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class KFFetchPersonalMergedRapidReplyListFunction(
    private val callback: CustomerServiceToolService.KFFetchPersonalMergedRapidReplyListCallback
) : ((Int, String?, WwCustomer.MergedRapidReplyGroupList?) -> Unit) {

    /**
     * All three arguments go on unchanged, nulls included.
     */
    override fun invoke(errorCode: Int, errMsg: String?, list: WwCustomer.MergedRapidReplyGroupList?) {
        callback.onResult(errorCode, errMsg, list)
    }
}
