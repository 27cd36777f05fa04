/*
 * Handles creating a meeting for an existing appointment, on top of the shared
 * VoipMeetingCreateActivity flow. createIntent packs the appointment id, start time, conversation
 * id and attendee vids into the intent. initData copies the appointment id into the inherited
 * appointId, and initView loads the attendees after the base views are set up. On success, the
 * base success handling is held back until the calendar service has answered the mode update, so
 * it runs inside that callback.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactItemMapper
import unnamed.ContactNavigator
import unnamed.Logger3
import unnamed.MeetingStatsKeys
import unnamed.MeetingLimits
import unnamed.StringRes2

/**
 * 创建预约会议
 */
class AppointmentMeetingCreateActivity : VoipMeetingCreateActivity() {

    companion object {
        /**
         * Intent extra key shared by createIntent, which writes the appointment id, and initData,
         * which reads it back.
         */
        val APPOINT_ID = "appoint_id"

        /**
         * Builds the launch intent for this screen. If fromContext is null, WwUtil.appContext
         * is used instead. The type key is always set to 1 here. The vids go through
         * attendanceVidKey and are read back by loadAttendeesFromIntent.
         */
        fun createIntent(fromContext: Context?, appointId: String, startTime: Long, conversationId: Long, vids: LongArray): Intent {
            val intent = Intent()
            intent?.setClass(fromContext ?: WwUtil.appContext, AppointmentMeetingCreateActivity::class.java)

            intent?.putExtra(VoipMeetingCreateActivity.TYPE_NAME, 1)
            intent?.putExtra(APPOINT_ID, appointId)
            intent?.putExtra(VoipMeetingCreateActivity.MEETING_START_TIME, startTime)
            intent?.putExtra(VoipMeetingCreateActivity.CONVERSATION_ID, conversationId)
            intent?.putExtra(VoipMeetingCreateActivity.ATTENDANCE_VID_LIST, vids)

            return intent
        }
    }

    private val TAG = "AppointmentMeetingCreateActivity"

    /**
     * Reports stats, then asks CalendarService to link the appointment to the new meeting id and
     * provider type; the base onCreateSuccess only runs once that request calls back.
     */
    override fun onCreateSuccess(meetingData: VoipConference.MeetingAppoint) {
        Logger3.log(TAG, "onMeetingCreated")
        // The video flag passed to the report is true only when bOpenVideo equals 1; any other
        // value counts as no video.
        MeetingStatsKeys.reportMeetingItem(MeetingStatsKeys.getInstantGroupTime(), meetingData.bOpenVideo == 1, meetingData.meetingId.toString())

        // 更新预约的模式
        CalendarService.getService().ModifyMeetingInfo(appointId, meetingData.meetingId, meetingData.providerType, object : CalendarService.AppointmentStatusCallback {
            // errorCode is only logged, so the event and the base success handling run on failure
            // codes as well as on success.
            override fun onLoaded(errorCode: Int, detail: CalendarCgi.AppointmentDetail?) {
                Logger3.log(TAG, "ModifyMeetingInfo", errorCode)

                WwUtil.getEventCenter()
                        .sendEvent("event_topic_message_item_voice_appoint_mode_change", 110, 0, 0, appointId)

                // The super@ label is needed to reach the base method from inside the anonymous
                // callback; if the callback never fires, the base success handling never runs.
                super@AppointmentMeetingCreateActivity.onCreateSuccess(meetingData)
            }

        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // appointId is only overwritten when the extra is present; otherwise it keeps the value it
        // had after super.initData.
        intent?.let {
            val appointId = it.getStringExtra(AppointmentMeetingCreateActivity.APPOINT_ID)
            if (appointId != null) {
                this.appointId = appointId
            }
        }
    }

    override fun initView() {
        super.initView()

        // Called after super.initView so the attendee list is loaded once the base screen is
        // built.
        loadAttendeesFromIntent()
    }

    override fun buildContactParams(members: List<User>): CommonSelectFragment_CommonSelectParams {
        val pram = CommonSelectFragment_CommonSelectParams();
        // Members already chosen are converted to contact items and preselected; the cast requires
        // the mapper to return an ArrayList.
        pram.selectedItems = (ContactNavigator.get().toArray_ContactItem(members, ContactItemMapper.DEFAULT) as ArrayList<IContactItem>).toTypedArray();
        pram.totalLimit = 9999;
        pram.multiSelect = true;
        pram.selectScene = 1;
        pram.showDepartment = true;

        pram.showSearchBar = true;
        pram.maxSelectCount = MeetingLimits.getMaxMembers();
        // The tip shows one less than the select limit: with maxSelectCount 10 the message is
        // formatted with 9.
        pram.overLimitTip = WwUtil.getFormattedString(StringRes2.this_conversation_max_members_count, pram.maxSelectCount - 1);
        pram.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal;
        pram.showExternalContact = false;
        pram.showGroupMember = true;
        pram.showSelectedList = true;
        pram.showSelectAll = true;
        pram.selectAllTitle = WwUtil.getString(StringRes2.enterprise_group_selectallbtn_title);
        pram.enableConfirmButton = true;
        pram.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal;
        pram.showRecentContact = false;
        // mConversationId comes from the base class; indexDataType GroupMember pairs with it to
        // list that conversation's members.
        pram.conversationId = mConversationId;
        pram.sourceFlag = 128;
        pram.pageSize = 100;

        return pram
    }

}
