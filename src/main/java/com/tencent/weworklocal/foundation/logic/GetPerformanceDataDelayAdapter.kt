/*
 * Implements a function type taking code, optional message and optional delay response, and
 * forwards each call to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPerformanceDataDelayAdapter(
        private val callback: CustomerServiceToolService.IGetPerformanceDataDelayRspCallback
) : (Int, String?, CustomerCgi.PerformanceDataDelayRsp?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: CustomerCgi.PerformanceDataDelayRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
