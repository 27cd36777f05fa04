/*
 * Wraps a Kotlin function as an IGetPerformanceAuthFailRspCallback, so each
 * CustomerCgi.GetPerformanceAuthFailRsp result, with code and message, reaches that function.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetPerformanceAuthFailRspCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see IGetPerformanceAuthFailRspCallback
 */
class IGetPerformanceAuthFailRspCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetPerformanceAuthFailRsp?) -> Unit
) : IGetPerformanceAuthFailRspCallback {

    /**
     * Forwards every argument untouched; deciding whether a code means success, or handling a null
     * rsp, is up to the lambda.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetPerformanceAuthFailRsp?) {
        function.invoke(code, msg, rsp)
    }
}
