/*
 * Exposes a local succeed-record-info callback as a function value, forwarding error code, message
 * and the possibly null GetSucceedRecordInfoRsp unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class SucceedRecordInfoFunction(
    private val callback: CustomerServiceToolService.GetSucceedRecordInfoCallback
) : (Int, String?, CustomerCgi.GetSucceedRecordInfoRsp?) -> Unit {

    override fun invoke(errorCode: Int, errMsg: String?, rsp: CustomerCgi.GetSucceedRecordInfoRsp?) {
        callback.onResult(errorCode, errMsg, rsp)
    }
}
