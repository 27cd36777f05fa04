/*
 * Adapts the local service's optional urge-official-group-message response callback to the
 * foundation one, forwarding code, message string and response object unchanged, or nothing when
 * null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

class BatchRemindMassSendCallback(private val callback: CustomerServiceToolService.IUrgeOfficialGroupMsgRspCallback?) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IUrgeOfficialGroupMsgRspCallback {
    override fun onResult(i: Int, s: String?, urgeOfficialGroupMsgRsp: WwCustomer.UrgeOfficialGroupMsgRsp?) {
        callback?.onResult(i, s, urgeOfficialGroupMsgRsp)
    }
}
