/*
 * Opens the meeting creation screen with a conversation and start time filled in, and configures
 * the member picker. createIntent delegates to createIntentWithIds with an end time of -1. Both
 * mark the intent with meeting type 1, using the keys defined on VoipMeetingCreateActivity. The
 * subclass adds a count report before the base success handling and supplies its own contact
 * selection parameters, seeded with the given members.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.MeetingLimits
import unnamed.StringRes2

class MsgTimeRecognizeMeetingCreateActivity : VoipMeetingCreateActivity() {
    companion object {
        fun createIntent(context: Context?, cid: Long, startTime: Long): Intent {
            return createIntentWithIds(context, cid, startTime, -1L)
        }

        fun createIntentWithIds(context: Context?, cid: Long, startTime: Long, endTime: Long): Intent {
            val intent = Intent()
            (context ?: WwUtil.appContext).apply { intent.setClass(this, MsgTimeRecognizeMeetingCreateActivity::class.java) }
            intent.putExtra(VoipMeetingCreateActivity.TYPE_NAME, 1)
            intent.putExtra(VoipMeetingCreateActivity.CONVERSATION_ID, cid)
            intent.putExtra(VoipMeetingCreateActivity.MEETING_START_TIME, startTime)
            intent.putExtra(VoipMeetingCreateActivity.MEETING_END_TIME, endTime)
            return intent
        }
    }

    /**
     * The report is sent before delegating, so it is counted even if the base handling throws.
     */
    override fun onCreateSuccess(meetingData: VoipConference.MeetingAppoint) {
        SS.countReporter.report("cal_msg_time_newmeeting_online")
        super.onCreateSuccess(meetingData)
    }

    override fun buildContactParams(members: List<User>): CommonSelectFragment_CommonSelectParams {
        return CommonSelectFragment_CommonSelectParams().also {
            // The given members become the initially selected items; the cast throws
            // ClassCastException if the service returns any list type other than ArrayList.
            val ls = ContactNavigator.getService().toArray_ContactItem(members, ContactItemMapper.DEFAULT) as ArrayList<IContactItem>
            it.selectedItems = ls.toTypedArray()
            // This count is effectively unbounded; selectLimit below is the cap that actually
            // applies.
            it.maxSelectCount = 9999
            it.multiSelect = true
            it.selectType = 1
            it.showSelectedBar = true
            it.showGroupEntry = true
            it.selectLimit = MeetingLimits.getMaxMembers()
            // The tip shows one less than selectLimit. For example, a limit of 300 gives a tip of
            // 299.
            it.selectLimitTip = WwUtil.getFormatString(StringRes2.vote_inner_group_select_members_max_prefix, it.selectLimit - 1)
            it.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal
            it.showRecent = false
            it.enableSearch = true
            it.showDepartment = true
            // The picker can be confirmed with no members selected, and showSelf false below keeps
            // the current user out of the list.
            it.allowEmpty = true
            it.confirmText = WwUtil.getString(StringRes2.select)
            it.showSelectedCount = true
            it.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal
            it.showSelf = false
            // The conversation id is the inherited mConversationId, which ties the picker to the
            // conversation this screen holds.
            it.conversationId = mConversationId
            it.selectScene = 128
            it.pageSize = 100
        }
    }
}
