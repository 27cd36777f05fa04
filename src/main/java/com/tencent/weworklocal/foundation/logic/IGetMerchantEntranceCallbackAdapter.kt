/*
 * Turns a Kotlin function into an IGetMerchantEntranceCallback, delivering
 * CustomerCgi.GetMerchantEntranceRsp results straight to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetMerchantEntranceCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see IGetMerchantEntranceCallback
 */
class IGetMerchantEntranceCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetMerchantEntranceRsp?) -> Unit
) : IGetMerchantEntranceCallback {

    /**
     * Calls the wrapped function once with the same arguments; error codes and nulls are not
     * handled here.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetMerchantEntranceRsp?) {
        function.invoke(code, msg, rsp)
    }
}
