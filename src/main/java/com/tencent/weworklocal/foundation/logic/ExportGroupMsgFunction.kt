/*
 * Lets an export callback be used as a Function3: invoke takes the result code, message and export
 * response and hands them to that callback's onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ExportGroupMsgFunction(callback: CustomerServiceToolService.ExportGroupMsgCallback) :
    FunctionReferenceImpl(3, callback, CustomerServiceToolService.ExportGroupMsgCallback::class.java,
            "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$ExportCustomerDataRsp;)V", 0),
    Function3<Int, String?, WwCustomer.ExportCustomerDataRsp?, Any?> {

    /**
     * receiver holds the callback passed to the constructor, so the cast matches its type.
     */
    override fun invoke(p1: Int, p2: String?, p3: WwCustomer.ExportCustomerDataRsp?) {
        (receiver as CustomerServiceToolService.ExportGroupMsgCallback).onResult(p1, p2, p3);
    }
}
