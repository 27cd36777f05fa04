/*
 * Implements a Kotlin function type, so an instance can stand in for a lambda taking code, message
 * and merchant entrance response.
 */
package com.tencent.weworklocal.foundation.logic

class GetMerchantEntranceWrapper(val callback: CustomerServiceToolService.IGetMerchantEntranceCallback) : (Int, String?, com.tencent.wework.foundation.model.pb.CustomerCgi.GetMerchantEntranceRsp?) -> kotlin.Unit {
    override
    fun invoke(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetMerchantEntranceRsp?) {
        // Each invoke call is delivered to the same-package callback's onResult unchanged.
        callback.onResult(code,message,rsp)
    }

}
