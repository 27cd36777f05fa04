/*
 * Adapts calendar event creation to a conversation. The calendar type is locked and conversation
 * mode is on. A group conversation pre-fills attendees with its members plus the current user.
 * When the schedule detail loads, it is bound to the conversation only when `createType` is 0. The
 * attendee picker is capped by the quick meeting limit, the voip meeting limit or the calendar
 * limit. The `create` factory stores its parameters under "extra_key_intent_data".
 */
package com.tencent.wework.enterprise.todo.calendarcreate.fragments

import android.app.Activity
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.choose.ContactChooseItemData
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.AccountProvider
import unnamed.ConversationProvider
import unnamed.MeetingManager
import unnamed.StringIds
import unnamed.VoipManager

class ConvCalEventCreateFragment : CalendarCreateFragment() {
  override fun getSaveButtonText(): String {
    return WwUtil.getString(StringIds.calendar_event_conv_save_send)
  }

  override fun isCalendarTypeEditable(): Boolean {
    return false
  }

  override fun isConversationMode(): Boolean {
    return true
  }

  override fun initAttendees() {
    val conv = ConversationProvider.get().getConversationItem(this.conversationId)
    // A missing conversation or a one-to-one chat falls back to the default attendee setup.
    if (conv == null || !conv.isGroupConversation()) {
      super.initAttendees()
    } else {
      // The set removes duplicates, so a current user who is already a member appears once.
      val vidSet = mutableSetOf<Long>()
      vidSet.addAll(conv.memberIds.toList())
      vidSet.add(AccountProvider.get().vid)
      setAttendeeVids(vidSet.toLongArray())
    }
  }

  override fun onScheduleDetailLoaded(data: CalendarCgi.ScheduleDetail?) {
    super.onScheduleDetailLoaded(data)

    // Without a conversation item, nothing beyond the default handling runs.
    val convItem = ConversationProvider.get().getConversationItem(this.conversationId) ?: return

    if (this.createType == 0) {
      bindConversation(convItem, data, true)
    }

    // Compares each attendee outside the conversation with the current user; the result is not used.
    data?.attendees?.forEach { attendee ->
      if (convItem.memberIds?.contains(attendee.vid) != true) {
        attendee.vid.compareTo(AccountProvider.get().vid)
      }
    }
  }

  override fun selectAttendees() {
    val maxUsers: Int
    val maxUserDesc: String
    // Quick meeting is checked first, so it takes priority over a nonzero `meetingType`. Both
    // meeting limits are one below the manager's value, so a limit of 50 gives 49.
    when {
      isQuickMeeting() -> {
        maxUsers = MeetingManager.get().quickMeetingMaxMemberSize() - 1
        maxUserDesc = WwUtil.getFormattedString(StringIds.meeting_member_limit_txt, maxUsers)
      }
      this.meetingType != 0 -> {
        maxUsers = VoipManager.get().voipMeetingMaxMembers - 1
        maxUserDesc = WwUtil.getFormattedString(StringIds.meeting_member_limit_txt, maxUsers)
      }
      else -> {
        maxUsers = CalEventSelUserHelper.getMaxAttendCount()
        maxUserDesc = WwUtil.getFormattedString(StringIds.calendar_member_limit_txt, maxUsers)
      }
    }

    // The current users and the chosen limit and message are passed to the picker.
    val chooseParams = CalEventSelUserHelper.buildChooseParams(conversationId, getCurrentUsers(), maxUsers, maxUserDesc, true, isQuickMeeting())
    CalEventSelUserHelper.launchOtherUserSelectWithParam(activity, chooseParams, object : CalendarCreateFragment.ChooseCallback {
      override fun onSelected(activity: Activity?, items: List<ContactChooseItemData>?): Boolean {
        // The chosen contacts replace the selection through `setSelectedUsers`.
        this@ConvCalEventCreateFragment.setSelectedUsers(items)
        return false
      }
    })
  }

  companion object {
    @JvmStatic
    fun create(param: CalendarCreateFragment_Params): ConvCalEventCreateFragment {
      // The fragment is built through this factory so that its parameters are always placed in the
      // arguments under the key it reads.
      val fragment = ConvCalEventCreateFragment()
      fragment.arguments = Bundle().apply {
        putParcelable("extra_key_intent_data", param)
      }
      return fragment
    }
  }

}
