/*
 * Decides whether a group-conversation meeting start goes to the base meeting, records that on the
 * holder as requestId, then passes on to TencentMeetingPluginApi. The label compared against is
 * picked by options.enabled. A null holder takes the false branches and skips the requestId write.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.local_feature.util.InnerMeetingHelper
import unnamed.PendingCallbackHolder
import unnamed.StringRes12

suspend fun startMeetingForGroupConversationLocalHook(
    startMeetingParam: PendingCallbackHolder?,
    context: Context, convId: Long, needConfirm: Boolean
) {
    val startMeetingName = startMeetingParam?.options?.name;
    val baseMeetingType =
        if (startMeetingParam?.options?.enabled == true) StringRes12.meeting_name_enabled else StringRes12.meeting_name_default
    val baseMeetingName = WwUtil.getString(baseMeetingType)
    // The context is cast to Activity, so callers must pass an Activity or the cast throws.
    val isToBaseMeeting = InnerMeetingHelper.checkInnerMeetingEnable(
        startMeetingName, baseMeetingName, context as Activity,
        updateGuideVisible = startMeetingParam?.options?.cached == true,
        refresh = startMeetingParam?.options?.visible == true
    )
    // 1 marks the base-meeting route and 0 the other; it is set before the holder is passed on.
    startMeetingParam?.requestId = if (isToBaseMeeting) 1 else 0
    TencentMeetingPluginApi.startMeetingFromGroupConversation(
        context, convId,
        startMeetingParam, needConfirm
    )
}
