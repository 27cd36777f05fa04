/*
 * Fills a TextViewConfig for a member label. It sets 12 sp text, the highlight color while the
 * meeting is in progress and the normal color otherwise, and caps the size at 64 by 62 dip.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.graphics.Rect
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.ColorRes
import unnamed.TextViewConfig

class MemberTextStyle(
    private val meetingType: MeetingInfoDetailViewModelV2.MeetingStatusType,
    private val isFirstItem: Boolean
) :
    (TextViewConfig) -> Unit {
    override fun invoke(configurator: TextViewConfig) {
        configurator.textColor = (
            WwUtil.getColor(
                if (meetingType == MeetingInfoDetailViewModelV2.MeetingStatusType.MEETING_PROGRESS_TYPE) ColorRes.highlight else ColorRes.normal
            )
        )
        configurator.textSizeSp = 12
        configurator.margin = (
            Rect(
                dpToPx(if (isFirstItem) 20 else 12),
                dpToPx(0),
                dpToPx(0),
                dpToPx(0)
            )
        )
        configurator.maxWidth = WwUtil.dip2px(64f)
        configurator.maxHeight = WwUtil.dip2px(62f)
    }
}
