/*
 * Exposes a mass-send callback as a bound three-argument function reference whose invoke calls the
 * callback's onResult with code, message and response.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The super call records arity 3, the callback as bound receiver, and the name and JVM signature
 * of onResult.
 */
internal class CreateTemplateNotiMassSendFunction(callback: CustomerServiceToolService.ICreateTemplateNotiMassSendCallback) :
    FunctionReferenceImpl(3, callback, CustomerServiceToolService.ICreateTemplateNotiMassSendCallback::class.java,
            "onResult", "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$SendNotificationRsp;)V", 0),
    Function3<Int, String?, WwCustomer.SendNotificationRsp?, Any?> {

    override fun invoke(p1: Int, p2: String?, p3: WwCustomer.SendNotificationRsp?) {
        (receiver as CustomerServiceToolService.ICreateTemplateNotiMassSendCallback).onResult(p1, p2, p3)
    }
}
