/*
 * Creates the calendar-create screen for booking a meeting, in simple and conversation mode.
 * newInstance works out start and end times, then puts the calendar parameters and the meeting
 * parameter into the fragment arguments. initData reads the meeting parameter back before base
 * initialisation and copies its conversationId afterwards. The attendee picker is capped one below
 * the quick-meeting member limit. After a save, the schedule card is posted to the bound
 * conversation and a booking event is reported when the schedule carries meeting source info.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param;
import com.tencent.wework.statistics.SS;

import java.util.List;

import unnamed.ConversationItem2;
import unnamed.StringUtil3;
import unnamed.MeetingManager;
import unnamed.StringRes9;
import unnamed.ChooseUserParam;
import unnamed.DateUtil3;
import unnamed.ConversationManager2;

public class TencentMeetingGroupCreateFragment extends CalendarCreateFragment {
    /**
     * Read from the arguments in initData; initDefaultState and initData read its fields, so the
     * arguments must contain it.
     */
    public CreateMeetingActivity_Param meetingParam;

    public static TencentMeetingGroupCreateFragment newInstance(CreateMeetingActivity_Param param) {
        // Rounds up to the next quarter hour: at minute 7, 15 - 7 % 15 = 8 minutes are added,
        // reaching minute 15; at minute 15 a full 15 minutes is added, reaching minute 30. Seconds
        // are not cleared.
        long now = System.currentTimeMillis();
        //向上取整到15分钟左右
        now += (15 - (Integer.parseInt(DateUtil3.formatTime("m", now)) % 15)) * 60 * 1000;
        // param.startTime is in seconds; a value of 0 or less falls back to the rounded current
        // time.
        long start = param.startTime > 0 ? param.startTime * 1000L : now;
        Bundle extras = new Bundle();
        TencentMeetingGroupCreateFragment fragment = new TencentMeetingGroupCreateFragment();
        CalendarCreateFragment_Params params;
        // The end time is passed only when it is later than start; otherwise the constructor
        // without an end is used.
        if (param.endTime * 1000L > start) {
            params = new CalendarCreateFragment_Params(null, false,
                    start, param.endTime * 1000L, param.needNLPRecognize, param.remark, 23);
        } else {
            params = new CalendarCreateFragment_Params(null, false,
                    start, param.needNLPRecognize, param.remark, 23);
        }
        extras.putParcelable("extra_key_intent_data", params);
        // Read back by getMeetingParam under the same key.
        extras.putParcelable("extra_key_meeting_param", param);
        fragment.setArguments(extras);

        return fragment;
    }

    public final CreateMeetingActivity_Param getMeetingParam() {
        Bundle args = getArguments();
        if (args == null) {
            // Null when the fragment was created without arguments.
            return null;
        }
        return args.getParcelable("extra_key_meeting_param");
    }

    @Override
    public void onScheduleSaved(CalendarCgi.ScheduleDetail scheduleDetail) {
        // Base save handling runs first, then the card is sent.
        super.onScheduleSaved(scheduleDetail);
        //如果会议绑定了会话，则发送在会话中发送日程信息卡片
        if (meetingParam != null) {
            ConversationItem2 item = ConversationManager2.getInstance().getConversationItemByRemoteId(meetingParam.conversationRemoteId);
            if (item != null) {
                bindConversation(item, scheduleDetail, true);
            }
        }
        // Reports only schedules that carry meeting source info, labelled as scheduleId_meetingid.
        if (scheduleDetail != null && scheduleDetail.sourceInfo != null && scheduleDetail.sourceInfo.txmeeting != null) {
            SS.eventReporter.report("meeting_conversation_book", 1L,
                    StringUtil3.valueOf(scheduleDetail.scheduleId) + "_" + MeetingManager.getInstance().toUint64String(scheduleDetail.sourceInfo.txmeeting.meetingid));
        }
    }

    @Override
    public void initDefaultState() {
        super.initDefaultState();
        // 3: 快捷会议入口
        if(meetingParam.fromType == 3){
            needNLPRecognize = true;
        }else{
            needNLPRecognize = meetingParam.needNLPRecognize;
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        selectedContactItems = new IContactItem[0];
        // Read before super.initData. conversationId is copied from it only after super returns.
        meetingParam = getMeetingParam();
        super.initData(context, attrs);
        // Assigned after super so the meeting's conversation replaces any value the base set.
        conversationId = meetingParam.conversationId;
    }

    @Override
    public String getPageTitle() {
        return WwUtil.getString(StringRes9.meetingTitle);
    }

    @Override
    public boolean isSimpleMode() {
        return true;
    }

    @Override
    public String getSaveButtonText() {
        return WwUtil.getString(StringRes9.meetingSubmitText);
    }

    @Override
    public boolean showExtraOptions() {
        return false;
    }

    @Override
    public boolean isConversationMode() {
        // Always true, so buildChooseParams below always receives conversation mode.
        return true;
    }

    @Override
    public void selectAttendees() {
        // Example: with a quick-meeting maximum of 10, the picker allows 9 members and the limit
        // message shows 9.
        ChooseUserParam chooseUserParam = CalEventSelUserHelper.buildChooseParams(
                conversationId,
                getCurrentUsers(),
                MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1,
                WwUtil.formatString(StringRes9.meetingMemberLimit, (MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1)),
                true, isConversationMode()
        );

        // The picker result is handed to onMembersSelected.
        CalEventSelUserHelper.launchOtherUserSelectWithParam(getActivity(), chooseUserParam, (resultCode, data) ->
                onMembersSelected(resultCode, data));
    }

    private boolean onMembersSelected(Activity resultCode, List data) {
        // Replaces the selected users with the picker's returned list.
        setSelectedUsers(data);

        return false;
    }
}
