/*
 * Turns a three-argument Kotlin function into a CommonFetchB2BMessageListCallback, so callers can
 * supply a lambda instead of an interface implementation.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.CommonFetchB2BMessageListCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see CommonFetchB2BMessageListCallback
 */
class CommonFetchB2BMessageListCallbackAdapter(
    private val function: (Int, String?, WwCustomer.B2BGetMassMsgRecordListRsp?) -> Unit
) : CommonFetchB2BMessageListCallback {

    /**
     * Hands code, msg and rsp straight to the wrapped function; a null rsp or msg reaches the
     * lambda as null.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.B2BGetMassMsgRecordListRsp?) {
        function.invoke(code, msg, rsp)
    }
}
