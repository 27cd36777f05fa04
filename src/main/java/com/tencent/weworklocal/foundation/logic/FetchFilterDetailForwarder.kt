/*
 * Receives the corporation's deduplication status from the wework-package callback and hands error
 * code, message and response to fetchFilterDetailInner. That helper's return value is then given
 * to the CRM room service's launch.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi

class FetchFilterDetailForwarder(
        private val service: CrmRoomService,
        val callback: CrmRoomService.IGetCorpDeduplicationStatusRspCallback
) : com.tencent.wework.foundation.logic.CrmRoomService.IGetCorpDeduplicationStatusRspCallback {
    override fun onResult(errCode: Int, errMsg: String?, rsp: CrmRoomCgi.GetCorpDeduplicationStatusRsp?) {
        // fetchFilterDetailInner runs at once inside onResult, and only its result goes to launch.
        // The forwarder passes itself so the helper can reach its public `callback`.
        service.launch(
                fetchFilterDetailInner(
                        this, rsp, errCode, errMsg
                )
        )
    }
}
