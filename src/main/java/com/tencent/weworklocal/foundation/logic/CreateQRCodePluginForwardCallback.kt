/*
 * Bridges the foundation plugin-creation callback to this package's callback, passing result,
 * message and info on unchanged and dropping them when no callback was given.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

internal class CreateQRCodePluginForwardCallback(val callback: CustomerServiceToolService.CreatePluginCallback?) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.CreatePluginCallback {

    override fun onResult(result: Int, msg: String?, info: WwCustomer.StoreMiniAppPlugInfo?) {
        callback?.onResult(result, msg, info)
    }
}
