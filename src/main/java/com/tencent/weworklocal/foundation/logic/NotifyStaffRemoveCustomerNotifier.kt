/*
 * Sends a corp-deduplication staff notice to the SaaS CrmRoomService and routes its outcome back:
 * run first converts the request, then issues the call with an inline adapter that reports the
 * code and message to the optional local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

class NotifyStaffRemoveCustomerNotifier(
        private val req: CrmRoomCgi.CorpDeduplicationNoticeStaffReq,
        private val callback: ICommonStringCallback?) {

    suspend fun run() {
        // The request carries local vids; the SaaS service expects SaaS vids.
        val converted = VidConverter.convertVidToSaasForCorpDeduplicationNoticeStaffReq(req)
        CrmRoomService.getSaasService().NotifyStaffRemoveCustomer(
                converted,
                object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                    override fun onResult(p1: Int, p2: String?) {
                        callback?.onResult(p1, p2)
                    }
                })
    }
}
