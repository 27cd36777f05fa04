/*
 * Enters a meeting from a fetched meeting record by copying its code and id into an
 * EnterMeetingParam, fixing scene to 10, and handing it to the plugin API with the held context.
 * Its type matches the doneCallback parameter of fetchMeetingDetailWithCheck.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.EnterMeetingParam

/**
 * 为腾讯文档直接进入腾讯会议。
 */
class EnterMeetingForTencentDocCallback(
        private val context: Context
) : Function1<TencentMeetingProtocol.TmMeetingRecordItem, Unit> {
    override fun invoke(recordItem: TencentMeetingProtocol.TmMeetingRecordItem) {
        val param = EnterMeetingParam()
        param.meetingCode = recordItem.meetingCode
        param.meetingId = recordItem.meetingId
        param.scene = 10L
        TencentMeetingPluginApi.enterMeetingFromParam(context, param)
    }
}
