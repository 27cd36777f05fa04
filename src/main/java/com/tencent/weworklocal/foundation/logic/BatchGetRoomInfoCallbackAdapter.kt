/*
 * Forwards a SaaS-side batch room-info result to the local CrmRoomService callback, passing the
 * error code, message and response through unchanged.
 */
package com.tencent.weworklocal.foundation.logic

import conv_proto.ConvProto

class BatchGetRoomInfoCallbackAdapter(
    private val callback: CrmRoomService.BatchGetRoomInfoCallback
) : com.tencent.wework.foundation.logic.CrmRoomService.BatchGetRoomInfoCallback {
    override fun onResult(errorCode: Int, errMsg: String?, rsp: ConvProto.GetRoomInfoRsp?) {
        callback.onResult(errorCode, errMsg, rsp)
    }
}
