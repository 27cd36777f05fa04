/*
 * Implements a Kotlin function type, so an instance can stand in for a lambda taking code, message
 * and home page response.
 */
package com.tencent.weworklocal.foundation.logic

class GetLZJCSucceedHomePageInfoWrapper(val callback: CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback) : (Int, String?, com.tencent.wework.foundation.model.pb.CustomerCgi.SucceedHomePageRsp?) -> kotlin.Unit {
    override
    fun invoke(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.SucceedHomePageRsp?) {
        // Each invoke call is delivered to the same-package callback's onResult unchanged.
        callback.onResult(code,message,rsp)
    }

}
