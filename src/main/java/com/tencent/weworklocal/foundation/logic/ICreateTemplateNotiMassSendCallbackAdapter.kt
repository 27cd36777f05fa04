/*
 * Bridges a lambda to ICreateTemplateNotiMassSendCallback, handing each SendNotificationRsp
 * result, with its code and message, to the lambda.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.ICreateTemplateNotiMassSendCallback
import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * @see ICreateTemplateNotiMassSendCallback
 */
class ICreateTemplateNotiMassSendCallbackAdapter(
    private val function: (Int, String?, WwCustomer.SendNotificationRsp?) -> Unit
) : ICreateTemplateNotiMassSendCallback {

    /**
     * Relays the values in order and unchanged, so a null msg or rsp arrives in the lambda as
     * null.
     */
    override fun onResult(code: Int, msg: String?, rsp: WwCustomer.SendNotificationRsp?) {
        function.invoke(code, msg, rsp)
    }
}
