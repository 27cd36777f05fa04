/*
 * Drives a calendar event creation screen that adds attendee picking on top of
 * CalendarCreateFragment. newInstance stores the calendar params under two argument keys so that
 * initData can read one back as meetingParams before base initialization. selectAttendees chooses
 * a member limit from the meeting kind and then opens one of several pickers. Their results reach
 * setSelectedUsers either through checkAndConfirm and applyPickedUsers or directly. After a save,
 * onScheduleSaved binds the source conversation and reports a meeting statistic when the schedule
 * carries txmeeting source info.
 */
package com.tencent.wework.enterprise.todo.calendarcreate.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.enterprise.todo.calendarcreate.helpers.CalEventSelUserHelper;
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseDialogUtil;
import unnamed.CalEventHelper;
import unnamed.ChooseResultListener;
import unnamed.ChooseUserParam;
import unnamed.CommonChooseCallback;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import unnamed.ContactNavigator;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.AccountProvider;
import unnamed.FeatureConfig;
import unnamed.ItemHolder;
import unnamed.MeetingManager;
import unnamed.StringRes9;
import unnamed.StringUtil3;
import unnamed.TpfEventHandler2;
import unnamed.UserSelectParam;
import unnamed.VoipManager;

public class NormalCalEventCreateFragment extends CalendarCreateFragment {

    /**
     * Snapshot of the attendees taken just before a calendar picker opens; applyPickedUsers uses
     * it to keep the earlier order. It is only assigned on the non-18 path of selectAttendees.
     */
    public List<User> selectedUsers;

    /**
     * Read from the fragment arguments in initData; it stays null when the fragment has no
     * arguments.
     */
    public CalendarCreateFragment_Params meetingParams;

    public static CalendarCreateFragment newInstance(CalendarCreateFragment_Params params, ToDoCreateFragment_ToDoCreateParam toDoCreateParam) {
        Bundle arg = new Bundle();
        arg.putParcelable("extra_key_intent_data", params);
        arg.putParcelable("extra_key_todo_params", toDoCreateParam);
        // The same params object goes under a second key, which getMeetingParam reads.
        arg.putParcelable("extra_key_meeting_param", params);
        final NormalCalEventCreateFragment f = new NormalCalEventCreateFragment();
        f.setArguments(arg);
        return f;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        // Assigned before super.initData so the field is already filled while base initialization
        // runs.
        meetingParams = getMeetingParam();
        super.initData(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        if (!FeatureConfig.CAN_USE_EMOJI) {
            // The subject field may not be bound yet, so emoji input is disabled only when it
            // exists.
            if (this.subjectEdit != null) {
                WwUtil.disableEmoji(this.subjectEdit);
            }
        }
    }

    @Override
    public boolean useDetail() {
        return true;
    }


    /**
     * Static bridge used by the anonymous picker callback. It sets the chosen items directly,
     * skipping the self check and reordering done by checkAndConfirm.
     */
    public static void dispatchSelectedUsers(NormalCalEventCreateFragment fragment, List<ContactChooseItemData> list0) {
        fragment.setSelectedUsers(list0);
    }

    private boolean onConfirmSelection(Activity activity, List<ContactChooseItemData> list0) {
        return checkAndConfirm(activity, list0);
    }

    /**
     * Returns true after showing a dialog when the current account is missing from a quick-meeting
     * multi-select on an app-created occurrence; otherwise it applies the list and returns false.
     * For example, in that mode a list without the current vid gives the dialog and true, while a
     * list containing it gives applyPickedUsers and false.
     */
    public final boolean checkAndConfirm(Activity activity, List<ContactChooseItemData> list) {

        SS.reportCount(79505768, "select_confirm_total", WwUtil.sizeOf(list));
        // All four conditions must hold for the self check; with a null activity the list is
        // applied without it.
        if (isMultiSelect() && CalEventHelper.isAppCreatedOccurrence(occurrence) && isQuickMeeting() && activity != null) {
            boolean inUser = false;
            for (ContactChooseItemData contactChooseItemData2 : list) {
                if (contactChooseItemData2.getVid() == AccountProvider.getInstance().getCurrentVid()) {
                    inUser = true;
                    break;
                }
            }
            if (!inUser) {
                BaseDialogUtil.showSimpleMessageDialog(activity, WwUtil.getString(StringRes9.selfNotSelectedTip), null, WwUtil.getString(StringRes9.confirmButtonText), "");
                return true;
            } else {
                applyPickedUsers(list);
                return false;
            }
        } else {
            applyPickedUsers(list);
            return false;
        }
    }

    /**
     * Orders the result so that users who were selected before the picker opened come first, in
     * their earlier order, followed by newly picked items in picker order. For example, with
     * selectedUsers [A, B] and list [C, B, A], the first loop adds A, then B, and the second loop
     * adds C, giving [A, B, C]. Earlier users absent from the list are dropped.
     */
    public final void applyPickedUsers(List<ContactChooseItemData> list) {
        List<ContactChooseItemData> result = new ArrayList<>();

        // flag[i] marks list entries already placed by the first loop, so the second loop appends
        // only the remaining ones.
        boolean[] flag = new boolean[list.size()];
        for (User user : selectedUsers) {
            for (int i = 0; i < list.size(); i++) {
                if (user.getRemoteId() == list.get(i).getVid()) {
                    result.add(list.get(i));
                    flag[i] = true;
                    // Stops at the first list item whose vid matches this user's remote id.
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (!flag[i]) {
                result.add(list.get(i));
            }
        }
        setSelectedUsers(result);
    }

    public final CalendarCreateFragment_Params getMeetingParam() {
        final Bundle args = getArguments();
        if (args == null) {
            // Without arguments there are no meeting params; callers such as onScheduleSaved
            // handle the null.
            return null;
        }
        return args.getParcelable("extra_key_meeting_param");

    }

    @Override
    public void onTPFEvent(ItemHolder evt) {
        TpfEventHandler2.$default$onTPFEvent(this, evt);
    }

    @Override
    public void onScheduleSaved(CalendarCgi.ScheduleDetail schedule) {
        super.onScheduleSaved(schedule);
        // Binding happens only when meeting params exist and the conversation is found locally.
        if (meetingParams != null) {
            ConversationItem2 conv = ConversationManager2.getInstance().getConversationItem(meetingParams.convId);
            if (conv != null) {
                bindConversation(conv, schedule, true);
            }
        }

        if (schedule != null && schedule.sourceInfo != null && schedule.sourceInfo.txmeeting != null) {
            com.tencent.wework.meeting.api.IMeeting meetingManager = MeetingManager.getInstance();
            // The reported value is the schedule id and the meeting id joined by an underscore,
            // with the meeting id converted by toUint64String.
            String value = StringUtil3.toStringValue(schedule.scheduleId) + "_" + meetingManager.toUint64String(schedule.sourceInfo.txmeeting.meetingid);
            SS.reporter.report("meeting_conversation_book", 1L, value);
        }
    }

    //选择用户
    @Override
    public void selectAttendees() {
        int maxUserSize;
        String exceedMemberTips;
        // Quick meetings and other non-zero meeting types allow one fewer member than their
        // service limit. For example, a limit of 300 gives a picker cap of 299, and the tip shows
        // 299. Plain events use the helper's attendee cap and a different tip.
        if (isQuickMeeting()) {
            maxUserSize = MeetingManager.getInstance().quickMeetingMaxMemberSize() - 1;
            exceedMemberTips = WwUtil.formatString(StringRes9.meetingMemberLimitTip, maxUserSize);
        } else if (meetingType != 0) {
            maxUserSize = VoipManager.getInstance().getVoipMeetingMaxMembers() - 1;
            exceedMemberTips = WwUtil.formatString(StringRes9.meetingMemberLimitTip, maxUserSize);
        } else {
            maxUserSize = CalEventSelUserHelper.getMaxAttendCount();
            exceedMemberTips = WwUtil.formatString(StringRes9.attendeeLimitTip, maxUserSize);
        }
        // Selection type 18 opens the up/downstream cooperation contact picker; every other type
        // uses the calendar user-selection helpers below.
        if (selectionType == 18) {

            CommonChooseParams params = new CommonChooseParams();
            params.multiSelectViewState = SelectFactoryConstant
                    .MultiSelectViewState.AlwaysVisible.ordinal();
            params.mMaxLimit = maxUserSize;
            params.selectCountExceedLimitWording = exceedMemberTips;
            params.isShowAllSelectBtn = false;
            params.isConfirmBtnAlwaysEnabled = true;
            params.mIsSupportSearch = false;
            params.isMultiSelectMode = true;
            params.title = WwUtil.getString(StringRes9.selectMembersTitle);
            params.isSelectDepartmentChildren = 1;


            ContactItemChooseDataProvider_Params contactItemChooseDataProviderParams = new ContactItemChooseDataProvider_Params();
            // Red-list remote ids go to the data provider as a set, while showRedList keeps the
            // red list itself hidden.
            List<User> redList = redListProvider.getRedListUsers();
            Set<Long> redListsUserIds = new HashSet<>();
            for (User user : redList) {
                redListsUserIds.add(user.getRemoteId());
            }
            contactItemChooseDataProviderParams.redListUserIds = redListsUserIds;
            contactItemChooseDataProviderParams.showRedList = false;
            contactItemChooseDataProviderParams.showRecentContacts = true;


            Intent intent = ContactNavigator.getInstance().obtainIntent_B2BUpDownStreamCooperationSelectProvider(
                    getActivity(),
                    params,
                    contactItemChooseDataProviderParams, new CommonChooseCallback<ContactChooseItemData>() {
                        // Item taps are ignored here; only onChooseComplete acts on the result.
                        @Override
                        public void onItemChoose(ContactChooseItemData contactChooseItemData2, List<ContactChooseItemData> list, List<ContactChooseItemData> list1, int i, ChooseResultListener<ContactChooseItemData> chooseResultListener) {

                        }

                        @Override
                        public boolean onItemSelect(Activity activity, ContactChooseItemData contactChooseItemData2, boolean b, List<ContactChooseItemData> list, List<ContactChooseItemData> list1) {
                            return false;
                        }

                        @Override
                        public boolean onChooseComplete(Activity activity, boolean cancelled, boolean flag, List<ContactChooseItemData> list) {
                            // A cancelled picker leaves the attendees unchanged.
                            if (cancelled) {
                                return false;
                            }
                            // The result goes straight to setSelectedUsers, so selectedUsers is
                            // neither read nor reordered on this path.
                            NormalCalEventCreateFragment.dispatchSelectedUsers(NormalCalEventCreateFragment.this, list);
                            return false;
                        }
                    });
            WwUtil.startActivity(getActivity(), intent);
        } else {
            // Snapshot taken before any picker opens so applyPickedUsers can preserve the earlier
            // order.
            selectedUsers = getCurrentUsers();
            if (CalEventHelper.isAppCreatedOccurrence(occurrence)) {
                // Nothing opens when the fragment has no activity.
                if (getActivity() != null) {

                    // Both branches build the same parameters and differ only in the helper used:
                    // selectMembers for quick meetings, selectUsers otherwise. Each confirms
                    // through checkAndConfirm.
                    if (isQuickMeeting()) {
                        UserSelectParam param2 = new UserSelectParam(getCurrentUsers(), null, maxUserSize);
                        param2.setSelectedId(selectedId);
                        param2.setTitle(exceedMemberTips);
                        param2.setShowIcon(isQuickMeeting());
                        param2.setMultiSelect(isMultiSelect());
                        param2.setLimitCount(getCorpId());
                        CalEventSelUserHelper.selectMembers(getActivity(), param2, (activity, list) -> NormalCalEventCreateFragment.this.checkAndConfirm(activity, list));

                    } else {
                        UserSelectParam param = new UserSelectParam(getCurrentUsers(), null, maxUserSize);
                        param.setSelectedId(selectedId);
                        param.setTitle(exceedMemberTips);
                        param.setShowIcon(isQuickMeeting());
                        param.setMultiSelect(isMultiSelect());
                        param.setLimitCount(getCorpId());
                        CalEventSelUserHelper.selectUsers(getActivity(), param, (activity, list) -> NormalCalEventCreateFragment.this.checkAndConfirm(activity, list));
                    }

                }
            } else {
                ChooseUserParam param = CalEventSelUserHelper.buildChooseParams(
                        selectedId,
                        getCurrentUsers(),
                        maxUserSize, exceedMemberTips, false, isQuickMeeting());
                param.onCorpChanged(getCorpId());
                // onConfirmSelection only forwards to checkAndConfirm, so this path gets the same
                // self check and reordering.
                CalEventSelUserHelper.startContactChooserWithParam(getActivity(), param, (activity, list) -> this.onConfirmSelection(activity, list));
            }

        }

    }
}
