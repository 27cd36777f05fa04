/*
 * Quick-reply group page in business group mode that passes each data operation on to another
 * component. Ordering and local or network list loading go to RapidReplyManager, and group
 * operations go to CustomerServiceToolService.KFOpRapidReplyGroup.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.RapidReplyManager

class KFQuickReplyGroupFragment : QuickReplyGroupFragment() {

    override fun isBusinessGroupMode(): Boolean {
        return true;
    }

    override fun sendSetOrderRequest(order_req: WwCustomer.SetRapidReplyOrderReq, order_group_info: WwCustomer.RapidReplyGroupInfo?, isGroup: Boolean) {
        RapidReplyManager.setRapidReplyOrder(order_req, order_group_info, isGroup)
    }

    /**
     * Wraps the base class's lambda in the service callback interface and forwards code, message
     * and response unchanged; the lambda's return value is discarded.
     */
    override fun opRapidReplyGroup(req: WwCustomer.OpRapidReplyGroupReq, callback: (Int, String?, WwCustomer.OpRapidReplyGroupRsp?) -> Any) {
        CustomerServiceToolService.getService().KFOpRapidReplyGroup(req, object : CustomerServiceToolService.OpRapidReplyGroupCallback {
            override fun onResult(code: Int, message: String?, response: WwCustomer.OpRapidReplyGroupRsp?) {
                callback.invoke(code,message,response)
            }
        })
    }

    override fun fetchLocalRapidReplyList(fetchCallback: CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.loadLocalRapidReplyList(fetchCallback)
    }


    /**
     * network_parse and the callback are passed through unchanged, so RapidReplyManager decides
     * how the list is loaded.
     */
    override fun fetchRapidReplyList(network_parse: Boolean, fetchCallback: CustomerServiceToolService.FetchManagerRapidReplyListCallback?) {
        RapidReplyManager.loadRapidReplyList(network_parse, fetchCallback)
    }


}
