/*
 * Implements a function type with a non-null message and nullable response, and forwards each call
 * to the auth-fail callback unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPerformanceAuthFailAdapter(
        private val callback: CustomerServiceToolService.IGetPerformanceAuthFailRspCallback
) : (Int, String, CustomerCgi.GetPerformanceAuthFailRsp?) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: CustomerCgi.GetPerformanceAuthFailRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
