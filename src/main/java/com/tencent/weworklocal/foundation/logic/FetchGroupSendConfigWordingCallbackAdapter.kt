/*
 * Wraps a Kotlin function as a FetchGroupSendConfigWordingCallback, which delivers a
 * GetCrmConfigRsp together with a code and message.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchGroupSendConfigWordingCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see FetchGroupSendConfigWordingCallback
 */
class FetchGroupSendConfigWordingCallbackAdapter(
    private val function: (Int, String?, WwCustomer.GetCrmConfigRsp?) -> Unit
) : FetchGroupSendConfigWordingCallback {

    /**
     * Invokes the stored function once per call with identical arguments, leaving nulls and error
     * codes for the lambda to judge.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetCrmConfigRsp?) {
        function.invoke(code, msg, rsp)
    }
}
