/*
 * Adapts a lambda to IGetNotificationLimit, an interface that, despite lacking a Callback suffix,
 * is used the same way here.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.IGetNotificationLimit
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see IGetNotificationLimit
 */
class IGetNotificationLimitAdapter(
    private val function: (Int, String?, WwCustomer.GetNotificationLimitRsp?) -> Unit
) : IGetNotificationLimit {

    /**
     * Passes code, msg and the nullable GetNotificationLimitRsp directly to the stored function.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.GetNotificationLimitRsp?) {
        function.invoke(code, msg, rsp)
    }
}
