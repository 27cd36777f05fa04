/*
 * Appointment variant of MsgAttachCalendarCreateFragment that builds its arguments from an
 * attachment param and fills defaults from it. It uses attachParam for the remark, conversation
 * title, start slot and attendee vids. When saving, it fills the schedule's source info with
 * appointment and message details. After the save it only posts an event carrying the appointment
 * id. Attendee selection either loads the conversation members first or opens the VoIP member
 * picker directly.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.os.Bundle;

import com.google.common.primitives.Longs;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.api.AttachmentCreateCalendarActivity_Param;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarTimeUtil;
import unnamed.ChooseUserParam;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import unnamed.ContactNavigator;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.StringRes9;
import unnamed.StringUtil3;
import unnamed.TpfEventHandler2;
import unnamed.ItemHolder;
import unnamed.UserManagerProvider;

public class AppointmentCalendarCreateFragment extends MsgAttachCalendarCreateFragment {

    public static AppointmentCalendarCreateFragment createWithParam(AttachmentCreateCalendarActivity_Param param) {
        // Fallback start time used only when the param's start time is 0.
        long startTime = CalendarTimeUtil.Companion.getCachedFlag();
        Bundle arg = new Bundle();

        CalendarCreateFragment_Params calParam = new CalendarCreateFragment_Params(
                null,
                false,
                param.startTime == 0L ? startTime : param.startTime,
                false,
                null,
                10
        );
        arg.putParcelable("extra_key_intent_data", calParam);
        // The whole attachment param is stored under the meeting-param key, separately from the
        // calendar params under the intent-data key.
        arg.putParcelable("extra_key_meeting_param", param);
        final AppointmentCalendarCreateFragment f = new AppointmentCalendarCreateFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    public void initDefaultState() {
        super.initDefaultState();
        // Set after super so these values replace whatever the base defaults assigned.
        selectionType = 10;
        remark = attachParam.remark;
    }


    @Override
    public void loadMeetingParam() {
        super.loadMeetingParam();

        // The slot comes from attachParam.startTime itself, not from the fallback chosen in
        // createWithParam.
        startSlot = resolveStartSlot(attachParam.startTime);

        ConversationItem2 conv = ConversationManager2.getInstance().getConversationItem(attachParam.conversationId);
        // The conversation title stays unchanged when the conversation is not found locally.
        if (conv != null) {
            convTitle = getConvTitle(conv);
        }

        Logger3.log("AppointmentCalendarCreateFT", "parseMeetingParam: mConvName: " + convTitle + "  " + startSlot);
    }

    @Override
    public long getConvId() {
        return attachParam.conversationId;
    }

    @Override
    public void onScheduleSaved(CalendarCgi.ScheduleDetail schedule) {
        // super is not called; the only effect is an event on the message-item topic that carries
        // the appointment id.
        WwUtil.getEventCenter().sendEvent("event_topic_message_item_voice_appoint_mode_change", 110, 0, 0, attachParam.appointmentId);
    }

    @Override
    public void fillScheduleDetail(CalendarCgi.ScheduleDetail schedule) {
        super.fillScheduleDetail(schedule);
        schedule.sourceInfo.sourceType = 7;
        // The appointment id is held as a string and parsed into the numeric appointId field.
        schedule.sourceInfo.appointId = WwUtil.parseLong(attachParam.appointmentId);
        CalendarCgi.ScheduleSourceInfo.MsgSourceParam param = new CalendarCgi.ScheduleSourceInfo.MsgSourceParam();
        param.msgId = attachParam.msgRemoteId;
        param.convIdNew = attachParam.conversationId;
        // This lookup uses the conversation's remote id, whereas loadMeetingParam looks it up by
        // conversationId; convTitle stays unset when nothing is found.
        ConversationItem2 conv = ConversationManager2.getInstance().getConversationItemByRemoteId(attachParam.conversationRemoteId);
        if (conv != null) {
            param.convTitle = StringUtil3.toBytes(conv.getTitle());
        }
        param.convType = attachParam.conversationType;
        // The message source param is serialized as a nano protobuf into the schedule's jumpParam
        // bytes.
        schedule.sourceInfo.jumpParam = MessageNano.toByteArray(param);
    }

    @Override
    public void onTPFEvent(ItemHolder evt) {
        TpfEventHandler2.$default$onTPFEvent(this, evt);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public String getPageTitle() {
        return WwUtil.getString(StringRes9.appointmentPageTitle);
    }

    @Override
    public void selectAttendees() {
        // When creation is allowed, the conversation members are resolved to users asynchronously
        // before the picker opens.
        if (allowCreate) {
            List<IContactItem> contactItemList = new ArrayList<IContactItem>();
            long[] members = new long[MessageManager.getInstance().getConversationMembers().size()];
            List<WwConversation.ConvMember> l = MessageManager.getInstance().getConversationMembers();

            for (int i = 0; i < l.size(); i++) {
                members[i] = l.get(i).userRemoteId;
            }

            // In the callback, each user becomes a contact item stored in selectedContactItems,
            // and its remote id is added to memberRemoteIds. refreshMembers then opens the same
            // picker used by the else branch.
            UserManagerProvider.getUserManager().getUserByIdWithScene(members, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int event, User[] users) {
                    for (int i = 0; i < users.length; i++) {
                        IContactItem contactItem = ContactNavigator.getInstance().initContactItem(1, users[i], false);
                        contactItemList.add(contactItem);
                    }


                    IContactItem[] items = new IContactItem[contactItemList.size()];
                    selectedContactItems = contactItemList.toArray(items);


                    for (int i = 0; i < selectedContactItems.length; i++) {
                        memberRemoteIds.add(ContactNavigator.getInstance().getContactItemUser(selectedContactItems[i]).getRemoteId());
                    }
                    refreshMembers(AppointmentCalendarCreateFragment.this);
                }
            });

        } else {
            openMemberPicker();
        }
    }

    /**
     * Copies attachParam.vids into a primitive array, which is empty when the param or its vids
     * are null or empty.
     */
    public long[] getVids() {
        List<Long> vids = new ArrayList<>();
        if (attachParam != null && attachParam.vids != null && attachParam.vids.length > 0) {
            for (int i = 0; i < attachParam.vids.length; i++) {
                vids.add(attachParam.vids[i]);
            }
        }
        return Longs.toArray(vids);
    }

    @Override
    public void onAttendeesChanged(List<User> users) {
        super.onAttendeesChanged(users);
    }

    @Override
    public void initAttendees() {
        // Initial attendees come only from the attachment's vids.
        setAttendeeVids(getVids());
    }

    public final void openMemberPicker() {
        // Picker params are built from the conversation id, the meeting type and the current
        // attendees.
        ChooseUserParam param = CalEventSelUserHelper.buildVoipMemberParams(getConvId(), meetingType, getCurrentUsers());
        CalEventSelUserHelper.startContactChooserWithParam(getActivity(), param, (activity, list) -> this.onMembersPicked(activity, list));
    }

    /**
     * Picked items replace the attendee list directly, and false is always returned to the
     * chooser.
     */
    private boolean onMembersPicked(Activity activity, List<ContactChooseItemData> list) {
        setSelectedUsers(list);
        return false;
    }

    /**
     * Only calls openMemberPicker on the given fragment.
     */
    public static void refreshMembers(AppointmentCalendarCreateFragment appointmentCalendarCreateFragment) {
        appointmentCalendarCreateFragment.openMemberPicker();
    }

}
