/*
 * Implements a function type taking code, optional message and optional selected-rule response,
 * and forwards each call to the local callback unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetSelectedPerformanceRuleAdapter(
        private val callback: CustomerServiceToolService.IGetSelectedPerformanceRuleCallback
) : (Int, String?, CustomerCgi.GetSelectedPerformanceRuleRsp?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: CustomerCgi.GetSelectedPerformanceRuleRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
