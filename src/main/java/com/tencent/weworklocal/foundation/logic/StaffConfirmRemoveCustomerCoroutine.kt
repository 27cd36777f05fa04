/*
 * Converts a deduplication remove request's vids to SaaS form and sends it through the SaaS
 * service's StaffConfirmRemoveCustomer. The resulting error code and message go to the optional
 * weworklocal callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

class StaffConfirmRemoveCustomerCoroutine(
    private val req: CrmRoomCgi.CorpDeduplicationRemoveReq,
    private val callback: ICommonStringCallback?
) {
    suspend fun run() {
        val convReq = VidConverter.convertVidToSaasForCorpDeduplicationRemoveReq(req)
        CrmRoomService.getSaasService().StaffConfirmRemoveCustomer(
            convReq,
            object : com.tencent.wework.foundation.callback.ICommonStringCallback {
                override fun onResult(errorCode: Int, errorMsg: String?) {
                    callback?.onResult(errorCode, errorMsg)
                }
            }
        )
    }
}
