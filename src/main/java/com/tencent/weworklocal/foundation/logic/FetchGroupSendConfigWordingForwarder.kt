/*
 * Wraps a FetchGroupSendConfigWordingCallback as a three-argument Kotlin function, so code that
 * expects a lambda can deliver the error code, field and config response to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class FetchGroupSendConfigWordingForwarder(private val callback: CustomerServiceToolService.FetchGroupSendConfigWordingCallback) : (Int, String?, WwCustomer.GetCrmConfigRsp?) ->  Unit{
    override fun invoke(errorCode: Int, field: String?, rsp: WwCustomer.GetCrmConfigRsp?) {
        callback.onResult(errorCode, field, rsp)
    }

}
