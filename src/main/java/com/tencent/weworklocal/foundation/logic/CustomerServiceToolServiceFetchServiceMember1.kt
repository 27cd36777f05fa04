/*
 * Wraps a local FetchServiceMemberCallback in FunctionReferenceImpl, giving it reflection metadata
 * like a bound callable reference: arity 3, the callback as receiver, owner class, method name and
 * JVM signature.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 指向 [CustomerServiceToolService.FetchServiceMemberCallback.onResult] 的函数引用。
 */
class CustomerServiceToolServiceFetchServiceMember1(private val callback: CustomerServiceToolService.FetchServiceMemberCallback) :
    FunctionReferenceImpl(
        3,
        callback,
        CustomerServiceToolService.FetchServiceMemberCallback::class.java,
        "onResult",
        "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$GetServiceMemberRsp;)V",
        0
    ), Function3<Int, String?, WwCustomer.GetServiceMemberRsp?, Any?> {
    /**
     * Calling the function runs onResult on the bound callback with the code, string and response;
     * the callback is non-null, so no null check is needed.
     */
    override fun invoke(p0: Int, p1: String?, p2: WwCustomer.GetServiceMemberRsp?) {
        callback.onResult(p0, p1, p2)
    }
}
