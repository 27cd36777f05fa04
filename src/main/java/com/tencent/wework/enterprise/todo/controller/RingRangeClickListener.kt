/*
 * Opens the ring range picker for a meeting and applies the chosen range to the meeting option
 * held by MeetingAppointConfigActivity. The picker gets the current remind value and ring user
 * list. Its callback either writes remind and ringUsers directly and rebinds the range options, or
 * hands off to the member chooser, whose selection is written back elsewhere.
 */
package com.tencent.wework.enterprise.todo.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.api.MeetingConfigDefine.RingRange
import unnamed.ToastUtil2
import unnamed.StringRes9

//设置铃声范围点击后弹出的底部列表选择项
internal class RingRangeClickListener(
    private val activity: MeetingAppointConfigActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        MeetingRingRangeDataListBottomWindow(
            activity,
            MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.remind,
            MeetingAppointConfigActivity.getRingUserList(activity)
        ) { remind ->
            when (remind) {
                // All members can be rung only when entering before the host is enabled; otherwise
                // a tip is shown and nothing changes.
                RingRange.ALL_MEMBER.data -> if (!MeetingAppointConfigActivity.callIsEnterBeforeHostEnabled(activity)) {
                    ToastUtil2.show(WwUtil.getString(StringRes9.ringAllMemberUnavailableTip))
                } else {
                    MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.remind = RingRange.ALL_MEMBER.data
                    MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.ringUsers = LongArray(0)
                    MeetingAppointConfigActivity.callBindRingRangeOptions(activity)
                }

                RingRange.USERS.data -> {
                    val userIds: LongArray = MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.ringUsers
                    // If users were already chosen, the callback returns false and keeps the
                    // current list, while every other path returns true; with no users yet, the
                    // member chooser opens.
                    if (userIds.isNotEmpty()) {
                        return@MeetingRingRangeDataListBottomWindow false
                    }
                    MeetingAppointConfigActivity.callDoSelectAlarmSettingMan(activity)
                }

                // The extra range always opens the member chooser, even when users are already
                // set.
                RingRange.EXTRA_RING_USER_RANGE.data -> MeetingAppointConfigActivity.callDoSelectAlarmSettingMan(activity)
                else -> {
                    // Any other range is stored as it comes, with the user list emptied.
                    MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.remind = remind
                    MeetingAppointConfigActivity.getMeetingConfigParam(activity).meetingOption.ringUsers = LongArray(0)
                    MeetingAppointConfigActivity.callBindRingRangeOptions(activity)
                }
            }
            true
        }.show()
    }
}
