/*
 * Drives a form for creating a meeting in a conversation, with a title, address, remarks, start
 * and end times and a member list, and builds a create-meeting request from it. Start and end are
 * kept as Unix seconds in mStartTimeOrigin and mEndTimeOrigin, seeded on the next quarter hour and
 * then changed through date pickers that keep the end at or after the start. The member list goes
 * through a contact selector whose result fills mSelectedMemberIdList, and updateMembersText turns
 * that list into a label and the all-members flag. Back and swipe handling ask for confirmation
 * once anything has been entered or chosen.
 */
package com.tencent.wework.meeting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.primitives.Longs;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.Logger2;
import unnamed.ContactSelectRouter;
import unnamed.UserManagerProvider;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.DatePickerHelper;
import unnamed.TpfEventHandler2;
import unnamed.ColorRes14;
import unnamed.ItemHolder;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.DialogUtil;
import unnamed.DrawableRes12;
import unnamed.ThreadUtil;
import unnamed.ViewIds13;
import unnamed.LayoutRes9;
import unnamed.StringRes12;
import unnamed.MessageManager;
import unnamed.BackClickListener;
import unnamed.DateUtil3;
import unnamed.ConversationManager2;

/**
 * The activity is its own listener for the top bar, the back action, editor actions, clicks and
 * title text changes, so each callback below dispatches on the source or id.
 */
public class CreateMeetingActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, BackClickListener,
        TextView.OnEditorActionListener, View.OnClickListener, TextWatcher {

    private static final String LOG_TAG = "CreateMeetingActivity";

    /**
     * Read from the launching intent in onCreate; its conversationId feeds both the member
     * selector and the group member count used for the all-members check.
     */
    private CreateMeetingActivity_Param mParam = null;
    /**
     * Recomputed from isFormEmpty on every doBack call rather than kept up to date.
     */
    private boolean mCanExitDirectly = true;
    /**
     * True between the start of a swipe-back gesture and its cancellation, so that doBack finishes
     * without the confirmation dialog.
     */
    private boolean mIsSwipingToClose = false;

    private TopBarView mTopBar;
    private EditText mTitle;
    private EditText mAddr;
    private EditText mComments;
    private TextView mStartMonthDay;
    private TextView mStartTime;
    private TextView mEndMonthDay;
    private TextView mEndTime;
    private Button mPost;
    private LinearLayout mStartTimeLayout;
    private LinearLayout mEndTimeLayout;
    private LinearLayout mChooseMemberLayout;
    private TextView mMembers;

    /**
     * Set once a start or end time is confirmed or a member selection returns; it makes
     * isFormEmpty false even when every text field is blank.
     */
    private boolean mHaveChosen;

    /**
     * Passed to the contact selector as its preselection, and replaced by whatever the selector
     * returns.
     */
    private IContactItem[] mSelectedContactItems;

    @Override
    public void onSwipeBackStarted() {
        mIsSwipingToClose = true;
    }

    /**
     * Remote ids of the chosen members; an empty list is shown and treated as all members.
     */
    private List<Long> mSelectedMemberIdList = new ArrayList<>();

    /**
     * Starts true, so the first member pick prebuilds the preselection from the conversation's
     * members.
     */
    private boolean mIsSelectedAllMember = true;
    /**
     * Unix seconds; 0 means unset, in which case the pickers open at the current time.
     */
    private int mStartTimeOrigin;
    private int mEndTimeOrigin;

    /**
     * Replaced with a new helper on each start or end tap, so only the most recent picker's
     * callbacks hold a reference here.
     */
    private DatePickerHelper mDatePickerHelperForTime;

    @Override
    public void onBackClick() {
        this.doBack();
    }

    /**
     * Title edits re-evaluate whether the post button may be enabled, since this watcher is
     * attached to the title field only.
     */
    @Override
    public void afterTextChanged(Editable arg0) {

        updatePostButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    /**
     * Finds every view and wires the listeners; initView and the other methods use these fields,
     * so this must run before them.
     */
    @Override
    public void bindView() {
        super.bindView();
        mTopBar = (TopBarView) findViewById(ViewIds13.top_bar);
        mTitle = (EditText) findViewById(ViewIds13.title_input);
        mStartTime = (TextView) findViewById(ViewIds13.start_time);
        mStartMonthDay = (TextView) findViewById(ViewIds13.start_month_day);
        mEndTime = (TextView) findViewById(ViewIds13.end_time);
        mEndMonthDay = (TextView) findViewById(ViewIds13.end_month_day);
        mMembers = (TextView) findViewById(ViewIds13.members);
        mAddr = (EditText) findViewById(ViewIds13.address_input);
        mComments = (EditText) findViewById(ViewIds13.comments_input);
        mPost = (Button) findViewById(ViewIds13.post_button);

        mStartTimeLayout = (LinearLayout) findViewById(ViewIds13.start_time_layout);
        mEndTimeLayout = (LinearLayout) findViewById(ViewIds13.end_time_layout);
        mChooseMemberLayout = (LinearLayout) findViewById(ViewIds13.choose_member_layout);

        mStartTimeLayout.setOnClickListener(this);
        mEndTimeLayout.setOnClickListener(this);
        mChooseMemberLayout.setOnClickListener(this);
        mPost.setOnClickListener(this);
        mTitle.addTextChangedListener(this);
    }

    /**
     * Closes the screen at once when nothing was entered or a swipe is in progress, and otherwise
     * asks the user to confirm discarding the form.
     */
    public final void doBack() {
        mCanExitDirectly = isFormEmpty();
        if (mCanExitDirectly || mIsSwipingToClose) {
            // The keyboard is hidden before finish on both exit paths.
            WwUtil.hideSoftInput(CreateMeetingActivity.this);

            finish();

        } else {
            DialogUtil.showDialog(CreateMeetingActivity.this, null,
                    WwUtil.getString(StringRes12.create_meeting_exit_confirm),
                    WwUtil.getString(StringRes12.confirm),
                    WwUtil.getString(StringRes12.cancel),
                    (dialog, which) -> {
                        // Only the confirm button closes the activity; cancel just dismisses the
                        // dialog and leaves the form as it was.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                WwUtil.hideSoftInput(CreateMeetingActivity.this);

                                finish();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    });
        }
    }

    /**
     * Seeds mSelectedContactItems from the messaging member count minus one, before any member
     * choice has been made.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        int number = MessageManager.getInstance().getMemberNumber() - 1;

        mSelectedContactItems = ContactNavigator.getInstance().initContactItems(number);
    }

    /**
     * The layout is set directly on the activity and null is returned instead of an inflated view.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        this.setContentView(LayoutRes9.create_meeting_activity);

        return null;
    }

    /**
     * Button slot 1 gets the back icon and slot 2 the title text; onTopBarViewButtonClicked relies
     * on slot 1 being back.
     */
    public final void initTopBar() {
        mTopBar.setButton(1,
                DrawableRes12.top_bar_back_icon, 0);
        mTopBar.setButton(2, 0,
                StringRes12.create_meeting_title);
        mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mTitle.setOnEditorActionListener(this);
        mComments.setOnEditorActionListener(this);

        // Fills the time fields before the post button state is ever checked, so the start time
        // text is already non-empty when the title is typed.
        this.initDefaultTimes();
        WwUtil.showSoftInput(mTitle);
    }

    /**
     * Returns true only when title, address and remarks are empty and no time or member choice was
     * made; text is not trimmed here, so a title of spaces counts as content.
     */
    public final boolean isFormEmpty() {
        return StringUtils3.isNullOrEmpty(mTitle.getText().toString())
                && StringUtils3.isNullOrEmpty(mAddr.getText()
                .toString())
                && StringUtils3.isNullOrEmpty(mComments
                .getText().toString()) && !mHaveChosen;
    }

    /**
     * Formats the calendar fields as text and parses them back with a minute pattern, so seconds
     * and milliseconds are dropped; the month gets one added because Calendar months count from
     * zero.
     */
    public final int toUnixSeconds(Calendar c) {
        String dateTime = c.get(Calendar.YEAR) + "-"
                + (c.get(Calendar.MONTH) + 1) + "-"
                + c.get(Calendar.DATE) + " " + c.get(Calendar.HOUR_OF_DAY)
                + ":" + c.get(Calendar.MINUTE);
        // The parsed value is in milliseconds, and dividing by 1000 gives Unix seconds.
        return (int) (DateUtil3.parseTime("yyyy-MM-dd HH:mm", dateTime) / 1000);
    }

    /**
     * Rounds the current time up to the next quarter hour for the start and adds 30 minutes for
     * the end.
     */
    public final void initDefaultTimes() {
        long now = System.currentTimeMillis();
        int nn = Integer.parseInt(DateUtil3.formatTime("m", now));
        // At minute 7, 15 - 7 % 15 = 8 minutes are added, giving :15; at minute 0 or 45 the full
        // 15 minutes are added, giving :15 or the next hour's :00.
        now += (15 - nn % 15) * 60 * 1000;

        mStartMonthDay.setText(DateUtil3.formatTime("MM月dd日", now));
        String time = DateUtil3.formatTime("HH:mm", now);
        mStartTime.setText(time);
        mStartTimeOrigin = (int) (now / 1000);

        // The end date label is taken from the start time, before the 30 minutes are added.
        mEndMonthDay.setText(DateUtil3.formatTime("MM月dd日", now));
        now += 30 * 60 * 1000;
        time = DateUtil3.formatTime("HH:mm", now);
        mEndTime.setText(time);
        mEndTimeOrigin = (int) (now / 1000);
    }

    /**
     * Each clickable row is told apart by view id; the time rows open a date picker, the member
     * row opens the selector and the post button submits.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();

        if (viewID == ViewIds13.start_time_layout) {//开始时间
            // The start labels turn blue while the picker is open, and both confirm and cancel set
            // them back to grey and black.
            mStartMonthDay.setTextColor(Color.parseColor("#4A90E2"));
            mStartTime.setTextColor(Color.parseColor("#4A90E2"));
            mDatePickerHelperForTime = new DatePickerHelper(this, new DatePickerViewGroup.OnDatePickListener() {
                @Override
                public void onPickConfirm(Calendar calendar) {
                    // A start earlier than now is clamped to now; a start after the current end
                    // pushes the end to the same moment; otherwise only the start labels change.
                    mStartTimeOrigin = toUnixSeconds(calendar);
                    if (mStartTimeOrigin < System.currentTimeMillis() / 1000) {
                        mStartTimeOrigin = (int) (System.currentTimeMillis() / 1000);
                        mStartMonthDay.setText(DateUtil3.formatTime("MM月dd日", System.currentTimeMillis()));
                        mStartTime.setText(DateUtil3.formatTime("HH:mm", System.currentTimeMillis()));
                    } else if (mStartTimeOrigin > mEndTimeOrigin) {
                        // Both times become equal here, so the meeting is left with zero length
                        // until the end is picked again.
                        mEndTimeOrigin = mStartTimeOrigin;

                        mStartMonthDay.setText(DateUtil3.formatTime("MM月dd日", mStartTimeOrigin * 1000L));
                        mStartTime.setText(DateUtil3.formatTime("HH:mm", mStartTimeOrigin * 1000L));

                        mEndMonthDay.setText(DateUtil3.formatTime("MM月dd日", mEndTimeOrigin * 1000L));
                        mEndTime.setText(DateUtil3.formatTime("HH:mm", mEndTimeOrigin * 1000L));
                    } else {
                        mStartMonthDay.setText(DateUtil3.formatTime("MM月dd日", mStartTimeOrigin * 1000L));
                        mStartTime.setText(DateUtil3.formatTime("HH:mm", mStartTimeOrigin * 1000L));
                    }
                    mStartMonthDay.setTextColor(Color.parseColor("#8B8B8B"));
                    mStartTime.setTextColor(Color.parseColor("#000000"));
                    // Confirming any time counts as user input for the exit check.
                    mHaveChosen = true;
                }

                @Override
                public void onSelectDate(int year, int month, int day, Calendar split) {

                }

                @Override
                public void onTimeChanged(int hour, int moniute, Calendar calendar) {

                }

                @Override
                public void onPickCancle(Calendar calendar) {
                    mStartMonthDay.setTextColor(Color.parseColor("#8B8B8B"));
                    mStartTime.setTextColor(Color.parseColor("#000000"));
                }
            });
            // The picker opens at the stored start, or at the current time while the start is
            // still 0.
            if (mStartTimeOrigin == 0) {
                mDatePickerHelperForTime.showSimple(2, System.currentTimeMillis(), 15, false);
            } else {
                mDatePickerHelperForTime.showSimple(2, (long) mStartTimeOrigin * 1000, 15, false);
            }
        } else if (viewID == ViewIds13.end_time_layout) {//结束时间
            mEndMonthDay.setTextColor(Color.parseColor("#4A90E2"));
            mEndTime.setTextColor(Color.parseColor("#4A90E2"));
            mDatePickerHelperForTime = new DatePickerHelper(this, new DatePickerViewGroup.OnDatePickListener() {
                @Override
                public void onPickConfirm(Calendar calendar) {
                    mEndTimeOrigin = toUnixSeconds(calendar);
                    // An end earlier than the start is snapped to the start, so end is never
                    // before start after this confirm.
                    if (mEndTimeOrigin < mStartTimeOrigin) {
                        mEndMonthDay.setText(DateUtil3.formatTime("MM月dd日", mStartTimeOrigin * 1000L));
                        mEndTime.setText(DateUtil3.formatTime("HH:mm", mStartTimeOrigin * 1000L));
                        mEndTimeOrigin = mStartTimeOrigin;
                    } else {
                        mEndMonthDay.setText(DateUtil3.formatTime("MM月dd日", mEndTimeOrigin * 1000L));
                        mEndTime.setText(DateUtil3.formatTime("HH:mm", mEndTimeOrigin * 1000L));
                    }
                    // This color is overwritten by the black set a few lines below.
                    mEndTime.setTextColor(WwUtil.getColor(ColorRes14.meeting_time_text));
                    mHaveChosen = true;
                    mEndMonthDay.setTextColor(Color.parseColor("#8B8B8B"));
                    mEndTime.setTextColor(Color.parseColor("#000000"));
                }

                @Override
                public void onSelectDate(int i, int i1, int i2, Calendar calendar) {

                }

                @Override
                public void onTimeChanged(int i, int i1, Calendar calendar) {

                }

                @Override
                public void onPickCancle(Calendar calendar) {
                    mEndMonthDay.setTextColor(Color.parseColor("#8B8B8B"));
                    mEndTime.setTextColor(Color.parseColor("#000000"));
                }
            });
            if (mEndTimeOrigin == 0) {
                mDatePickerHelperForTime.showSimple(2, System.currentTimeMillis(), 15, false);
            } else {
                mDatePickerHelperForTime.showSimple(2, (long) mEndTimeOrigin * 1000, 15, false);
            }
        } else if (viewID == ViewIds13.choose_member_layout) {//成员选择
            // The keyboard is hidden first, and the member selector is opened 500 ms later on a
            // posted runnable.
            WwUtil.hideSoftInput(this);
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CreateMeetingActivity.this.chooseMeetingMembers(CreateMeetingActivity.this,
                            CreateMeetingActivity.this.mParam.conversationId);
                }
            }, 500);
        } else if (viewID == ViewIds13.post_button) {//确定
            submitMeeting();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mParam stays null until this runs, and the member and count lookups read its
        // conversationId.
        mParam = CreateMeetingActivity_Param.fromIntent(this.getIntent());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger2.d(LOG_TAG, "CollectionViewHolder.onEditorAction", actionId);

        // Returning true consumes only IME_NULL actions, as from an Enter key, on the title and
        // remarks fields; other actions get the default handling.
        return actionId == EditorInfo.IME_NULL;
    }

    @Override
    public void onTPFEvent(ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        switch (id) {
            // Id 1 is the back button set up in initTopBar; other buttons are ignored.
            case 1:
                this.doBack();
                break;
        }
    }

    @Override
    public void onSwipeBackFinished() {
    }

    /**
     * Clearing the flag makes later back presses go through the confirmation check again.
     */
    @Override
    public void onSwipeBackCanceled() {
        mIsSwipingToClose = false;
    }

    /**
     * While all members are selected, the preselection is rebuilt from the conversation's members
     * before the selector opens; otherwise the previous selection is reused.
     */
    public void chooseMeetingMembers(final Activity activity,
                                     final long conversationId) {

        if (mIsSelectedAllMember) {
            final List<IContactItem> contactItems = new ArrayList<>();
            long[] userList = new long[MessageManager.getInstance()
                    .getConversationMembers().size()];
            List<WwConversation.ConvMember> members = MessageManager.getInstance()
                    .getConversationMembers();
            // The logged-in user is left out because the selector runs with includeSelf false.
            for (int i = 0; i < members.size(); ++i) {
                if (members.get(i).userRemoteId == MK.service(IAccount.class)
                        .getLoginUser().getRemoteId()) {
                    continue;
                } else {
                    userList[i] = members.get(i).userRemoteId;
                }
            }
            // The selector opens only from inside this callback, once the user records have been
            // fetched.
            UserManagerProvider.getInstance().getUserByIdWithScene(
                    userList,
                    4,
                    0, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errCode, User[] users) {
                            // Each returned user becomes a contact item, and together they replace
                            // mSelectedContactItems as the preselection.
                            for (int i = 0; i < users.length; ++i) {
                                IContactItem item = ContactNavigator.getInstance()
                                        .initContactItem(1,
                                                users[i], false);
                                contactItems.add(item);
                            }
                            mSelectedContactItems = contactItems
                                    .toArray(ContactNavigator.getInstance()
                                            .initContactItems(contactItems
                                                    .size()));
                            openContactSelector(activity, conversationId);
                        }
                    });
        } else {
            openContactSelector(activity, conversationId);
        }
    }

    /**
     * Configures a multi-select over the conversation's group members with search, select-all and
     * a selected count, then starts the selector; its result arrives in the callback below.
     */
    public final void openContactSelector(Activity activity, long conversationId) {

        CommonSelectFragment_CommonSelectParams params = new CommonSelectFragment_CommonSelectParams();
        params.maxSelectCount = 9999;
        params.indexDataType = SelectFactoryConstant.IndexDataType.GroupMember.ordinal();
        params.singleSelect = false;
        params.showSearchBar = true;
        params.showSelectedCountInTitle = true;
        params.enableSelectAll = true;
        params.title = WwUtil.getString(StringRes12.choose_meeting_members);
        params.showSelectedMembers = true;
        // The current selection is passed in so the selector opens with those members already
        // checked.
        params.selectedContactItems = mSelectedContactItems;
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.Invisible
                .ordinal();
        // Excluding self is why updateMembersText adds one to the selected count when comparing it
        // with the group size.
        params.includeSelf = false;
        params.conversationId = conversationId;
        params.selectMode = 2;

        params.requestCode = 144;
        params.maxDisplayCount = 100;

        Intent intent = ContactSelectRouter.getInstance()
                .obtainIntent(activity, params,
                        new ContactSelectCallback2() {
                            @Override
                            public void onSelectReulst(
                                    Activity activity2,
                                    boolean isCanceled,
                                    IContactItem[] selectedContactItems) {
                                // A cancel returns early, leaving the previous selection, label
                                // and flags unchanged.
                                if (isCanceled) {
                                    return;
                                }
                                // The id list is rebuilt from scratch on every confirmed result,
                                // so earlier picks are not merged in.
                                mSelectedMemberIdList = new ArrayList<>();
                                mHaveChosen = true;
                                try {
                                    mSelectedContactItems = selectedContactItems;
                                    // An empty selection refreshes the label and the all-members
                                    // flag from the empty id list, then returns.
                                    if (selectedContactItems == null
                                            || selectedContactItems.length == 0) {
                                        updateMembersText();
                                        return;
                                    }

                                    // Each selected item supplies the remote id of its user; if a
                                    // lookup throws, the catch below logs it and the list keeps
                                    // the ids added so far.
                                    for (int i = 0; i != selectedContactItems.length; ++i) {
                                        mSelectedMemberIdList
                                                .add(selectedContactItems[i]
                                                        .getUser()
                                                        .getRemoteId());
                                    }
                                    updateMembersText();
                                } catch (Exception e) {
                                    Logger3.error(LOG_TAG,
                                            "onSelectForGroupMeetingResult err: ",
                                            e);
                                }
                            }
                        });
        activity.startActivity(intent);
    }

    /**
     * Enables posting only when the trimmed title is non-empty and the start time label has text.
     */
    public final void updatePostButtonState() {
        if (StringUtils3.isNullOrEmpty(mTitle.getText().toString().trim()) || StringUtils3.isNullOrEmpty(mStartTime.getText().toString())) {
            mPost.setEnabled(false);
        } else {
            mPost.setEnabled(true);
        }
    }

    /**
     * Chooses between the all-members label and a summary of the picked names, and sets
     * mIsSelectedAllMember to match.
     */
    public final void updateMembersText() {
        // The group count filters out apps and robots, so it can be compared with the picked human
        // members.
        int number = ConversationManager2.getInstance().getGroupMemberCountFilterAppAndRobot(mParam.conversationId);

        // The list counts as all members when it is empty, or when it plus the excluded self
        // equals the group size, for example 4 picks in a group counted as 5.
        if (mSelectedMemberIdList.size() == 0
                || mSelectedMemberIdList.size() + 1 == number) {
            String names = WwUtil.getString(StringRes12.meeting_all_members);

            mMembers.setText(names);
            mIsSelectedAllMember = true;
        } else {
            long userlist[] = Longs.toArray(mSelectedMemberIdList);
            // The label and the all-members flag are set only when this lookup's callback runs.
            UserManagerProvider.getInstance().getUserByIdWithScene(
                    userlist, 4,
                    0, new IGetUserByIdCallback() {

                        @Override
                        public void onResult(int errCode, User[] names) {
                            // The summary count comes from the id list, not from the number of
                            // users returned.
                            int count = mSelectedMemberIdList.size();
                            String selectedNames = "";
                            // With more than two users the first two names go into the summary
                            // string with the count; one or two users are shown by name, and an
                            // empty result leaves the label blank.
                            if (names.length > 2) {
                                selectedNames = WwUtil.formatString(
                                        StringRes12.meeting_members_summary,
                                        names[0].getDisplayName()
                                                + ","
                                                + names[1]
                                                .getDisplayName(),
                                        count);
                            } else if (names.length == 1) {
                                selectedNames = names[0].getDisplayName();
                            } else if (names.length == 2) {
                                selectedNames = names[0].getDisplayName()
                                        + ","
                                        + names[1].getDisplayName();
                            }

                            mMembers.setText(selectedNames);
                            mIsSelectedAllMember = false;
                        }
                    });
        }
    }

    /**
     * Copies the form fields into a MeetingInfo on a new CreateMeetingReq and then shows the
     * progress message.
     */
    public final void submitMeeting() {
        RTXReplaceProtocol.CreateMeetingReq req = new RTXReplaceProtocol.CreateMeetingReq();
        RTXReplaceProtocol.MeetingInfo info = new RTXReplaceProtocol.MeetingInfo();
        // The text fields are encoded with the platform default charset, which is UTF-8 on
        // Android.
        info.topic = mTitle.getText().toString().getBytes();
        info.address = mAddr.getText().toString().getBytes();
        info.starttime = mStartTimeOrigin;
        info.endtime = mEndTimeOrigin;
        info.remarks = mComments.getText().toString().getBytes();
        // An empty id list gives an empty vids array, and allmember stays 1 while all members are
        // selected.
        info.vids = Longs.toArray(mSelectedMemberIdList);
        if (mIsSelectedAllMember) {
            info.allmember = 1;
        } else {
            info.allmember = 0;
        }
        req.info = info;
        showProgress(WwUtil.getString(StringRes12.create_meeting_progress));
    }

}
