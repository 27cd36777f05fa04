package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

// Forwards the native plugin result to the caller's callback, if any.
internal class CreateQRCodePluginResultCallback(val parent: CreateQRCodePluginVidsCallback<*>) :
    com.tencent.wework.foundation.logic.CustomerServiceToolService.CreatePluginCallback {

    /**
     * When the caller gave no callback, the plugin result is silently dropped.
     */
    override fun onResult(result: Int, msg: String?, info: WwCustomer.StoreMiniAppPlugInfo?) {
        parent.callback?.onResult(result, msg, info)
    }
}
