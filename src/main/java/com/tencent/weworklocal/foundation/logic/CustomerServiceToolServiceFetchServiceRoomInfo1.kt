/*
 * Exposes a local FetchServiceRoomInfoCallback as a three-argument function via
 * FunctionReferenceImpl, recording arity 3, the bound callback, its owner class, method name and
 * JVM signature.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class CustomerServiceToolServiceFetchServiceRoomInfo1(private val callback: CustomerServiceToolService.FetchServiceRoomInfoCallback) :
    FunctionReferenceImpl(
        3,
        callback,
        CustomerServiceToolService.FetchServiceRoomInfoCallback::class.java,
        "onResult",
        "onResult(ILjava/lang/String;Lcom/tencent/wework/foundation/model/pb/WwCustomer\$GetOnlineKFServiceRoomRsp;)V",
        0
    ), Function3<Int, String?, WwCustomer.GetOnlineKFServiceRoomRsp?, Any?> {

    /**
     * Invoking the function forwards code, string and room response to the bound callback
     * unchanged.
     */
    override fun invoke(p0: Int, p1: String?, p2: WwCustomer.GetOnlineKFServiceRoomRsp?) {
        callback.onResult(p0, p1, p2)
    }



}
