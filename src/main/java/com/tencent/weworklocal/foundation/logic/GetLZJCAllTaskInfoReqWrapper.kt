/*
 * Implements a Kotlin function type, so an instance can stand in for a lambda taking code, message
 * and task id response.
 */
package com.tencent.weworklocal.foundation.logic

class GetLZJCAllTaskInfoReqWrapper(val callback: CustomerServiceToolService.GetLZJCAllTaskInfoReqCallback) : (Int, String?, com.tencent.wework.foundation.model.pb.CustomerCgi.GetAllTaskidRsp?) -> kotlin.Unit {
    override
    fun invoke(code: Int, message: String?, rsp: com.tencent.wework.foundation.model.pb.CustomerCgi.GetAllTaskidRsp?) {
        // Each invoke call is delivered to the same-package callback's onResult unchanged.
        callback.onResult(code,message,rsp)
    }

}
