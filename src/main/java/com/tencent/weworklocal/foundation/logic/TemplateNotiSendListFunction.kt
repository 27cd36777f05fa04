/*
 * Exposes a local template-notification send-list callback, held in the field named list, as a
 * function value forwarding error code, message and response unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class TemplateNotiSendListFunction(
        private val list: CustomerServiceToolService.IGetTemplateNotiSendList
) : ((Int, String?, WwCustomer.GetNotificationListRsp?) -> Unit) {

    override fun invoke(errorCode: Int, errMsg: String?, rsp: WwCustomer.GetNotificationListRsp?) {
        list.onResult(errorCode, errMsg, rsp)
    }
}
