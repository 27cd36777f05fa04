/*
 * Lets a Kotlin function act as a GetOnJobCrmRoomRecordCallback, receiving a
 * CustomerCgi.GetOnjobSucceedServiceRecordRsp along with code and message.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.logic.CustomerServiceToolService.GetOnJobCrmRoomRecordCallback
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * @see GetOnJobCrmRoomRecordCallback
 */
class GetOnJobCrmRoomRecordCallbackAdapter(
    private val function: (Int, String?, CustomerCgi.GetOnjobSucceedServiceRecordRsp?) -> Unit
) : GetOnJobCrmRoomRecordCallback {

    /**
     * Passes code, msg and rsp through without change; a null rsp stays null for the lambda to
     * handle.
     */
    override fun onResult(code: Int, msg: String?, rsp: CustomerCgi.GetOnjobSucceedServiceRecordRsp?) {
        function.invoke(code, msg, rsp)
    }
}
