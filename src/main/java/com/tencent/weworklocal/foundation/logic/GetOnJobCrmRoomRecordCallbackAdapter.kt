/*
 * Implements a function type taking code, message and a non-null service record response, and
 * forwards each call to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi

class GetOnJobCrmRoomRecordCallbackAdapter(
        private val callback: CustomerServiceToolService.GetOnJobCrmRoomRecordCallback
) : (Int, String?, CustomerCgi.GetOnjobSucceedServiceRecordRsp) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: CustomerCgi.GetOnjobSucceedServiceRecordRsp) {
        callback.onResult(p1, p2, p3)
    }
}
