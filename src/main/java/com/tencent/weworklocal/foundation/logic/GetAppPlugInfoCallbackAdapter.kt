/*
 * Wraps a Kotlin function as a GetAppPlugInfoCallback, whose result carries a StoreMiniAppPlugInfo
 * rather than a response message.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetAppPlugInfoCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see GetAppPlugInfoCallback
 */
class GetAppPlugInfoCallbackAdapter(
    private val function: (Int, String?, WwCustomer.StoreMiniAppPlugInfo?) -> Unit
) : GetAppPlugInfoCallback {

    /**
     * Passes the nullable info object on as received, so an absent info reaches the lambda as
     * null.
     */
    override fun onResult(code: Int, msg: String?, info: WwCustomer.StoreMiniAppPlugInfo?) {
        function.invoke(code, msg, info)
    }
}
