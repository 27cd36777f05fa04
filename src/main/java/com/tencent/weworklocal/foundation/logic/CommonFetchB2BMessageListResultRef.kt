package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * Wraps the local fetch-B2B-message-list callback as a three-argument function, forwarding the
 * error code, message and mass-message record list response to its onResult.
 */
class CommonFetchB2BMessageListResultRef(private val callback: CustomerServiceToolService.CommonFetchB2BMessageListCallback) : (Int, String?, WwCustomer.B2BGetMassMsgRecordListRsp?) -> Unit {
    override operator fun invoke(errCode: Int, errMsg: String?, rsp: WwCustomer.B2BGetMassMsgRecordListRsp?) {
        callback.onResult(errCode, errMsg, rsp)
    }
}
