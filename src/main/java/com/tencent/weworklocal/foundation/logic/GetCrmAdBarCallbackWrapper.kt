/*
 * Forwards the platform's CRM ad bar result unchanged to the app callback, or ignores it when that
 * callback is null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetCrmAdBarCallbackWrapper(
    private val callback: CustomerServiceToolService.GetCrmAdBarRspCallback?
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetCrmAdBarRspCallback {
    override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.GetCrmAdBarRsp?) {
        callback?.onResult(errCode, errMsg, rsp)
    }
}
