/*
 * Wraps a GetAddCustomerSwitchCallback as a three-argument Kotlin function reference whose
 * receiver is that callback. Calling it forwards to the callback's onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 获取添加客户开关结果回调，转发给原回调的onResult
 */
class GetAddCustomerSwitchFunction(callback: CustomerServiceToolService.GetAddCustomerSwitchCallback) :
    FunctionReferenceImpl(3, callback, CustomerServiceToolService.GetAddCustomerSwitchCallback::class.java, "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$GetAddCustomerSwitchRsp;)V", 0), Function3<Int, String?, WwCustomer.GetAddCustomerSwitchRsp?, Any?> {

    /**
     * The receiver is the callback given to the constructor, so this cast holds. The result is
     * Unit, which fits the Any? return type of Function3.
     */
    override fun invoke(errCode: Int, errMsg: String?, resp: WwCustomer.GetAddCustomerSwitchRsp?) {
        (this.receiver as CustomerServiceToolService.GetAddCustomerSwitchCallback).onResult(
            errCode,
            errMsg,
            resp
        )
    }

}
