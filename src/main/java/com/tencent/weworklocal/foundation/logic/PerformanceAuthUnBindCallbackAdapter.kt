/*
 * Lets a three-argument Kotlin function stand in for a performance-auth unbind callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class PerformanceAuthUnBindCallbackAdapter(private val callback: CustomerServiceToolService.IPerformanceAuthUnBindCallback) : Function3<Int, String, CustomerCgi.PerformanceAuthUnBindRsp?, Unit> {

    /**
     * Code, message and possibly null response pass through unchanged.
     */
    override fun invoke(code: Int, msg: String, rsp: CustomerCgi.PerformanceAuthUnBindRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
