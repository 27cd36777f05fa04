/*
 * Adapts a jdeferred DoneCallback for a meeting-modify response. onDone casts the value to a
 * non-null response, and handleModifyRsp hands its item to onItem.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.ModifyTxhyMeetingRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import org.jdeferred.DoneCallback

class ModifyMeetingCallback2(
    val onItem: (item: TmMeetingRecordItem) -> Unit
) : DoneCallback<ModifyTxhyMeetingRsp> {
    fun handleModifyRsp(rsp: ModifyTxhyMeetingRsp) {
        val item = rsp.item
        onItem(item)
    }

    override fun onDone(data: ModifyTxhyMeetingRsp?) {
        handleModifyRsp(data as ModifyTxhyMeetingRsp)
    }
}
