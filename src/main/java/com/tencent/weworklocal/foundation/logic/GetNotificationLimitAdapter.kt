/*
 * Implements a three-argument function type so it can be passed as a lambda, and forwards each
 * call to IGetNotificationLimit.onResult.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class GetNotificationLimitAdapter(
        private val limit: CustomerServiceToolService.IGetNotificationLimit
) : (Int, String?, WwCustomer.GetNotificationLimitRsp) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: WwCustomer.GetNotificationLimitRsp) {
        limit.onResult(p1, p2, p3)
    }
}
