/*
 * Hands the SaaS all-timeline-list reply straight to the local callback, keeping the error code,
 * message, byte payload and boolean flag as given. No bytes are parsed in this class.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wework.foundation.callback.IGetAllTimelineListCallback

class GetAllTimelineListCallback(val callBack: com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback) : IGetAllTimelineListCallback {
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?, flag: Boolean) {
        callBack.onResult(errCode, errMsg, data, flag)
    }
}
