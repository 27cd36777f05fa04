/*
 * Implements a function type taking code, optional message and optional real-name status, and
 * forwards each call to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetRealNameStatusAdapter(
        private val callback: CustomerServiceToolService.GetRealNameStatusCallback
) : (Int, String?, WwCustomer.GetRealNameStatusRsp?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: WwCustomer.GetRealNameStatusRsp?) {
        callback.onResult(p1, p2, p3)
    }
}
