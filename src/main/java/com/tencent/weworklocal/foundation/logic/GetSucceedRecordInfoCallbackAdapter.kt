/*
 * Wraps a Kotlin function as a GetSucceedRecordInfoCallback, so
 * CustomerCgi.GetSucceedRecordInfoRsp results go to that function.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetSucceedRecordInfoCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see GetSucceedRecordInfoCallback
 */
class GetSucceedRecordInfoCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetSucceedRecordInfoRsp?) -> Unit
) : GetSucceedRecordInfoCallback {

    /**
     * Forwards all three arguments exactly as received; there is no validation or conversion step.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetSucceedRecordInfoRsp?) {
        function.invoke(code, msg, rsp)
    }
}
