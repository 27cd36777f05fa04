/*
 * Receives deduplication room data from the wework-package callback and hands error code, message
 * and response to fetchDeduplicationDetailInner. What that helper returns is passed to the CRM
 * room service's launch.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class FetchDeduplicationDetailForwarder(
    private val service: CrmRoomService,
    val callback: CrmRoomService.IGetDeduplicationRoomDataCallback
) :
    com.tencent.wework.foundation.logic.CrmRoomService.IGetDeduplicationRoomDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, rsp: WwCrmRoom.DeduplicationRoomData?) {
        // fetchDeduplicationDetailInner is evaluated right here in onResult, before launch is
        // called. Its return value, not a lambda, is what launch receives. The public `callback`
        // is reachable through the forwarder passed as the first argument.
        service.launch(
            fetchDeduplicationDetailInner(
                this, rsp, errCode, errMsg
            )
        )
    }
}
