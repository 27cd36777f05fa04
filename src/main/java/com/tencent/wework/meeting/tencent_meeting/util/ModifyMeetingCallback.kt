/*
 * Success handler for a meeting-modify request that ignores the response and reports code 0 with
 * an empty message to the optional result callback.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import org.jdeferred.DoneCallback

class ModifyMeetingCallback(private val callback: MeetingDetailUtil.ResultCallback?) :
    DoneCallback<TencentMeetingProtocol.ModifyTxhyMeetingRsp> {

    override fun onDone(data: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
        callback?.onResult(0, "")
    }
}
