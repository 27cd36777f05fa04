/*
 * Bridges a Kotlin lambda to the FetchServiceMemberCallback interface, passing every
 * GetServiceMemberRsp result through to it.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchServiceMemberCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see FetchServiceMemberCallback
 */
class FetchServiceMemberCallbackAdapter(
    private val function: (Int, String?, WwCustomer.GetServiceMemberRsp?) -> Unit
) : FetchServiceMemberCallback {

    /**
     * Delegates directly; the wrapper keeps no state besides the function, so one instance may
     * receive repeated results.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetServiceMemberRsp?) {
        function.invoke(code, msg, rsp)
    }
}
