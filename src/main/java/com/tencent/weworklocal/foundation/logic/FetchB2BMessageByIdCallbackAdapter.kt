/*
 * Lets a lambda act as a FetchB2BMessageByIdCallback by storing it and delegating each result call
 * to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchB2BMessageByIdCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see FetchB2BMessageByIdCallback
 */
class FetchB2BMessageByIdCallbackAdapter(
    private val function: (Int, String?, WwCustomer.B2BGetMassMsgDetailRsp?) -> Unit
) : FetchB2BMessageByIdCallback {

    /**
     * Relays the arguments in the same order and without change; nothing is filtered, even on a
     * non-zero code.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.B2BGetMassMsgDetailRsp?) {
        function.invoke(code, msg, rsp)
    }
}
