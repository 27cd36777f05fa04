package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.enterprise.api.ToDoCreateParam;
import com.tencent.wework.enterprise.api.ToDoListParam;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AnimRes2;
import unnamed.BaseDialogUtil;
import unnamed.ContactItemMapper;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectRouter;
import unnamed.DatePickerHelper;
import unnamed.DateUtil2;
import unnamed.DialogListItem;
import unnamed.LayoutIds;
import unnamed.Logger3;
import unnamed.ResourceIds10;
import unnamed.ResourceIds17;
import unnamed.StringRes9;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.ViewIds10;
import unnamed.ViewUtil;
import unnamed.ConfigManager2;

public class ToDoCreateActivity extends SuperActivity implements View.OnClickListener {

    private static final String TAG = "ToDoCreateActivity";

    // 最大输入字数
    public final int MAX_EVENT_TITLE_LENGTH = 128;
    public static final int MAX_CONTENT_LENGTH = 4000;

    /**
     * The parameter is attached only when non-null; readIntentParams treats a missing extra as an
     * empty screen.
     */
    public static Intent createIntent(Context context, ToDoCreateParam param) {
        Intent intent = new Intent();
        intent.setClass(context, ToDoCreateActivity.class);
        if (param != null) {
            intent.putExtra("create_content_key", param);
        }
        return intent;
    }

    /**
     * -1 means no conversation. readIntentParams replaces it only with a positive id or -1024, the
     * two values isValidConvId accepts.
     */
    private long mConvLocalId = -1;
    /**
     * -1 means no source message; createTodoRecord attaches msgid only when this is positive.
     */
    private long mMsgRemoteId = -1;
    /**
     * True when the screen opened with non-blank text. updateDatePicker uses it to choose the
     * picker colours.
     */
    private boolean mIsHasContentInit = false;

    private View mRootView;
    private View mActionDiv;
    private ConfigurableTextView mAlarmClockItem;

    private DatePickerHelper mDatePickerHelper = null;
    /**
     * Reminder time in epoch milliseconds. Both -1 and 0 (set when the user clears it) mean no
     * reminder, because every reader tests for > 0.
     */
    private long mAlarmTimeMilli = -1;

    private ConfigurableTextView mAllocateItem;
    private ImageView mPostButton;
    private ImageView mBackButton;

    private WwEmojiconEditText mContentEditText;
    private String mContent;

    private View mRichEditTools;

    private static String tempStr = "";

    private final ToDoSelectUserHelper mSelectUserHelper = new ToDoSelectUserHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(LayoutIds.ww_create_event_activity, null);
        setContentView(mRootView);
        overridePendingTransition(AnimRes2.activity_slide_from_right, AnimRes2.activity_slide_stay);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        readIntentParams();
    }

    /**
     * 从Intent中获取参数，且更新UI
     */
    public final void readIntentParams() {
        // A missing extra returns early and leaves every field at its default.
        ToDoCreateParam param = getIntent().getParcelableExtra("create_content_key");
        if (param == null) {
            return;
        }

        // Any exception is logged and swallowed, so fields assigned before the failing step keep
        // their new values.
        try {
            mContent = param.todoContent;
            // Only positive ids and timestamps replace the -1 defaults; zero or negative values
            // leave "none" in place.
            if (param.msgId > 0) {
                mMsgRemoteId = param.msgId;
            }
            if (isValidConvId(param.convId)) {
                mConvLocalId = param.convId;
            }
            if (param.alarmTimeStamp > 0) {
                mAlarmTimeMilli = param.alarmTimeStamp;
            }

            // Has no visible effect if the edit text is not yet bound, since updateContentView
            // returns early; mContent is still set just above.
            updateContentView(param.todoContent);
            setInitialUsers(param.users);
            mIsFromTodoList = param.isFromTodoList;
            mConvName = param.convName;
            mConvType = param.convType;
            mIsFromDoubleTap = param.isFromDoubleTap;
        } catch (Throwable e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * 检查发布按钮状态
     */
    public final void updatePostButtonState() {
        // Driven by mContent rather than the live widget text, so callers must refresh mContent
        // first. afterTextChanged does this on every edit.
        mPostButton.setEnabled(!isContentEmpty());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard and drops focus, so the keyboard is not left open while the
        // screen is paused.
        clearInputFocus();
    }

    @Override
    public void initView() {
        super.initView();

        // 时间选择ViewGroup
        ensureAlarmViewBound();
        initDatePicker();
        updateAlarmText();

        // 选择成员
        ensureAllocateViewBound();
        updateAllocateText();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final void ensureAlarmViewBound() {
        if (mAlarmClockItem == null) {
        }
    }

    public final void ensureAllocateViewBound() {
        if (mAllocateItem == null) {
        }
    }

    public final void initDatePicker() {
        mDatePickerHelper = new DatePickerHelper(this, new DatePickerViewGroup.OnDatePickListener() {

            @Override
            public void onTimeChanged(int hour, int minute, Calendar value) {
            }

            @Override
            public void onSelectDate(int type, int dateCount, int weekNum, Calendar value) {
                // Switches the picker to mode 1 after a date is chosen.
                mDatePickerHelper.setPickerMode(1);
            }

            @Override
            public void onPickConfirm(Calendar value) {
                // Goes through setAlarmTime, so a confirmed time earlier than now is silently
                // ignored.
                setAlarmTime(value.getTimeInMillis());
            }

            @Override
            public void onPickCancle(Calendar value) {

            }

        }, new PopupFrame.TabListener() {

            @Override
            public void onDatePickerTabClicked(int index) {
                // Tab 0 clears the reminder and hides the popup; tab 2 destroys the popup without
                // changing the time.
                if (index == 0) {
                    // 清除时间
                    setAlarmTime(0);
                    mDatePickerHelper.hidePopup();
                } else if (index == 2) {
                    mDatePickerHelper.destroyPopup();
                }
            }
        });
    }

    public final void setAlarmTime(long timeMilli) {
        // Accepts 0 as the clear request, or any time not earlier than now. Other values leave the
        // old reminder, label and keyboard state untouched.
        if (DatePickerHelper.isNotEarlierThanNow(timeMilli) ||
                timeMilli == 0) {
            mAlarmTimeMilli = timeMilli;
            updateAlarmText();
            showKeyboard();
        }
    }

    public final boolean isDatePickerEnabled() {
        return true;
    }

    public final void showAlarmOptions() {
        if (isDatePickerEnabled()) {
            // Shows the "clear" option only when a reminder is already set.
            updateDatePicker(mAlarmTimeMilli > 0);
        } else {
            List<DialogListItem> items = new ArrayList<DialogListItem>();
            items.add(new DialogListItem(WwUtil.getString(StringRes9.alarm_after_date_item), 4));

            BaseDialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {

                @Override
                public void onListItemClick(DialogListItem item) {
                    switch (item.type) {
                        case 2:
                            setAlarmTime(ConfigManager2.getInstance().getRemindConfigActionTimeInMillis(2));
                            break;
                        case 3:
                            setAlarmTime(ConfigManager2.getInstance().getRemindConfigActionTimeInMillis(3));
                            break;
                        case 1:
                            setAlarmTime(ConfigManager2.getInstance().getRemindConfigActionTimeInMillis(1));
                            break;
                        case 4:
                            updateDatePicker(false);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private boolean mIsFromTodoList = false;
    private String mConvName = "";
    private int mConvType = 0;
    private boolean mIsFromDoubleTap = false;

    public final void updateDatePicker(boolean isShowClear) {
        boolean autoEnterEditMode = !mIsHasContentInit;
        if (mDatePickerHelper != null) {
            mDatePickerHelper.showWithSpan(
                    isShowClear,
                    autoEnterEditMode ? WwUtil.getContextColor(this, ResourceIds10.color3) : WwUtil.getColor(ResourceIds17.todo3),
                    autoEnterEditMode ? WwUtil.getContextColor(this, ResourceIds10.color3) : -10986657,
                    0);
        }
    }

    public final void updateAlarmText() {
        // A set reminder is formatted as a chat-style time and also reveals the divider that
        // bindView hid. Clearing the reminder empties the label but does not hide the divider
        // again.
        if (mAlarmTimeMilli > 0) {
            String timeString = DateUtil2.formatChatTime(mAlarmTimeMilli, false, true, true, true);
            mAlarmClockItem.setText(timeString);
            mActionDiv.setVisibility(View.VISIBLE);
        } else {
            mAlarmClockItem.setText("");
        }
    }

    public final void updateAllocateText() {
        if (mAllocateItem == null) {
            return;
        }

        // The label shows only how many users are selected, filled into the
        // create_event_person_text format. For example, three users give a format call with 3.
        List<User> users = mSelectUserHelper.getSelectedUsers();
        if (users == null || users.isEmpty()) {
            mAllocateItem.setText("");
        } else {
            String[] userNames = new String[users.size()];
            for (int i = 0; i < userNames.length; i++) {
                userNames[i] = users.get(i).getDisplayName();
            }

            String finalText = WwUtil.formatString(StringRes9.create_event_person_text, userNames.length);
            mAllocateItem.setText(finalText);
            // Reveals the divider once at least one user is assigned. An empty selection clears
            // the label but leaves the divider as it was.
            mActionDiv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将待办内容同步到UI，并根据是否有内容设置背景和提示
     *
     * @param content 待办内容
     */
    public final void updateContentView(String content) {
        if (mContentEditText == null) {
            return;
        }

        if (!StringUtils3.isBlankString(content)) {
            mIsHasContentInit = true;
            if (mRootView != null) {
                mRootView.setBackground(WwUtil.getDrawable(ResourceIds17.todo3));
                adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds17.todo3));
                mContentEditText.setBackground(WwUtil.getDrawable(ResourceIds17.todo3));
            }
        } else {
            mRootView.setBackgroundResource(ResourceIds17.todo_create_bg);
            mIsHasContentInit = false;
            mContentEditText.setBackgroundColor(WwUtil.getContextColor(this, ResourceIds10.color3));
            adjustSystemStatusBar(null, WwUtil.getContextColor(this, ResourceIds10.color3));
        }
        // This setText fires the TextWatcher, so mContent and the post button state update from
        // the new text.
        mContentEditText.setText(content);
        // The hint appears only for blank content, so prefilled text is never shown on top of a
        // hint.
        mContentEditText.setHint(StringUtils3.isBlankString(content) ? WwUtil.getString(StringRes9.to_do_create_hint) : "");
    }

    @Override
    public void bindView() {
        mAlarmClockItem = (ConfigurableTextView) findViewById(mRootView, ViewIds10.todo_detail_create_set_alarm);
        mAllocateItem = (ConfigurableTextView) findViewById(mRootView, ViewIds10.todo_detail_create_allocate);
        mActionDiv = findViewById(mRootView, ViewIds10.todo_create_divider);
        mPostButton = (ImageView) findViewById(mRootView, ViewIds10.todo_detail_post_btn);
        mBackButton = (ImageView) findViewById(mRootView, ViewIds10.todo_detail_back_btn);
        // Starts disabled, and afterTextChanged enables it once real text exists.
        mPostButton.setEnabled(false);

        ViewUtil.setOnClickListeners(mRootView, this,
                ViewIds10.todo_detail_create_set_alarm,
                ViewIds10.todo_detail_create_allocate,
                ViewIds10.todo_detail_back_btn,
                ViewIds10.todo_detail_post_btn);

        bindEditTextListeners();

        // The divider stays hidden until a reminder or an assignee is set by updateAlarmText or
        // updateAllocateText.
        mActionDiv.setVisibility(View.GONE);
    }

    public final void showKeyboard() {
        if (mContentEditText != null) {
            WwUtil.showSoftInput(mContentEditText);
        }
    }

    /**
     * 初始化输入框事件，输入“@”时打开成员选择
     */
    public final void bindEditTextListeners() {
        mContentEditText = (WwEmojiconEditText) mRootView.findViewById(ViewIds10.todo_detail_create_content);
        mContentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                String text = s.toString();
                // Fires only on a pure insertion (before == 0) whose inserted span is exactly "@".
                // For example, typing "@" after "call " gives start 5 and count 1, so substring(5,
                // 6) is "@". Pasting "a@b" inserts three characters and does not open the picker.
                if (before == 0 && text != null && text.length() >= start + count && text.substring(start, start + count).equals("@")) {
                    openSelectUserPicker(new ToDoCreateSuperFragment.SelectedUsersCallback() {
                        @Override
                        public void onSelected(ArrayList<User> userList) {
                            // Works on the text captured when the "@" was typed, not on any edits
                            // made while the picker was open.
                            StringBuffer stringBuffer = new StringBuffer(text);
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < userList.size(); i++) {
                                User user = userList.get(i);
                                // Skips users whose "@name" already appears in the text, so
                                // picking the same person twice does not add a duplicate mention.
                                if (!text.trim().contains("@" + user.getDisplayName("", true, StringRes9.display_name_format, false, false))) {
                                    buffer.append(" @"+user.getDisplayName("", true, StringRes9.display_name_format, false, false));
                                }
                            }
                            // Replaces the typed "@" with the collected mentions. For example,
                            // "call @" with Alice picked becomes "call  @Alice". If every picked
                            // name is already present, the "@" is removed and nothing is added.
                            stringBuffer.replace(start + count - 1, start + count, buffer.toString());
                            // The whole text is replaced here, so "before" equals the old length
                            // and is non-zero. That keeps this setText from matching the "@" check
                            // and reopening the picker.
                            mContentEditText.setText(stringBuffer);
                            mContentEditText.setSelection(mContentEditText.getText().length());
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps mContent in step with the widget, because isContentEmpty and postTodo's
                // snapshot both rely on it.
                mContent = s.toString();
                showKeyboard();
                updatePostButtonState();
            }

        });

        mContentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds10.todo_detail_create_allocate) {
            openSelectUser();
        } else if (id == ViewIds10.todo_detail_create_set_alarm) {
            showAlarmOptions();
        } else if (id == ViewIds10.todo_detail_post_btn) {
            postTodo();
        } else if (id == ViewIds10.todo_detail_back_btn) {
            // Leaving with the back button still reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void openSelectUser() {
        openSelectUserPicker(null);
    }

    public final void openSelectUserPicker(ToDoCreateSuperFragment.SelectedUsersCallback callback) {
        startActivity(ContactSelectRouter.getInstance().obtainIntent(this, buildSelectParams(), new ContactSelectCallback2() {
            @Override
            public void onSelectReulst(Activity activity, boolean bIsCanceled, IContactItem[] selectedItems) {
                // Cancelling leaves the current selection, the labels and the callback untouched.
                if (bIsCanceled) {
                    return;
                }
                if (selectedItems == null || selectedItems.length == 0) {
                    // Confirming with nobody selected clears the selection, and the mention
                    // callback is not called.
                    mSelectUserHelper.setSelectedUsers(new ArrayList<User>());
                } else {
                    ArrayList<User> userArrayList = ContactNavigator.getInstance().toArray_ContactItem(selectedItems, ContactItemMapper.INSTANCE);
                    ArrayList<User> userFinalArrayList = new ArrayList<User>();
                    if (userArrayList != null) {
                        for (User user : userArrayList) {
                            // The signed-in account is dropped from the selection, so the creator
                            // is never added as a follower.
                            if (user.getRemoteId() == MK.service(IAccount.class).getCurrentVid()) {
                                continue;
                            }
                            userFinalArrayList.add(user);
                        }
                    }
                    // If the mapping gives null, the selection is cleared and the mention callback
                    // is skipped.
                    if (userArrayList == null) {
                        mSelectUserHelper.setSelectedUsers(new ArrayList<User>());
                    } else {
                        mSelectUserHelper.setSelectedUsers(userFinalArrayList);
                        if (callback != null) {
                            callback.onSelected(userFinalArrayList);
                        }
                    }
                }

                updateAllocateText();
                updatePostButtonState();
                showKeyboard();
            }
        }));
    }

    public CommonSelectFragment_CommonSelectParams buildSelectParams() {
        // Starts from the helper's defaults for this conversation, pre-checked with the current
        // selection, so reopening the picker shows the earlier choices.
        CommonSelectFragment_CommonSelectParams params =
                ToDoSelectUserHelper.createDefaultParams(mConvLocalId, mSelectUserHelper.getSelectedUsers());
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();

        return params;
    }

    /**
     * 添加待办事件
     */
    public final void postTodo() {
        //先检查网络是否连接。如果没有直接提示操作失败
        if (!NetworkUtil.isNetworkConnected()) {
            // Without a network the post stops here, and nothing is trimmed or sent.
            ToastUtil2.showToast(StringRes9.network_error, 0);
            return;
        }

        // Stores the trimmed text back into mContent, so surrounding whitespace is never sent.
        mContent = readContentText().trim();

        // Takes the selected users now, so later picker changes do not affect this post.
        final User[] mSelectArrays = mSelectUserHelper.getSelectedUsersArray();
        //待办添加
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                createTodoRecord(mContent, mSelectArrays, mMsgRemoteId);
            }
        };
        // Runs the runnable immediately on the calling thread; it is not posted or deferred.
        r.run();
    }


    public final void createTodoRecord(final String content, User[] users, long msgId) {
        final IToDoService toDoService = getToDoService();
        final WwTodo.TodoRecord record = new WwTodo.TodoRecord();

        // Each optional part of the record sets its own bit in this mask, passed to OperateTodo.
        int modMask = 0;


        if (msgId > 0) {
            record.msgid = msgId;
            // Bit 16 goes with msgid and is set only for a positive message id.
            modMask |= 16;
        }

        //处理小程序创建
        if (mConvLocalId == -1024) {
            // The -1024 conversation id sets createSource to 1 and, on success, opens the to-do
            // list. Every other id sets createSource to 0.
            record.createSource = 1;
        } else {
            record.createSource = 0;
        }

        // Bits 0x40 and 2 are set on every record, together with content and creator.
        modMask |= 0x40 | 2;
        record.content = StringUtils3.toUtf8BytesOrNull(content);

        record.creator = MK.service(IAccount.class).getCurrentVid();

        // The follower list object is always created, even when nobody is assigned.
        record.followerList = new WwTodo.FollowerList();

        if (users != null && users.length > 0) {
            record.followerList.followers = new WwTodo.Follower[users.length];
            int i = 0;
            for (User user : users) {
                record.followerList.followers[i] = new WwTodo.Follower();
                record.followerList.followers[i].vid = user.getRemoteId();
                // Each follower is sent with its vid and status 2. Bit 4 is set only when there is
                // at least one user.
                record.followerList.followers[i].status = 2;
                i++;
            }
            modMask |= 4;
        }

        // Source info and bit 0x200 are sent only when a conversation name was passed in.
        if (!StringUtils3.isBlankString(mConvName)) {
            modMask |= 0x200;
            record.fromInfo = new WwTodo.TodoFromInfo();
            record.fromInfo.msgType = ToDoCreateParam.toMsgType(mConvType);
            record.fromInfo.name = StringUtils3.toUtf8BytesOrNull(mConvName);
        }

        if (mAlarmTimeMilli > 0) {
            modMask |= 0x20;
            // Converts milliseconds to whole seconds in an int. For example, 1,700,000,000,123 ms
            // becomes 1,700,000,000.
            record.remindTimeStamp = (int) (mAlarmTimeMilli / 1000);
        }

        if (record.followerList != null &&
                record.followerList.followers != null) {
            for (WwTodo.Follower follower : record.followerList.followers) {
                if (follower != null) {
                    follower = null;
                }
            }
        }
        toDoService.OperateTodo(modMask, record, new IToDoRecordListCallback() {
            @Override
            public void onResult(int errorCode, final byte[] data) {
                // On failure the screen stays open, so the user can retry with the same input.
                if (errorCode != 0) {
                    Logger3.error(TAG, "createTodoRecord err", errorCode);
                    ToastUtil2.showTextToast(WwUtil.getString(StringRes9.todo_create_failed), 3);
                } else {
                    if (mIsFromTodoList) {
                        // Only screens opened from the to-do list broadcast the service's result
                        // bytes on this event topic.
                        WwUtil.getEventCenter().sendMessage("topic_todo_content_modify_right", 0, 0, 0, data);
                    }
                    // Only this source opens the to-do list after success. Every source closes
                    // the screen with RESULT_OK, so a confirm screen that opened it closes too.
                    setResult(RESULT_OK);
                    if (mConvLocalId == -1024) {
                        SS.report(78503084, "create_todo_from_wx_indeed", 1);
                        final ToDoListParam param = new ToDoListParam(3);
                        Intent intent = ToDoListActivity.createIntent(ToDoCreateActivity.this, param);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
    }

    public final String readContentText() {
        // Returns "" before the edit text is bound. Otherwise it also refreshes mContent with the
        // raw, untrimmed text.
        if (mContentEditText == null) {
            return "";
        }

        mContent = mContentEditText.getText().toString();
        if (mContent == null) {
            return "";
        }
        return mContent;
    }

    public final boolean isValidConvId(long localConvId) {
        // Accepts positive local ids and the special value -1024; anything else counts as no
        // conversation.
        return localConvId > 0 || localConvId == -1024;
    }

    public final void setInitialUsers(User[] users) {
        // A null or empty array leaves the current selection as it is, rather than clearing it.
        if (users == null || users.length <= 0) {
            return;
        }
        ArrayList<User> userArray = new ArrayList<User>();
        for (User user : users) {
            userArray.add(user);
        }
        mSelectUserHelper.setSelectedUsers(userArray);
    }

    /**
     * 当前内容是否为空
     */
    public final boolean isContentEmpty() {
        if (mContent == null) {
            return true;
        }

        // Whitespace-only text counts as empty, so a post containing only spaces cannot be
        // enabled.
        if (StringUtils3.isBlankString(mContent)) {
            return true;
        }
        return false;
    }

    public final void clearInputFocus() {
        WwUtil.hideSoftInput(this);
        if (mContentEditText != null) {
            mContentEditText.clearFocus();
        }
    }

    public final IToDoService getToDoService() {
        // Looks up the to-do service through the current profile on every call; nothing is cached.
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out transition must be set right after super.finish() to apply to this exit,
        // and it applies to every close path.
        overridePendingTransition(AnimRes2.activity_slide_stay, AnimRes2.activity_slide_to_right);
    }
}
