/*
 * Forwards the code, message and main-page response from the foundation callback to this package's
 * callback, which is always called since it is non-null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetPerformanceDataMainPageAdapter(
        private val callback: CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetPerformanceDataMainPageRspCallback {
    override fun onResult(p0: Int, p1: String?, p2: CustomerCgi.GetPerformanceDataMainPageRsp?) {
        callback.onResult(p0, p1, p2)
    }
}
