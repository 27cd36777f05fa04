/*
 * Lets a three-argument Kotlin function stand in for an ISetPerformanceRuleCallback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class SetPerformanceRuleCallbackAdapter(private val callback: CustomerServiceToolService.ISetPerformanceRuleCallback) : Function3<Int, String?, CustomerCgi.SetPerformanceRuleRsp?, Unit> {

    /**
     * Code, message and nullable response are forwarded unchanged.
     */
    override fun invoke(code: Int, msg: String?, rsp: CustomerCgi.SetPerformanceRuleRsp?) {
        callback.onResult(code, msg, rsp)
    }
}
