/*
 * Wraps a mass-message detail callback as a bound function reference, so calling it with code,
 * message and detail response runs that callback's onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FetchB2BMessageByIdFunction(callback: CustomerServiceToolService.FetchB2BMessageByIdCallback) :
    FunctionReferenceImpl(3, callback,
            CustomerServiceToolService.FetchB2BMessageByIdCallback::class.java,
            "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$B2BGetMassMsgDetailRsp;)V", 0),
    Function3<Int, String?, WwCustomer.B2BGetMassMsgDetailRsp, Any?> {

    /**
     * The response parameter is declared non-null here, so a response must always be supplied.
     */
    override fun invoke(p1: Int, p2: String?, p3: WwCustomer.B2BGetMassMsgDetailRsp) {
        (receiver as CustomerServiceToolService.FetchB2BMessageByIdCallback).onResult(p1, p2, p3)
    }
}
