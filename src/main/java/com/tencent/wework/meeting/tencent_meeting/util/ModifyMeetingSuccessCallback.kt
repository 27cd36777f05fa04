/*
 * Logs a successful modify request and then runs the optional callback. The response is cast to
 * ModifyTxhyMeetingRsp but is not otherwise read.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.WwLog
import org.jdeferred.DoneCallback

/**
 * modifyMeeting 成功时的回调。
 */
class ModifyMeetingSuccessCallback(
        private val callback: Function0<Unit>?
) : DoneCallback<Any?> {
    fun handleModifySuccess(rsp: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
        WwLog.info("TencentMeetingHelper", "ModifyMeetingWithCmd success")
        callback?.invoke()
    }

    override fun onDone(result: Any?) {
        // A null result passes this nullable cast, while a result of any other type throws before
        // the callback runs.
        handleModifySuccess(result as TencentMeetingProtocol.ModifyTxhyMeetingRsp?)
    }
}
