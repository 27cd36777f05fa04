/*
 * Builds the calendar-create screen, in simple mode, for a schedule attached to a conversation
 * message. initData reads attachParam from the fragment arguments before the base class
 * initialises. initCalendar picks the conversation calendar in conversation mode and the default
 * calendar otherwise. Each attendee change rebuilds memberRemoteIds and recomputes allowCreate
 * against the conversation's members. After a save, the schedule card is bound to the conversation
 * found by attachParam.conversationRemoteId.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.weworklocal.foundation.logic.CalendarService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.enterprise.api.AttachmentCreateCalendarActivity_Param;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationItem2;
import unnamed.ContactNavigator;
import unnamed.MessageManager;
import unnamed.ConversationManager2;
import unnamed.ResourceIds10;
import unnamed.StringRes9;
import unnamed.WrapCalendarDetail;

/**
 * Calendar-create screen in simple mode for a schedule attached to a conversation message. The
 * schedule card goes to the conversation named by attachParam.
 */
public abstract class MsgAttachCalendarCreateFragment extends CalendarCreateFragment {


    /**
     * Attendee count captured in initView; hasOtherChanges compares the current count against it.
     */
    public int selectedCount = 0;
    /**
     * Recomputed on every attendee change in onAttendeesChanged.
     */
    public boolean allowCreate = true;
    /**
     * Remote ids of selectedContactItems, rebuilt from scratch on each attendee change.
     */
    public List<Long> memberRemoteIds = new ArrayList<>();
    /**
     * Null when the fragment has no arguments or the key is absent; onAttendeesChanged and
     * onScheduleSaved read its fields, so the arguments must carry it.
     */
    public AttachmentCreateCalendarActivity_Param attachParam;


    @Override
    public void initCalendar() {
        if (isConversationMode()) {
            initConversationCalendar();
        } else {
            // 非会话场景使用默认日历
            super.setCalendar(new WrapCalendarDetail(CalendarService.getService().GetDefaultCalendar(),
                    WrapCalendarDetail.DEFAULTS.defaultOption()));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 设置状态栏颜色
        adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds10.statusBarColor), false);
        // Example: if the base view starts with 3 users, selectedCount is 3, and adding a fourth
        // makes hasOtherChanges return true.
        selectedCount = getCurrentUsers().size();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        int n = MessageManager.getInstance().getMemberNumber();
        n--;
        selectedContactItems = ContactNavigator.getInstance().initContactItems(n);
        selectedContactItems = new IContactItem[0];
        // Runs before super.initData, so attachParam is set by the time the base class
        // initialises.
        loadMeetingParam();
        super.initData(context, attrs);
    }

    @Override
    public void bindView() {
        super.bindView();
        setHeaderMargin(WwUtil.dip2px(10f));
    }

    public void loadMeetingParam() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Same key the meeting fragment uses when it fills its arguments.
        attachParam = args.getParcelable("extra_key_meeting_param");
    }


    @Override
    public void onAttendeesChanged(final List<User> users) {
        super.onAttendeesChanged(users);
        //这里等于是重写, 为了清空原来那个数组.
        memberRemoteIds = new ArrayList<>();
        for (int i = 0; i != selectedContactItems.length; i++) {
            final IContactItem user = selectedContactItems[i];
            memberRemoteIds.add(ContactNavigator.getInstance().getContactItemUser(user).getRemoteId());
        }
        // Member count of the conversation, leaving out app and robot members.
        final int groupMemberCount = ConversationManager2.getInstance().getGroupMemberCountFilterAppAndRobot(attachParam.conversationId);
        final ConversationItem2 chatConversation = ConversationManager2.getInstance().getConversationItemByRemoteId(attachParam.conversationRemoteId);
        // Example: a non-group chat with exactly one selected id is allowed; in a group counted as
        // 4 members, 3 selected ids satisfy size + 1 == 4 and are allowed; any other count leaves
        // allowCreate false.
        if (null != chatConversation && !chatConversation.isGroup() && memberRemoteIds.size() == 1) {
            allowCreate = true;
        } else if (memberRemoteIds.size() + 1 == groupMemberCount) {
            allowCreate = true;
        } else if (memberRemoteIds.size() == 0) {
            allowCreate = false;
        } else {
            allowCreate = false;
        }
    }

    @Override
    public void initDefaultState() {
        super.initDefaultState();
        // Set after the super call so it replaces whatever page type the base initDefaultState
        // assigned.
        pageType = 7;
    }

    @Override
    public String getPageTitle() {
        return WwUtil.getString(StringRes9.msgAttachCalendarTitle);
    }


    @Override
    public boolean hasOtherChanges() {
        // Compares counts only, so replacing one attendee with another gives false.
        return selectedCount != getCurrentUsers().size();
    }


    @Override
    public boolean isSimpleMode() {
        return true;
    }


    @Override
    public void onScheduleSaved(CalendarCgi.ScheduleDetail scheduleDetail) {
        // The card is sent only when the conversation is still found locally; otherwise the save
        // completes without a card.
        final ConversationItem2 item = ConversationManager2.getInstance().getConversationItemByRemoteId(attachParam.conversationRemoteId);
        if (item != null) {
            bindConversation(item, scheduleDetail, true);
        }
    }


}
