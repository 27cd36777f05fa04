/*
 * When invoked, sets the title of the top bar's button 2 to the formatted member count of the
 * given record, using the invite list size, or 0 when that list is null.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import unnamed.StringRes12

class MemberCountTopBarAction(private val item: TencentMeetingProtocol.TmMeetingRecordItem): Function1<ListTopBarData, Unit> {
    override fun invoke(topBarData: ListTopBarData) {
        topBarData.withTopBarView {
            setButton(2, 0,
                WwUtil.getString(StringRes12.meeting_member_count, item.inviteList?.size ?: 0)
            )
        }
    }
}
