/*
 * Lets a lambda serve as an IGetPerformanceDataDelayRspCallback, relaying each
 * CustomerCgi.PerformanceDataDelayRsp result, with its code and message, to that lambda.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetPerformanceDataDelayRspCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see IGetPerformanceDataDelayRspCallback
 */
class IGetPerformanceDataDelayRspCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.PerformanceDataDelayRsp?) -> Unit
) : IGetPerformanceDataDelayRspCallback {

    /**
     * Delegates directly with identical arguments; the adapter holds only the function, so it adds
     * no state or ordering rules.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.PerformanceDataDelayRsp?) {
        function.invoke(code, msg, rsp)
    }

}
