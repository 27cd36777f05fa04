/*
 * Turns a Kotlin function into a GetLZJCAllTaskInfoReqCallback that delivers
 * CustomerCgi.GetAllTaskidRsp results to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetLZJCAllTaskInfoReqCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see GetLZJCAllTaskInfoReqCallback
 */
class GetLZJCAllTaskInfoReqCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetAllTaskidRsp?) -> Unit
) : GetLZJCAllTaskInfoReqCallback {

    /**
     * Relays each result unchanged; nulls and error codes are passed through, not checked, in this
     * wrapper.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetAllTaskidRsp?) {
        function.invoke(code, msg, rsp)
    }
}
