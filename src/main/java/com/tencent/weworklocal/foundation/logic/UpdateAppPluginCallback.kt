/*
 * Wraps an optional local CreatePluginCallback as the foundation one, passing the error, message
 * and StoreMiniAppPlugInfo unchanged. A null target drops the result.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class UpdateAppPluginCallback(private val callback: CustomerServiceToolService.CreatePluginCallback?) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.CreatePluginCallback {
    override fun onResult(errCode: Int, errMsg: String?, info: WwCustomer.StoreMiniAppPlugInfo?) {
        callback?.onResult(errCode, errMsg, info)
    }
}
