/*
 * Builds and submits a meeting for a group conversation on top of the calendar creation fragment.
 * newInstance turns the CreateMeetingActivity_Param into calendar arguments with a rounded default
 * start, and initData reads the param back into createParam before the base setup. Attendee state
 * is shared by selectedContactItems, selectedMemberIds and allMembers, which the attendee methods
 * keep in step, with an empty selection meaning the whole group. On save, saveEvent routes by
 * conversation type and openVideo to createMeeting, which sends a CreateMeetingReq, or to
 * createVoipAppoint; both end in onCreateMeetingResult, which closes the page on success.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.google.common.primitives.Longs;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.foundation.model.pb.VoipConference;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.RtxRplcService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChooseUserParam;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.ContactNavigator;
import unnamed.DateUtil3;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.StringRes9;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.VoipManager;

public class GroupCreateMeetingFragment extends CalendarCreateFragment {


    /**
     * Remote ids of the chosen attendees. They are rebuilt from selectedContactItems on every
     * attendee change, and generateMeetingAppoint fills them from the conversation when the list
     * is empty and allMembers is set.
     */
    private List<Long> selectedMemberIds;
    /**
     * True when the whole group is meant; both an empty selection and a selection as large as the
     * filtered group count as all members.
     */
    private boolean allMembers;

    /**
     * Read from the arguments in initData; initDefaultState, saveEvent and the member helpers
     * dereference it, so they depend on initData having run.
     */
    CreateMeetingActivity_Param createParam;

    public GroupCreateMeetingFragment() {
        WwUtil.dip2px(24.0F);
        WwUtil.dip2px(30.0F);
        // The page starts in the all-members state with no explicit ids.
        allMembers = true;
        selectedMemberIds = new ArrayList<>();
    }

    /**
     * param must be non-null, since its fields are read directly.
     */
    public static GroupCreateMeetingFragment newInstance(CreateMeetingActivity_Param param) {
        GroupCreateMeetingFragment fragment = new GroupCreateMeetingFragment();
        long calculatedStartTime = System.currentTimeMillis();
        // 默认开始时间向后取整到下一个15分钟
        calculatedStartTime += (15 - Integer.parseInt(DateUtil3.formatTime("m", calculatedStartTime)) % 15) * 60 * 1000;

        long realStartTime = calculatedStartTime;

        // 如果param.startTime > 0，则取param.startTime作为开始时间
        if (param.startTime > 0) {
            // The param's times are in seconds and are converted to milliseconds here.
            realStartTime = param.startTime * 1000L;
        }

        Bundle arguments = new Bundle();
        CalendarCreateFragment_Params calendarParams = null;

        // An end time is passed only when it falls after the chosen start. An endTime of 0, or one
        // at or before the start, uses the constructor without an end.
        if (param.endTime * 1000L > realStartTime) {
            calendarParams = new CalendarCreateFragment_Params(null, false, realStartTime, param.endTime * 1000L, param.needNLPRecognize, param.remark, 7);
        } else {
            calendarParams = new CalendarCreateFragment_Params(null, false, realStartTime, param.needNLPRecognize, param.remark, 7);
        }


        arguments.putParcelable("extra_key_intent_data", calendarParams);
        arguments.putParcelable("extra_key_meeting_param", param);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initDefaultState() {
        super.initDefaultState();

        // fromType 3 turns NLP recognition on whatever the param's own flag says.
        if (createParam.fromType == 3) {
            needNLPRecognize = true;
        } else {
            needNLPRecognize = createParam.needNLPRecognize;
        }
        conversationId = createParam.conversationId;
    }

    @Override
    public void initAttendees() {
        // Runs the attendee update with no users; onAttendeesChanged ignores its argument and
        // works from selectedContactItems.
        onAttendeesChanged(null);

    }

    @Override
    public void initData(Context paramContext, AttributeSet attrs) {
        // An empty contact array reads as all members. createParam is set ahead of super.initData
        // so that it is available to the overridden setup methods that read it.
        selectedContactItems = new IContactItem[0];

        createParam = getMeetingParam();


        super.initData(paramContext, attrs);
    }

    @Override
    public String getPageTitle() {
        return WwUtil.getString(StringRes9.pageTitle);
    }

    @Override
    public String getSaveButtonText() {
        return WwUtil.getString(StringRes9.confirmText);
    }

    @Override
    public boolean isCalendarTypeEditable() {
        return false;
    }

    @Override
    public void saveEvent() {
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(createParam.conversationId);
        // A missing conversation or an inner group gets an offline meeting when openVideo is 0 and
        // a VoIP appointment otherwise. Any other conversation gets an online request, sent as a
        // conference when openVideo is 0.
        if (conversationItem == null || conversationItem.isInnerGroup()) {
            if (openVideo == 0) {
                createMeeting(false, true);
            } else {
                this.createVoipAppoint();
            }
            return;
        }
        createMeeting(true, openVideo == 0);

    }


    /**
     * Fills MeetingInfo from the page fields, with times cut from milliseconds to whole seconds.
     */
    public final void createMeeting(boolean isOnlineMeeting, boolean isTmConferenceMeeting) {
        String progressMsg = WwUtil.getString(StringRes9.creatingMeeting);

        showProgress(progressMsg);

        RTXReplaceProtocol.CreateMeetingReq newCreateMeetReq = new RTXReplaceProtocol.CreateMeetingReq();
        RTXReplaceProtocol.MeetingInfo meetInfo = new RTXReplaceProtocol.MeetingInfo();
        meetInfo.topic = subject.getBytes();
        meetInfo.starttime = (int) (startTime / 1000L);
        meetInfo.endtime = (int) (endTime / 1000L);
        meetInfo.remarks = remark.getBytes();

        // With allMembers the request carries only the flag; otherwise it lists selectedMemberIds
        // as vids.
        if (allMembers) {
            meetInfo.allmember = 1;
        } else {
            meetInfo.allmember = 0;
            meetInfo.vids = Longs.toArray(selectedMemberIds);
        }
        Logger3.info("GroupCreateMeetingFragment", "doAddOfflineEvent: mSelectedMemberIdList.size: " + selectedMemberIds.size());
        newCreateMeetReq.info = meetInfo;

        showProgress(progressMsg);

        if (isOnlineMeeting) {
            //线上
            meetInfo.isOnlineMeeting = isTmConferenceMeeting ? 0 : 1;
            meetInfo.groupType = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? 1 : 2;
            if (!isTmConferenceMeeting) {
                //校验会议时间
                if (startTime < System.currentTimeMillis()) {
                    dismissProgress();
                    ToastUtil2.show(WwUtil.getString(StringRes9.meetingTimeExpired), 0);
                    return;
                } else {
                    meetInfo.address = new byte[0];
                    // The serialized appointment is attached only on this path.
                    // generateMeetingAppoint may refill selectedMemberIds, and the report in
                    // sendCreateMeetingRequest then reads the filled list.
                    meetInfo.meetingAppointNew = MessageNano.toByteArray(generateMeetingAppoint(isOnlineMeeting));
                    sendCreateMeetingRequest(newCreateMeetReq);
                }
            } else {
                sendCreateMeetingRequest(newCreateMeetReq);
            }
        } else {
            //线下
            meetInfo.isOnlineMeeting = 0;
            sendCreateMeetingRequest(newCreateMeetReq);
        }
    }


    public final void createVoipAppoint() {
        String progressMsg = WwUtil.getString(StringRes9.creatingMeeting);

        showProgress(progressMsg);

        // The appointment goes to the VoIP module; its answer hides the progress and, on success,
        // closes the page as a created meeting does.
        VoipManager.get().startMeetAppoint(generateMeetingAppoint(false), (code, message, data) -> onCreateMeetingResult(code, 0, data));

    }

    public final void sendCreateMeetingRequest(RTXReplaceProtocol.CreateMeetingReq newCreateMeetReq) {
        // The report runs before the request is sent, whatever the request's outcome.
        reportOpenMeeting(selectedMemberIds);
        // Sent for the conversation's remote id; the callback's two codes and payload go to
        // onCreateMeetingResult.
        RtxRplcService.getService().CreateMeetInvite(createParam.conversationRemoteId, newCreateMeetReq, (varCode, retCode, pbValue) -> onCreateMeetingResult(varCode, retCode, pbValue));
    }

    private void onCreateMeetingResult(int varCode, int retCode, byte[] abInfoKey) {
        Logger3.info("GroupCreateMeetingFragment", "CREATE meeting", "localErrorCode", varCode, "svrErrorCode", retCode);

        // Progress is hidden for every outcome, failures included.
        dismissProgress();

        // Success needs a non-null payload and both the local and the server code at 0. On failure
        // the page stays open with no message shown.
        if (abInfoKey != null && varCode == 0 && retCode == 0) {
            //成功
            SS.report(79505324, "new_invite", 1);
            finish();
        }

    }


    /**
     * 群聊统计上报
     *
     * @param userList (Long list)
     */
    public final void reportOpenMeeting(List<Long> userList) {
        // Only external groups are reported; for a missing conversation or any other group the
        // method returns at once.
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(createParam.conversationId);
        if (conversationItem != null ? !conversationItem.isExternalGroup() : true) {
            return;
        }

        // A null list gives -1, so the loop does not run and 0 is reported.
        int memberCount = null == userList ? -1 : userList.size();

        int nuwaUsersCount = 0;
        for (int index = 0; index < memberCount; ++index) {
            // Counts the ids above a fixed threshold, and that count, not the member total, is
            // what gets reported.
            if (userList.get(index).longValue() > 7000000000000000L) {
                ++nuwaUsersCount;
            }
        }

        Logger3.warn("GroupCreateMeetingFragment", "doReportWXGroupOnOpenMeeting [meeting_htgroup_new_appoint]:", nuwaUsersCount, memberCount);
        SS.reportCount(79505701, "meeting_htgroup_new_appoint", nuwaUsersCount);
    }

    /**
     * Returns null when the fragment has no arguments; newInstance stores the param under this
     * key.
     */
    public final CreateMeetingActivity_Param getMeetingParam() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }

        return (CreateMeetingActivity_Param) arguments.getParcelable("extra_key_meeting_param");
    }

    private void onSelectAllResult(int ret, User[] users) {

        // The result code is not checked; the chooser opens in every case, with the members just
        // loaded preselected.
        showSelectUsersDialog();

    }

    public final void showSelectUsersDialog() {
        //选中当前已选成员
        ChooseUserParam param = CalEventSelUserHelper.buildParamsWithLimit(openVideo, conversationId, getCurrentUsers(),
                VoipManager.get().getVoipMeetingMaxMembers() - 1,
                WwUtil.getFormattedString(StringRes9.maxMembersLimit, VoipManager.get().getVoipMeetingMaxMembers() - 1));
        CalEventSelUserHelper.startContactChooserWithParam(getActivity(), param, (ac, selectedUsersResult) -> onSelectUsersResult(ac, selectedUsersResult));
    }

    private boolean onSelectUsersResult(Activity ac, List items) {
        // The chosen items are handed on to setSelectedUsers, and this callback returns false in
        // every case.
        setSelectedUsers(items);
        return false;
    }

    @Override
    public void onAttendeesChanged(List<User> selectedUsersResult) {
        selectedMemberIds = new ArrayList<>();
        if (selectedContactItems != null) {
            for (int index = 0; index != selectedContactItems.length; ++index) {
                selectedMemberIds.add(ContactNavigator.get().getContactItemUser(selectedContactItems[index]).getRemoteId());
            }
        }

        int groupCount = ConversationManager2.get().getGroupMemberCountFilterAppAndRobot(createParam.conversationId);
        if (selectedMemberIds.size() != 0 && selectedMemberIds.size() != groupCount) {
            allMembers = false;
        } else {
            allMembers = true;
        }
        // refreshSelectedMembers rebuilds the same list and recomputes the same flag, then updates
        // the attendee view.
        refreshSelectedMembers();
    }

    public final void refreshSelectedMembers() {
        selectedMemberIds = new ArrayList<>();
        if (selectedContactItems != null) {
            for (int index = 0; index != selectedContactItems.length; ++index) {
                selectedMemberIds.add(ContactNavigator.get().getContactItemUser(selectedContactItems[index]).getRemoteId());
            }
        }

        int groupCount = ConversationManager2.get().getGroupMemberCountFilterAppAndRobot(createParam.conversationId);
        // The all-members case shows a fixed label. Otherwise the users are loaded by id and shown
        // asynchronously, and an empty or null result is shown as no users.
        if (selectedMemberIds.size() == 0 || selectedMemberIds.size() == groupCount) {
            //全选
            String allSelectedText = WwUtil.getString(StringRes9.allMembersSelected);
            attendeesView.setRightText(allSelectedText);
            allMembers = true;
        } else {
            allMembers = false;

            UserManagerProvider.get().getUserByIdWithScene(Longs.toArray(selectedMemberIds),
                    6, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int success, User[] users) {
                            List<User> selectedUsers = new ArrayList<>();
                            if (!WwUtil.isEmptyArray(users)) {
                                for (User user : users) {
                                    selectedUsers.add(user);
                                }
                            }
                            showAttendees(selectedUsers);
                        }
                    });
        }
    }

    @Override
    public void refreshAttendees() {
        refreshSelectedMembers();
    }

    @Override
    public void selectAttendees() {
        // From the all-members state the full member list is loaded first, so the chooser opens
        // with everyone checked; otherwise it opens on the current selection.
        if (allMembers) {
            selectAllMembers((ret, users) -> onSelectAllResult(ret, users));
        } else {
            showSelectUsersDialog();
        }
    }

    /**
     * If the conversation is missing, it returns without calling the callback, so the chooser
     * never opens.
     */
    public final void selectAllMembers(IGetUserByIdCallback callback) {
        List<IContactItem> selectedItems = new ArrayList<>();
        List<Long> allMemberBesidesCurUser = new ArrayList<>();
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(createParam.conversationId);

        Logger3.info("GroupCreateMeetingFragment", "selectAll: ", createParam.conversationId, conversationItem == null);
        if (conversationItem == null) {
            return;
        }

        for (Long user : conversationItem.getMemberIds()) {
            // App users, group robots and inner customer service accounts are never added.
            if (BaseUser.isAppUser(user) || User.isGroupRobot(user) || BaseUser.isInnerCustomerServer(user)) {
                continue;
            }
            // With video off there is no cap. With video on, adding stops once the list holds the
            // VoIP maximum minus one; with a maximum of 9, the first 8 eligible members are kept
            // and the loop breaks.
            if (openVideo == 0 || allMemberBesidesCurUser.size() < VoipManager.get().getVoipMeetingMaxMembers() - 1) {
                allMemberBesidesCurUser.add(user);
            } else {
                break;
            }
        }
        long[] uids = new long[allMemberBesidesCurUser.size()];
        for (int index = 0; index < allMemberBesidesCurUser.size(); ++index) {
            uids[index] = allMemberBesidesCurUser.get(index);
        }

        ConversationManager2.get().updateUsers(uids, createParam.conversationId, new IGetUserByIdCallback() {
            @Override
            public void onResult(int paramInt, User[] paramArrayOfUser) {
                List<User> selectedUsers = new ArrayList<>();
                for (int index = 0; index < paramArrayOfUser.length; index++) {
                    IContactItem contactItem = ContactNavigator.get().initContactItem(1, paramArrayOfUser[index], false);
                    // Muted contacts are left out of both the shown users and the new selection.
                    if (!contactItem.isMuted()) {
                        selectedUsers.add(paramArrayOfUser[index]);
                        selectedItems.add(contactItem);
                    }
                }
                // The selection state is replaced before the caller's callback runs, so the
                // chooser opened from that callback sees the loaded members.
                selectedContactItems = selectedItems.toArray(ContactNavigator.get().initContactItems(selectedItems.size()));
                showAttendees(selectedUsers);

                selectedMemberIds = new ArrayList<>();

                for (int index = 0; index != selectedContactItems.length; ++index) {
                    selectedMemberIds.add(ContactNavigator.get().getContactItemUser(selectedContactItems[index]).getRemoteId());
                }

                Logger3.info("GroupCreateMeetingFragment", "###selectAll: ", paramArrayOfUser.length, selectedItems.size(), selectedMemberIds.size());

                // The callback receives the full loaded array, muted users included.
                callback.onResult(paramInt, paramArrayOfUser);
            }

        });

    }

    /**
     * Builds the VoIP appointment from the page fields and the member selection. It serves both
     * the online request path and createVoipAppoint.
     */
    public final VoipConference.MeetingAppoint generateMeetingAppoint(boolean online) {
        Logger3.info("GroupCreateMeetingFragment", "generateMeetingAppoint: ", allMembers, selectedMemberIds.size(), selectedContactItems != null ? selectedContactItems.length : "null");
        VoipConference.WxId[] wxIds = null;
        VoipConference.MeetingMember[] meetingMembers = null;

        // 全员且成员列表为空时，用会话成员兜底
        if (allMembers && WwUtil.isEmpty(selectedMemberIds)) {
            List<WwConversation.ConvMember> vConvMembers = MessageManager.get().getConversationMembers();
            selectedMemberIds = new ArrayList<>();
            for (int index = 0; index < vConvMembers.size(); index++) {
                // The logged-in user is skipped, and the same video cap as in selectAllMembers
                // applies; the filled list replaces selectedMemberIds for later readers.
                if (vConvMembers.get(index).userRemoteId == MK.service(IAccount.class).getLoginUser().getRemoteId()) {
                    continue;
                }
                if (openVideo == 0 || selectedMemberIds.size() < VoipManager.get().getVoipMeetingMaxMembers() - 1) {
                    selectedMemberIds.add(Long.valueOf(vConvMembers.get(index).userRemoteId));
                } else {
                    break;
                }
            }
            Logger3.info("GroupCreateMeetingFragment", "generateMeetingAppoint: protect empty", allMembers, selectedMemberIds.size(), vConvMembers.size());
        }

        // Ids are split into Weixin xid users and normal users; the sets drop duplicates and do
        // not keep the original order.
        if (!WwUtil.isEmpty(selectedMemberIds)) {
            Set<Long> normalUserSet = new HashSet<>();
            Set<Long> wxUserSet = new HashSet<>();
            for (long id : selectedMemberIds) {
                if (BaseUser.isWeixinXidUser(id)) {
                    wxUserSet.add(id);
                } else {
                    normalUserSet.add(id);
                }
            }
            long[] xids = Longs.toArray(wxUserSet);
            wxIds = new VoipConference.WxId[xids.length];
            for (int index = 0; index < xids.length; index++) {
                VoipConference.WxId wxid = new VoipConference.WxId();
                wxid.xid = xids[index];
                wxIds[index] = wxid;
            }

            long[] uids = Longs.toArray(normalUserSet);
            meetingMembers = new VoipConference.MeetingMember[uids.length];
            for (int index = 0; index < uids.length; ++index) {
                VoipConference.MeetingMember selectedMemberInstance = new VoipConference.MeetingMember();
                selectedMemberInstance.memberVid = uids[index];
                meetingMembers[index] = selectedMemberInstance;
            }
        }
        VoipConference.MeetingAppoint meetingAppoint = new VoipConference.MeetingAppoint();

        meetingAppoint.bOpenVideo = openVideo;
        Logger3.info("GroupCreateMeetingFragment", "generateMeetingAppoint: " + openVideo);
        meetingAppoint.theme = subject.getBytes();
        meetingAppoint.beginTime = (int) (startTime / 1000L);
        meetingAppoint.endTime = (int) (endTime / 1000L);
        meetingAppoint.remark = remark.getBytes();
        // The xid list is attached only to online appointments; offline ones carry only the normal
        // members.
        if (online) {
            if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                meetingAppoint.starNowFutureSubtype = 3;
            } else {
                meetingAppoint.starNowFutureSubtype = 4;
            }
            meetingAppoint.wxidList = wxIds;
        } else {
            meetingAppoint.starNowFutureSubtype = 2;
        }
        // members stays null when no ids were selected.
        meetingAppoint.members = meetingMembers;
        Logger3.error("GroupCreateMeetingFragment", "####generateMeetingAppoint: ",
                meetingMembers != null ? meetingMembers.length : "null",
                meetingAppoint.wxidList != null ? meetingAppoint.wxidList.length : "null", allMembers, selectedMemberIds.size());
        meetingAppoint.isOnlineMeeting = true;
        meetingAppoint.roomid = createParam.conversationRemoteId;
        meetingAppoint.reminderType = 1;
        meetingAppoint.bSlient = 2;
        meetingAppoint.meetingType = 2;
        meetingAppoint.tmMeetingDataType = VoipManager.get().getTmMeetingDataType();
        meetingAppoint.reminderTime = 900;
        return meetingAppoint;
    }
}
