/*
 * Lets a lambda serve as a GetCRMTransWxkfBusyInfoCallback; unlike most adapters here, its
 * response type comes from CustomerCgi, not WwCustomer.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCRMTransWxkfBusyInfoCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see GetCRMTransWxkfBusyInfoCallback
 */
class GetCRMTransWxkfBusyInfoCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetCrmTransWxKfBusyInfoRsp?) -> Unit
) : GetCRMTransWxkfBusyInfoCallback {

    /**
     * Forwards code, message and response directly; the lambda decides what a non-zero code or
     * null rsp means.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetCrmTransWxKfBusyInfoRsp?) {
        function.invoke(code, msg, rsp)
    }
}
