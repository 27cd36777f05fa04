/*
 * Forwards the code, message and performance detail response to this package's callback unchanged;
 * a null callback makes the call do nothing.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPerformanceDetailAdapter(
        private val callback: CustomerServiceToolService.IGetPerformanceDetailRspCallback?
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetPerformanceDetailRspCallback {
    override fun onResult(p0: Int, p1: String?, p2: CustomerCgi.GetPerformanceDetailRsp?) {
        callback?.onResult(p0, p1, p2)
    }
}
