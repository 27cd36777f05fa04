/*
 * Presents a busy-info callback as a bound three-argument function reference; invoking it passes
 * the result code, message and possibly null busy-info response to onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string describes onResult as taking an int, a String and the busy-info response
 * and returning void.
 */
internal class FetchCRMTransWxkfBusyInfoFunction(callback: CustomerServiceToolService.GetCRMTransWxkfBusyInfoCallback) :
    FunctionReferenceImpl(3, callback, CustomerServiceToolService.GetCRMTransWxkfBusyInfoCallback::class.java,
            "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/CustomerCgi\$GetCrmTransWxKfBusyInfoRsp;)V", 0),
    Function3<Int, String?, CustomerCgi.GetCrmTransWxKfBusyInfoRsp?, Any?> {

    override fun invoke(p1: Int, p2: String?, p3: CustomerCgi.GetCrmTransWxKfBusyInfoRsp?) {
        (receiver as CustomerServiceToolService.GetCRMTransWxkfBusyInfoCallback).onResult(p1, p2, p3)
    }
}
