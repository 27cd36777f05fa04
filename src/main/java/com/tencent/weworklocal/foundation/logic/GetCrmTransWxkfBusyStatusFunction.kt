/*
 * Wraps a GetCRMTransWxkfBusyStatusCallback as a two-argument function reference bound to its
 * onResult. The arity 2 given to FunctionReferenceImpl matches Function2.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.internal.FunctionReferenceImpl

class GetCrmTransWxkfBusyStatusFunction(callback: CustomerServiceToolService.GetCRMTransWxkfBusyStatusCallback) :
    FunctionReferenceImpl(2, callback, CustomerServiceToolService.GetCRMTransWxkfBusyStatusCallback::class.java, "onResult", "onResult(ILcom/tencent/wework/foundation/model/pb/WwCustomer\$CustomerBusyTransWxkfStatus;)V", 0), Function2<Int, WwCustomer.CustomerBusyTransWxkfStatus?, Any?> {


    /**
     * Casts the receiver set in the constructor back to the callback and forwards ret and status,
     * returning Unit.
     */
    override fun invoke(ret: Int, status: WwCustomer.CustomerBusyTransWxkfStatus?) {
        (this.receiver as CustomerServiceToolService.GetCRMTransWxkfBusyStatusCallback).onResult(
            ret,
            status
        )
    }

}
