/*
 * Wraps a lambda as a GetLZJCSucceedHomePageInfoCallback, so each SucceedHomePageRsp result, with
 * its code and message, reaches that lambda.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see GetLZJCSucceedHomePageInfoCallback
 */
class GetLZJCSucceedHomePageInfoCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.SucceedHomePageRsp?) -> Unit
) : GetLZJCSucceedHomePageInfoCallback {

    /**
     * Invokes the stored function with the same arguments and order; nothing is cached, so each
     * call is independent.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.SucceedHomePageRsp?) {
        function.invoke(code, msg, rsp)
    }
}
