/*
 * An Android screen that shows one to-do record and lets the user edit it: its content, where it
 * came from, its reminder time and its list of followers. The record arrives in the launch intent
 * as serialized bytes, is decoded into mRecord, and every later edit changes that object in place
 * and sets one of three modified flags. saveRecord turns those flags into an operation bitmask and
 * sends the whole record to the to-do service. A single RecyclerView holds everything: position 0
 * is a header with the content, source and reminder rows, and each later position is one follower.
 * Follower rows look up their User objects in mSelectUserHelper, which is filled asynchronously,
 * so rows bind fully only once that lookup has returned.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ICommonChoose;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwTodoMsg;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.ConversationItem2;
import unnamed.DocTypeManager;
import unnamed.BaseDialogUtil;
import unnamed.ContactSelectRouter;
import unnamed.ConversationTitleHelper;
import unnamed.ContactItemMapper;
import unnamed.UserManagerProvider;
import unnamed.DateUtil2;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.DimenRes6;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ResourceIds10;
import unnamed.DatePickerHelper;
import unnamed.DimenRes8;
import unnamed.ResourceIds12;
import unnamed.DialogListItem;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.EnterpriseMgrProvider;
import unnamed.ChooseItemData;
import unnamed.StringRes9;
import unnamed.CommonChooseCallback;
import unnamed.ToastUtil2;
import unnamed.ChooseResultListener;
import unnamed.MessageManager;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

/**
 * Detail screen built on SuperActivity's layout hooks. bindView reads its three views out of
 * mRootView, which initLayout sets, so bindView depends on initLayout having run first. initData
 * then reads the intent and builds the list, and initView sets up the top bar and the dropdown
 * menu.
 */
public class CalendarToDoDetailActivity extends SuperActivity {
    private static final String TAG = "ToDoDetailActivity";
    /**
     * The one adapter for the screen. Its followers list is the filtered and sorted view of
     * mRecord's followers, and the header rows, the dropdown menu and the remove dialog all read
     * it.
     */
    private AllocatedUserAdapter mAllcateUserAdapter;
    private RecyclerView mAllocatedContacts;
    private View mBottomDiv;
    private String mCreatorHead;
    private String mCreatorName;
    private DropdownMenu mDropdownMenu;
    /**
     * The vids of followers not marked removed (status 8) when loadFollowers ran. updateFollowers
     * uses it to tell newly added followers apart, and startUserPicker compares the size of a new
     * selection against it.
     */
    private HashSet<Long> mInitAllocatedIds;
    /**
     * Content text decoded when the header is built in editable mode. It fills both the edit field
     * and the read-only preview.
     */
    private String mOldContent;
    /**
     * The record being shown, decoded from the intent. It stays null if there was no extra or
     * decoding threw. Edits change its fields directly, and operateTodo sends this same object.
     * The header code reads it without null checks, so the header expects a record to be present.
     */
    private WwTodo.TodoRecord mRecord;
    private View mRootView;
    private TopBarView mTopBar;
    /**
     * Set when the text watcher sees any change to the content. saveRecord checks the content only
     * while this is set, and nothing shown clears it after a send.
     */
    private boolean mIsModifyedContent = false;
    /**
     * Set when followers are added or removed. Callers clear it once saveRecord has sent a
     * request, and the picker's error callback sets it again.
     */
    private boolean mIsModifyedUsers = false;
    /**
     * Set by setRemindTime just before it saves, and cleared as soon as that save has been sent.
     */
    private boolean mIsModifyAlarm = false;
    /**
     * Follows the edit field's focus and is also set by any text change. The shown code only
     * writes it.
     */
    private boolean mIsContentEdit = false;
    /**
     * Source type from the intent. 4 means share mode (see isFromShareMode). 1 picks the calendar
     * colors in setDatePickerRemind.
     */
    private int mFromType = 0;
    /**
     * Local id of the conversation the to-do's message belongs to. It stays -1 until the message
     * lookup in the header succeeds.
     */
    private long mCanJumpGrpConvId = -1;
    /**
     * Display name of the sponsor, filled by an asynchronous lookup in the header. The forward
     * titles use it, and it is still empty if they are built before that lookup returns.
     */
    private String sponsorName = "";
    /**
     * Holds the User objects for the followers. Follower rows and taps turn a vid into a User by
     * scanning this list, so a follower whose User is not here is not drawn.
     */
    private final ToDoSelectUserHelper mSelectUserHelper = new ToDoSelectUserHelper();
    private DatePickerHelper mDatePickerHelper = null;
    /**
     * Main-thread handler, created at the end of initData. It delays the finish after a save and
     * moves message-lookup results back to the main thread.
     */
    private Handler mHandler = null;

    /**
     * Launch argument for this screen. The record travels as serialized protobuf bytes together
     * with the creator's name and avatar and the source type.
     */
    public static class ToDoDetailParam implements Parcelable {
        public String creatorName;
        public String creatorHead;
        public byte[] todoRecord;
        public int fromType;

        /**
         * Rebuilds a parameter object from a parcel through the Parcel constructor below.
         */
        public static final Parcelable.Creator<ToDoDetailParam> CREATOR = new Parcelable.Creator<ToDoDetailParam>() {
            @Override
            public ToDoDetailParam createFromParcel(Parcel source) {
                ToDoDetailParam o = new ToDoDetailParam(source);
                return o;
            }

            @Override
            public ToDoDetailParam[] newArray(int size) {
                return new ToDoDetailParam[size];
            }
        };

        /**
         * Stores the given references as they are, including the byte array.
         */
        public ToDoDetailParam(byte[] todoRecord2, String creatorName2, String creatorHead2, int fromType2) {
            this.todoRecord = todoRecord2;
            this.creatorName = creatorName2;
            this.creatorHead = creatorHead2;
            this.fromType = fromType2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order name, avatar, record bytes, type. The Parcel constructor
         * must read them in exactly this order, or every later field is misread.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.creatorName);
            dest.writeString(this.creatorHead);
            dest.writeByteArray(this.todoRecord);
            dest.writeInt(this.fromType);
        }

        /**
         * Reads back in the same order that writeToParcel writes. createByteArray returns null
         * when a null array was written.
         */
        public ToDoDetailParam(Parcel in) {
            this.creatorName = in.readString();
            this.creatorHead = in.readString();
            this.todoRecord = in.createByteArray();
            this.fromType = in.readInt();
        }
    }

    /**
     * With a null param no extra is added, and parseIntentExtras then leaves mRecord null and
     * mFromType at 0.
     */
    public static Intent obtainIntent(Context context, ToDoDetailParam param) {
        Intent intent = new Intent();
        intent.setClass(context, CalendarToDoDetailActivity.class);
        if (param != null) {
            intent.putExtra("todo_content_detail_key", param);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Inflates the screen layout, keeps it in mRootView for bindView, sets it as the content view
     * directly, and returns null.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        View inflate = inflater.inflate(ResourceIds17.todo_detail_activity, (ViewGroup) null);
        this.mRootView = inflate;
        setContentView(inflate);
        return null;
    }

    @Override
    public void bindView() {
        this.mTopBar = (TopBarView) findViewById(this.mRootView, ViewIds10.top_bar);
        this.mAllocatedContacts = (RecyclerView) findViewById(this.mRootView, ViewIds10.allocated_contacts_list);
        this.mBottomDiv = findViewById(this.mRootView, ViewIds10.bottom_divider);
    }

    /**
     * The order matters. parseIntentExtras must run first, because every later step reads mRecord
     * or mFromType. loadFollowers starts an asynchronous user lookup, and its callback checks
     * whether the adapter exists because it may answer before or after initContactList. The
     * handler is created last, so nothing called here can post to it.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        parseIntentExtras();
        loadFollowers();
        initContactList();
        initDatePickerHelper();
        updateBottomDivVisibility();
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Rebuilds mInitAllocatedIds from the followers not marked removed and asks the user manager
     * for their User objects. On success the helper's selection is replaced and the list redrawn,
     * so rows that bindFollowerItemView skipped can now show a name and avatar. The ids array has
     * one slot per follower entry, so the slots of skipped, removed followers stay 0.
     */
    public final void loadFollowers() {
        this.mInitAllocatedIds = new HashSet<>();
        if (hasFollowers()) {
            long[] ids = new long[this.mRecord.followerList.followers.length];
            int i = 0;
            WwTodo.Follower[] followerArr = this.mRecord.followerList.followers;
            for (WwTodo.Follower follower : followerArr) {
                // Status 8 marks a removed follower: it is left out of the lookup and of the
                // initial set.
                if (follower.status != 8) {
                    ids[i] = follower.vid;
                    this.mInitAllocatedIds.add(Long.valueOf(follower.vid));
                    i++;
                }
            }
            UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errCode, User[] result) {
                    // On an error or an empty result the helper keeps whatever users it already
                    // had, and only an error is logged.
                    if (errCode == 0 && result != null && result.length >= 1) {
                        ArrayList<User> userlist = new ArrayList<>();
                        for (User user : result) {
                            userlist.add(user);
                        }
                        CalendarToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(userlist);
                        if (CalendarToDoDetailActivity.this.mAllcateUserAdapter != null) {
                            CalendarToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
                        }
                        return;
                    }
                    Logger3.error(CalendarToDoDetailActivity.TAG, "getUserByIdWithScene error", Integer.valueOf(errCode));
                }
            });
        }
    }

    /**
     * The adapter is built only once, so a second call keeps its follower list and just sets a new
     * layout manager.
     */
    public final void initContactList() {
        if (this.mAllcateUserAdapter == null) {
            this.mAllcateUserAdapter = new AllocatedUserAdapter();
            this.mAllcateUserAdapter.reloadFollowers(this.mRecord);
        }
        this.mAllocatedContacts.setLayoutManager(new LinearLayoutManager(this));
        this.mAllocatedContacts.setAdapter(this.mAllcateUserAdapter);
    }

    /**
     * The divider is hidden only in share mode when the record has no followers at all; otherwise
     * it is visible.
     */
    public final void updateBottomDivVisibility() {
        if (isFromShareMode() && !hasFollowers()) {
            this.mBottomDiv.setVisibility(8);
        } else {
            this.mBottomDiv.setVisibility(0);
        }
    }

    /**
     * Builds a new picker helper each time, replacing the old one. The header's constructor calls
     * this again, so the helper from initData is replaced once the header exists. Confirming a
     * date saves it as the reminder, tab 0 clears the reminder (time 0) and hides the popup, tab 2
     * destroys the popup, and picking a day switches the picker to mode 1.
     */
    public final void initDatePickerHelper() {
        this.mDatePickerHelper = new DatePickerHelper(this, new DatePickerViewGroup.OnPickListener() {
            @Override
            public void onPickCancle(Calendar calendar) {
            }

            @Override
            public void onPickConfirm(Calendar calendar) {
                CalendarToDoDetailActivity.this.setRemindTime(calendar.getTimeInMillis());
            }

            @Override
            public void onTimeChanged(int hourOfDay, int minute, Calendar calendar) {
            }

            @Override
            public void onSelectDate(int year, int month, int day, Calendar calendar) {
                CalendarToDoDetailActivity.this.mDatePickerHelper.setPickerMode(1);
            }
        }, new PopupFrame.TabListener() {
            @Override
            public void onDatePickerTabClicked(int id) {
                if (id == 0) {
                    CalendarToDoDetailActivity.this.setRemindTime(0);
                    CalendarToDoDetailActivity.this.mDatePickerHelper.hidePopup();
                } else if (id == 2) {
                    CalendarToDoDetailActivity.this.mDatePickerHelper.destroyPopup();
                }
            }
        });
    }

    /**
     * Sets up the top bar, reports the screen visit, then builds the dropdown menu, which reads
     * the adapter made in initData.
     */
    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        SS.report(78503084, "enter_todo_info", 1);
        initDropdownMenu();
    }

    /**
     * The more button (id 8) gets its icon only when the current user is the creator or a
     * follower, and share mode then clears it in any case. In effect the title is title_shared in
     * share mode and title_detail otherwise, since share mode is fromType 4. The back button (id
     * 1) goes through submitTodo, so leaving by the top bar also saves.
     */
    public final void initTopBarView() {
        boolean isCurUserAllocated = isCurrentUserFollower();
        this.mTopBar.setBackgroundColor(WwUtil.getColor(this, DimenRes6.top_bar_background));
        this.mTopBar.setTitleColor(WwUtil.getColor(ResourceIds10.top_bar_title));
        this.mTopBar.setButton(1, ResourceIds12.top_bar_back, 0);
        this.mTopBar.setLeftButtonBackground(ResourceIds12.top_bar_button_background);
        this.mTopBar.setRightButtonBackground(ResourceIds12.top_bar_button_background);
        this.mTopBar.setButton(8, !isCurUserAllocated ? 0 : ResourceIds12.top_bar_more, 0);
        adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(this, DimenRes6.top_bar_background)), true);
        int i = this.mFromType;
        if (i == 1 || i == 4) {
            if (isFromShareMode()) {
                this.mTopBar.setButton(2, 0, StringRes9.title_shared);
            } else {
                this.mTopBar.setButton(2, 0, StringRes9.title_detail);
            }
        } else {
            this.mTopBar.setButton(2, 0, StringRes9.title_detail);
        }
        if (isFromShareMode()) {
            this.mTopBar.setButton(8, 0, 0);
        }
        this.mTopBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                if (id == 1) {
                    CalendarToDoDetailActivity.this.submitTodo();
                } else if (id == 8) {
                    CalendarToDoDetailActivity.this.showMoreMenu(view);
                }
            }
        });
    }

    /**
     * The more button's action; it goes straight to showDropdownMenu.
     */
    public final void showMoreMenu(View view) {
        showDropdownMenu(view);
    }

    /**
     * Opens the follower picker without a callback.
     */
    public final void launchUserPicker() {
        startUserPicker(null);
    }

    /**
     * Share mode is fromType 4 and only that value.
     */
    public final boolean isFromShareMode() {
        return this.mFromType == 4;
    }

    /**
     * Does nothing in share mode, so mDropdownMenu is never built there. Otherwise the menu is
     * rebuilt on every call on SDK 26 and up, and built once on older versions, while its items
     * are rebuilt each time. Forward (id 0) is offered unless the current corp is in personal
     * mode, and group chat (id 1) when the adapter has at least one follower.
     */
    public final void initDropdownMenu() {
        if (!isFromShareMode()) {
            if (this.mDropdownMenu == null || WwUtil.getSdkVersion() >= 26) {
                this.mDropdownMenu = new DropdownMenu(this, getResources().getDimensionPixelSize(DimenRes8.dropdown_menu_width));
                this.mDropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long type) {
                        Logger3.debug(CalendarToDoDetailActivity.TAG, "onItemClick", Integer.valueOf(position), Long.valueOf(type));
                        // Dispatches on the item id, matching the 0 and 1 passed as the last
                        // argument of each ItemData below.
                        int intType = (int) type;
                        if (intType == 0) {
                            CalendarToDoDetailActivity.this.forwardTodo();
                        } else if (intType == 1) {
                            CalendarToDoDetailActivity.this.openMemberPicker();
                        }
                    }
                });
            }
            List<DropdownMenu.ItemData> itemDatas = new ArrayList<>();
            if (!EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                itemDatas.add(new DropdownMenu.ItemData(ResourceIds12.menu_forward, WwUtil.getString(StringRes9.menu_forward), 0));
            }
            // Reads the adapter's followers, so initContactList must have run before this.
            if (this.mAllcateUserAdapter.followers.size() >= 1) {
                itemDatas.add(new DropdownMenu.ItemData(ResourceIds12.menu_group_chat, WwUtil.getString(StringRes9.menu_group_chat), 1));
            }
            if (WwUtil.isEmpty(itemDatas)) {
                this.mTopBar.setButton(8, -1, 0);
            }
            this.mDropdownMenu.setData(itemDatas);
        }
    }

    /**
     * The system back action also saves before leaving.
     */
    @Override
    public void onBackClick() {
        saveAndExit();
    }

    /**
     * Follows the current profile to its service manager to reach the to-do service on every call;
     * nothing is cached.
     */
    public final IToDoService getToDoService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
    }

    /**
     * When a request is sent, the progress stays up until the callback. On success the topic is
     * published and the screen closes 200 ms later. On error the screen stays open with a toast.
     * When nothing changed, the screen closes at once; a rejected content edit keeps it open.
     */
    public final void saveAndExit() {
        // saveRecord returns true only when it has handed a request to the service. The callback
        // then runs when the service answers, and the progress shown below stays up until then.
        if (saveRecord(new IToDoRecordListCallback() {
            @Override
            public void onResult(int errCode, byte[] modifyRightListBuf) {
                if (errCode != 0) {
                    CalendarToDoDetailActivity.this.dismissProgress();
                    Logger3.error(CalendarToDoDetailActivity.TAG, "OperateTodo err", Integer.valueOf(errCode));
                    ToastUtil2.showWithType(WwUtil.getString(StringRes9.operate_todo_failed), 3);
                    return;
                }
                // Hands the buffer returned by the service to the app event bus under this topic
                // before the screen closes.
                WwUtil.getEventBus().publish("topic_todo_content_modify_right", 0, 0, 0, modifyRightListBuf);
                CalendarToDoDetailActivity.this.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CalendarToDoDetailActivity.this.dismissProgress();
                        CalendarToDoDetailActivity.this.finish();
                    }
                }, 200);
            }
        })) {
            showProgress("", 10, 2000);
        } else if (!this.mIsModifyedContent) {
            finish();
        }
        // Runs on every path, whether the screen is closing, waiting for the service, or staying
        // open.
        WwUtil.hideSoftInput(this);
    }

    /**
     * Sends with the default callback from operateTodo, which only logs errors.
     */
    public final boolean saveRecordWithoutCallback() {
        return saveRecord(null);
    }

    /**
     * Returns true only when a request was sent. The content is checked only while the content
     * flag is set: a null record, empty bytes, or text longer than 4000 characters each show a
     * message and stop the save. Flags are not cleared here; callers clear the ones they own.
     */
    public final boolean saveRecord(IToDoRecordListCallback iToDoRecordListCallback) {
        boolean needOperate;
        if (this.mIsModifyedContent) {
            if (this.mRecord == null) {
                ToastUtil2.showWithType(WwUtil.getString(StringRes9.todo_content_empty), 3);
                return false;
            }
            byte[] buf = this.mRecord.content;
            if (buf == null || buf.length <= 0) {
                ToastUtil2.showWithType(WwUtil.getString(StringRes9.todo_content_empty), 3);
                return false;
            }
            String s = StringUtils3.bytesToUtf8String(buf);
            // The limit counts characters of the decoded string, not bytes, and the same 4000 is
            // passed into the message shown.
            if (s != null && s.length() > 4000) {
                BaseDialogUtil.showMessageDialog(this, null, WwUtil.formatString(StringRes9.todo_content_too_long, 4000), WwUtil.getString(StringRes9.dialog_acknowledge), null, null);
                return false;
            }
        }
        if (this.mIsModifyedContent || this.mIsModifyedUsers || this.mIsModifyAlarm) {
            needOperate = true;
        } else {
            needOperate = false;
        }
        if (!needOperate) {
            return false;
        }
        // Each flag sets its own bit: followers 4, content 2, reminder 32, and 1 is always added.
        // For example, changed followers and reminder give 4|32|1 = 37, and content alone gives
        // 2|1 = 3.
        int operate = 0;
        if (this.mIsModifyedUsers) {
            operate = 0 | 4;
        }
        if (this.mIsModifyedContent) {
            operate |= 2;
        }
        if (this.mIsModifyAlarm) {
            operate |= 32;
        }
        operateTodo(operate | 1, iToDoRecordListCallback);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1000 == requestCode) {
            onForwardResult(resultCode, data);
        }
    }

    /**
     * -1 is RESULT_OK, and any other result is ignored without a message. A new card message is
     * built here, separate from the one forwardTodo stored through setForwardMessage.
     */
    public final void onForwardResult(int resultCode, final Intent data) {
        if (resultCode == -1) {
            SS.report(78503084, "forward_chat_indeed", 1);
            IMsgItem message = buildTodoCardMessage();
            if (MessageManager.get().forwardMessageSingle(this, data, message, false, ContactSelectRouter.get().getForwardOpTypeFromIntent(data))) {
                ToastUtil2.showWithIcon(WwUtil.getString(StringRes9.forward_success), ResourceIds12.toast_success);
                return;
            }
            ToastUtil2.showWithIcon(WwUtil.getString(StringRes9.forward_failed), ResourceIds12.toast_fail);
        }
    }

    /**
     * Copies content, creator, store id and doc share info from the record when one exists; with a
     * null record only the title is set. A message-sourced to-do is titled with the sponsor's
     * name, which is still empty if the sponsor lookup has not returned; other to-dos use the
     * creator name from the intent. The card is then wrapped as message type 70 and passed through
     * buildTemp.
     */
    public final IMsgItem buildTodoCardMessage() {
        WwTodoMsg.TodoCardMessage todoMsg = new WwTodoMsg.TodoCardMessage();
        if (this.mRecord != null) {
            todoMsg.content = this.mRecord.content;
            todoMsg.creator = this.mRecord.creator;
            todoMsg.storeid = this.mRecord.storeid;
            todoMsg.docShareInfo = this.mRecord.docShareInfo;
        }
        if (isFromMessageInfo()) {
            todoMsg.title = StringUtils3.toUtf8BytesOrNull(WwUtil.formatString(StringRes9.forward_title_sponsor, this.sponsorName));
        } else {
            todoMsg.title = StringUtils3.toUtf8BytesOrNull(WwUtil.formatString(StringRes9.card_title_creator, this.mCreatorName));
        }
        return MessageManager.get().buildTemp(MessageManager.get().buildMessage(70, todoMsg));
    }

    /**
     * True only when the record has source info whose message type is 2.
     */
    public final boolean isFromMessageInfo() {
        if (this.mRecord == null || this.mRecord.fromInfo == null || this.mRecord.fromInfo.msgType != 2) {
            return false;
        }
        return true;
    }

    /**
     * Submitting and going back both lead to saveAndExit.
     */
    public final void submitTodo() {
        saveAndExit();
    }

    /**
     * Creator name, avatar and type are set even if decoding then throws. In that case the error
     * is logged and mRecord stays null.
     */
    public final void parseIntentExtras() {
        ToDoDetailParam param = (ToDoDetailParam) getIntent().getParcelableExtra("todo_content_detail_key");
        if (param != null) {
            this.mCreatorName = param.creatorName;
            this.mCreatorHead = param.creatorHead;
            this.mFromType = param.fromType;
            try {
                this.mRecord = WwTodo.TodoRecord.parseFrom(param.todoRecord);
            } catch (Throwable th) {
                Logger3.error(TAG, th);
            }
        }
    }

    /**
     * Counts every entry, including followers marked removed (status 8).
     */
    public final boolean hasFollowers() {
        return this.mRecord != null && this.mRecord.followerList != null && this.mRecord.followerList.followers != null && this.mRecord.followerList.followers.length > 0;
    }

    /**
     * Resets the top bar and rebuilds the menu before each show, so its items match the current
     * followers and corp mode.
     */
    public final void showDropdownMenu(View view) {
        refreshTopBarButtons();
        initDropdownMenu();
        this.mDropdownMenu.show(view);
    }

    /**
     * canSetRemind always returns true, so the date picker opens directly, and its clear option
     * shows only when a reminder is already set. The list dialog below runs only if canSetRemind
     * returns false. Its ids 1 to 3 use preset times from ConfigManager2, and id 4 opens the
     * picker without the clear option.
     */
    public final void showRemindDialog() {
        if (canSetRemind()) {
            WwTodo.TodoRecord todoRecord = this.mRecord;
            setDatePickerRemind(todoRecord != null && todoRecord.remindTimeStamp > 0);
            return;
        }
        List<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem(WwUtil.getString(StringRes9.remind_custom_time), 4));
        BaseDialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {
                int i = item.id;
                if (i == 1) {
                    CalendarToDoDetailActivity.this.setRemindTime(ConfigManager2.get().getRemindConfigActionTimeInMillis(1));
                } else if (i == 2) {
                    CalendarToDoDetailActivity.this.setRemindTime(ConfigManager2.get().getRemindConfigActionTimeInMillis(2));
                } else if (i == 3) {
                    CalendarToDoDetailActivity.this.setRemindTime(ConfigManager2.get().getRemindConfigActionTimeInMillis(3));
                } else if (i == 4) {
                    CalendarToDoDetailActivity.this.setDatePickerRemind(false);
                }
            }
        });
    }

    /**
     * Always returns true.
     */
    public final boolean canSetRemind() {
        return true;
    }

    /**
     * From type 1 uses the calendar set-button color and 0 for the clear button; other types use
     * the default set color and the fixed color -14865344. Nothing is shown if the picker helper
     * has not been built.
     */
    public final void setDatePickerRemind(boolean clearRemindVisible) {
        Integer colorForSetBtn = WwUtil.getColor(this.mFromType == 1 ? ResourceIds10.remind_set_button_calendar : ResourceIds10.remind_set_button_default);
        Integer colorForClearBtn = Integer.valueOf(this.mFromType == 1 ? 0 : -14865344);
        DatePickerHelper datePickerHelper = this.mDatePickerHelper;
        if (datePickerHelper != null) {
            datePickerHelper.showWithSpan(clearRemindVisible, colorForSetBtn, colorForClearBtn, 0);
        }
    }

    /**
     * Accepts a time that is not earlier than now, or 0 to clear the reminder. Milliseconds are
     * cut down to whole seconds in an int, so 90,500 ms becomes 90 s. Nothing happens when the
     * second value is unchanged. Otherwise the save goes out at once and the alarm flag is cleared
     * once it has been sent. Because saveRecord reads every flag, the same request also carries
     * any pending content or follower edits.
     */
    public final void setRemindTime(long timeMs) {
        if (DatePickerHelper.isNotEarlierThanNow(timeMs) || timeMs == 0) {
            WwTodo.TodoRecord todoRecord = this.mRecord;
            if (todoRecord != null) {
                int timestamp = todoRecord.remindTimeStamp;
                int newTimestamp = (int) (timeMs / 1000);
                if (timestamp != newTimestamp) {
                    this.mRecord.remindTimeStamp = newTimestamp;
                    this.mIsModifyAlarm = true;
                    if (saveRecordWithoutCallback()) {
                        this.mIsModifyAlarm = false;
                    }
                    // Redraws the list so the header's reminder text is rebound through
                    // refreshViews.
                    this.mAllcateUserAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Unlike initTopBarView, outside share mode this always shows the more icon, whether or not
     * the current user is the creator or a follower.
     */
    public final void refreshTopBarButtons() {
        this.mTopBar.setButton(1, ResourceIds12.top_bar_back, 0);
        if (isFromShareMode()) {
            this.mTopBar.setButton(8, 0, 0);
            this.mTopBar.setButton(2, 0, StringRes9.title_shared);
        } else {
            this.mTopBar.setButton(8, ResourceIds12.top_bar_more, 0);
            this.mTopBar.setButton(2, 0, StringRes9.title_detail);
        }
    }

    /**
     * Opens the contact selector with the helper's users already chosen. On confirm the selection
     * replaces the record's followers through updateFollowers, the list reloads, and a save is
     * sent. The users flag is cleared once the send starts and set again if the service reports an
     * error, so the next save sends it again. Cancelling changes nothing.
     */
    public final void startUserPicker(final ToDoCreateSuperFragment.SelectedUsersCallback callback) {
        startActivity(ContactSelectRouter.get().obtainIntent(this, buildSelectParams(), new ContactSelectCallback2() {
            @Override
            public void onSelectReulst(Activity activity, boolean isCancel, IContactItem[] selectData) {
                if (!isCancel) {
                    // A selection smaller than the original follower set means someone was
                    // removed, so the record is marked changed even before updateFollowers
                    // compares vids.
                    if (selectData != null && selectData.length < CalendarToDoDetailActivity.this.mInitAllocatedIds.size()) {
                        CalendarToDoDetailActivity.this.mIsModifyedUsers = true;
                    }
                    ArrayList<User> userlistData = new ArrayList<>();
                    // An empty selection, or one that cannot be turned into users, leaves
                    // userlistData empty. updateFollowers then marks every current follower
                    // removed.
                    if (selectData == null || selectData.length == 0) {
                        CalendarToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(new ArrayList<>());
                        new ArrayList<User>();
                    } else {
                        ArrayList<User> userlist = ContactNavigator.get().toArray_ContactItem(selectData, ContactItemMapper.TO_USER);
                        if (userlist == null) {
                            CalendarToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(new ArrayList<>());
                        } else {
                            // The current user is dropped from the selection, which also becomes
                            // the helper's new list. Only this branch notifies the caller's
                            // callback.
                            userlistData = CalendarToDoDetailActivity.this.removeUserFromList(userlist, MK.service(IAccount.class).getCurrentVid());
                            if (callback != null) {
                                callback.onSelected(userlistData);
                            }
                        }
                    }
                    // The record must be rewritten before the adapter reloads, because
                    // reloadFollowers reads mRecord, and before the save, which sends mRecord.
                    CalendarToDoDetailActivity.this.updateFollowers(userlistData);
                    CalendarToDoDetailActivity.this.mAllcateUserAdapter.reloadFollowers(CalendarToDoDetailActivity.this.mRecord);
                    CalendarToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
                    if (CalendarToDoDetailActivity.this.saveRecord(new IToDoRecordListCallback() {
                        @Override
                        public void onResult(int errCode, byte[] modifyRightListBuf) {
                            if (errCode != 0) {
                                Logger3.error(CalendarToDoDetailActivity.TAG, "OperateTodo err", Integer.valueOf(errCode));
                                ToastUtil2.showWithType(WwUtil.getString(StringRes9.operate_todo_failed), 3);
                                CalendarToDoDetailActivity.this.mIsModifyedUsers = true;
                                return;
                            }
                            WwUtil.getEventBus().publish("topic_todo_content_modify_right", 0, 0, 0, modifyRightListBuf);
                        }
                    })) {
                        CalendarToDoDetailActivity.this.mIsModifyedUsers = false;
                    }
                }
            }
        }));
    }

    /**
     * Default selection parameters seeded with the helper's current users, with the multi-select
     * bar set to stay visible.
     */
    public CommonSelectFragment_CommonSelectParams buildSelectParams() {
        CommonSelectFragment_CommonSelectParams params = ToDoSelectUserHelper.createDefaultParams(-1L, this.mSelectUserHelper.getSelectedUsers());
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
        return params;
    }

    /**
     * Returns a new list without every entry whose remote id equals the given vid, and also stores
     * that list in the helper. The input list itself is not changed. Example: users with ids 1, 2
     * and 3 and vid 2 give a list with ids 1 and 3.
     */
    public final ArrayList<User> removeUserFromList(ArrayList<User> userList, long myVid) {
        ArrayList<User> usersRemoved = new ArrayList<>();
        Iterator<User> it = userList.iterator();
        while (it.hasNext()) {
            User entry = it.next();
            if (entry.getRemoteId() != myVid) {
                usersRemoved.add(entry);
            }
        }
        this.mSelectUserHelper.setSelectedUsers(usersRemoved);
        return usersRemoved;
    }

    /**
     * The position is an adapter position, and the header sits at 0, so follower n is at position
     * n and index n-1; for example, position 3 removes followers.get(2). The adapter's list holds
     * the same Follower objects as mRecord's array, so setting status 8 here changes the record
     * that is saved. The reload that follows drops the follower from the list, because
     * reloadFollowers skips status 8, and the user is then removed from the helper.
     */
    public final void showRemoveFollowerDialog(final int position) {
        final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
        itemList.addTextItem(WwUtil.getString(StringRes9.remove_follower), new Runnable() {
            @Override
            public void run() {
                if (position >= 1 && position < CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size() + 1) {
                    WwTodo.Follower follower = CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.get(position - 1);
                    follower.status = 8;
                    SS.report(78503084, "remove_excutor", 1);
                    CalendarToDoDetailActivity.this.mIsModifyedUsers = true;
                    if (CalendarToDoDetailActivity.this.saveRecordWithoutCallback()) {
                        CalendarToDoDetailActivity.this.mIsModifyedUsers = false;
                    }
                    CalendarToDoDetailActivity.this.mAllcateUserAdapter.reloadFollowers(CalendarToDoDetailActivity.this.mRecord);
                    CalendarToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
                    ArrayList<User> userList = new ArrayList<>();
                    userList.addAll(CalendarToDoDetailActivity.this.mSelectUserHelper.getSelectedUsers());
                    CalendarToDoDetailActivity.this.removeUserFromList(userList, follower.vid);
                }
            }
        });
        // The tapped index runs the matching item; here there is only the remove item.
        BaseDialogUtil.showStringListDialog(this, null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                itemList.runItem(which);
            }
        });
    }

    /**
     * The Runnable is created and run at once on the calling thread, so this is a direct call to
     * the service. A null callback is replaced by one that only logs errors. mRecord is passed as
     * it stands at this moment.
     */
    public final void operateTodo(final int operate, final IToDoRecordListCallback iToDoRecordListCallback) {
        new Runnable() {
            @Override
            public void run() {
                if (iToDoRecordListCallback == null) {
                    CalendarToDoDetailActivity.this.getToDoService().OperateTodo(operate, CalendarToDoDetailActivity.this.mRecord, new IToDoRecordListCallback() {
                        @Override
                        public void onResult(int errCode, byte[] modifyRightListBuf) {
                            if (errCode != 0) {
                                Logger3.error(CalendarToDoDetailActivity.TAG, "OperateTodo err", Integer.valueOf(errCode));
                            }
                        }
                    });
                } else {
                    CalendarToDoDetailActivity.this.getToDoService().OperateTodo(operate, CalendarToDoDetailActivity.this.mRecord, iToDoRecordListCallback);
                }
            }
        }.run();
    }

    /**
     * The creator gets null even if also listed as a follower. Otherwise this returns the first
     * follower with the current vid, including one marked removed.
     */
    public final WwTodo.Follower getCurrentFollower() {
        long currentVid = MK.service(IAccount.class).getCurrentVid();
        if (isCreator()) {
            return null;
        }
        if (hasFollowers()) {
            for (WwTodo.Follower follower : this.mRecord.followerList.followers) {
                if (follower.vid == currentVid) {
                    return follower;
                }
            }
        }
        return null;
    }

    /**
     * Counts the creator as a follower. Anyone else matches by vid, whatever their status.
     */
    public final boolean isCurrentUserFollower() {
        long currentVid = MK.service(IAccount.class).getCurrentVid();
        if (isCreator()) {
            return true;
        }
        if (hasFollowers()) {
            for (WwTodo.Follower followerVid : this.mRecord.followerList.followers) {
                if (followerVid.vid == currentVid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens a multi-select chooser for the to-do's members. When the chooser asks for items,
     * onItemChoose loads the followers' users, plus the creator when the current user is not the
     * creator. It marks the current user's own entry as selected and disabled, sorts the list A to
     * Z with index titles, and hands it back. onChooseComplete gathers the chosen users of type 1
     * and returns false, and onItemSelect always returns false.
     */
    public final void openMemberPicker() {
        final CommonChooseParams params = new CommonChooseParams();
        params.title = WwUtil.getString(StringRes9.choose_group_members_title);
        params.isMultiSelectMode = true;
        params.isShowAllSelectBtn = true;
        params.confirmBtnTextNormal = StringRes9.dialog_confirm;
        params.confirmBtnTextWithCount = StringRes9.dialog_confirm_with_count;
        startActivity(MK.service(ICommonChoose.class).obtainIntent(this, params, new CommonChooseCallback<ContactChooseItemData>() {
            @Override
            public boolean onChooseComplete(Activity activity, boolean isCancel, boolean isMulti, List<ContactChooseItemData> selected) {
                Logger3.info(CalendarToDoDetailActivity.TAG, "onSelectReulst()", isCancel, isMulti, WwUtil.sizeOf(selected));
                if (WwUtil.sizeOf(selected) <= 0) {
                    Logger3.error(CalendarToDoDetailActivity.TAG, "startGrpConv2 select null item");
                }
                ArrayList<User> users = new ArrayList<>();
                for (ContactChooseItemData itemData : selected) {
                    IContactItem item = itemData.getContactItem();
                    if (item != null && item.getType() == 1) {
                        users.add(item.getUser());
                    }
                }
                Logger3.info(CalendarToDoDetailActivity.TAG, "startGrpConv2 begin. ", WwUtil.sizeOf(users));
                if (WwUtil.sizeOf(users) > 0) {
                    User[] userArray = users.toArray(new User[users.size()]);
                }
                return false;
            }

            @Override
            public void onItemChoose(final ContactChooseItemData current, List<ContactChooseItemData> selected, List<ContactChooseItemData> candidates, int type, final ChooseResultListener<ContactChooseItemData> listener) {
                ArrayList<WwTodo.Follower> followers = CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers;
                // A non-creator gets one extra slot for the creator. When the to-do came from a
                // message that slot is not filled and stays 0.
                long[] ids = new long[CalendarToDoDetailActivity.this.isCreator() ? followers.size() : followers.size() + 1];
                int i = 0;
                Iterator<WwTodo.Follower> iterator = followers.iterator();
                while (iterator.hasNext()) {
                    ids[i] = iterator.next().vid;
                    i++;
                }
                // a non-creator also adds the creator to the member list
                if (!CalendarToDoDetailActivity.this.isCreator() && !CalendarToDoDetailActivity.this.isFromMessageInfo()) {
                    ids[i] = CalendarToDoDetailActivity.this.mRecord.creator;
                }
                UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 4, 0L, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errCode, User[] result) {
                        if (errCode == 0 && result != null && result.length >= 1) {
                            ArrayList userList = new ArrayList<>();
                            for (User user : result) {
                                userList.add(user);
                            }
                            ArrayList contactList = ContactNavigator.get().toArray_ContactItem(userList, ContactItemMapper.FROM_USER);
                            IContactItem[] items = (IContactItem[]) contactList.toArray(new IContactItem[contactList.size()]);
                            List dataList = new ArrayList<>();
                            for (IContactItem item : items) {
                                ContactChooseItemData data = new ContactChooseItemData(item);
                                data.setViewType(0);
                                // Matches the signed-in user through getVid, where the rest of the
                                // screen uses getCurrentVid.
                                if (item.getType() == 1 && item.getItemId() == MK.service(IAccount.class).getVid()) {
                                    data.setSelected(true);
                                    data.setDisabled(true);
                                }
                                dataList.add(data);
                            }
                            List sorted = MK.service(ICommonChoose.class).sortByAZComparator(dataList);
                            List indexTitles = MK.service(ICommonChoose.class).buildIndexTitles(sorted);
                            listener.onChooseResult(0, current, sorted, null, false, params.isShowAllSelectBtn, indexTitles);
                            return;
                        }
                        // On failure the listener is never called, so the chooser receives no
                        // items.
                        Logger3.error(CalendarToDoDetailActivity.TAG, "getUserByIdWithScene startGrpConv error", Integer.valueOf(errCode));
                    }
                });
            }

            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData item, boolean checked, List<ContactChooseItemData> selected, List<ContactChooseItemData> candidates) {
                return false;
            }
        }));
    }

    /**
     * A follower row. A tap opens the contact page of the follower at adapter position minus 1, if
     * that follower's User is in the helper. Long-press removal is attached only when, at the time
     * the holder is created, the current user is the creator and the screen is not in share mode.
     */
    public class FollowerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public PhotoImageView avatarView;
        public ConfigurableTextView nameText;
        public ConfigurableTextView statusText;
        public View topDivider;
        public View bottomDivider;

        public FollowerViewHolder(View root) {
            super(root);
            if (root != null) {
                this.rootView = root;
                this.avatarView = (PhotoImageView) SuperActivity.findViewById(root, ViewIds10.follower_avatar);
                this.nameText = (ConfigurableTextView) SuperActivity.findViewById(root, ViewIds10.follower_name);
                this.statusText = (ConfigurableTextView) SuperActivity.findViewById(root, ViewIds10.follower_status);
                this.topDivider = SuperActivity.findViewById(root, ViewIds10.follower_top_divider);
                this.bottomDivider = SuperActivity.findViewById(root, ViewIds10.follower_bottom_divider);
                ViewUtil.setSingleClickListener(this.rootView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives -1 for a holder that is not bound. The position
                        // >= 1 test rejects that value and the header's position 0.
                        int position = FollowerViewHolder.this.getAdapterPosition();
                        if (CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers != null && CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size() + 1 > position && position >= 1) {
                            long vid = CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.get(position - 1).vid;
                            User user = CalendarToDoDetailActivity.this.findUserByVid(vid);
                            if (user != null) {
                                try {
                                    ContactNavigator.get().startContactDetailActivity(CalendarToDoDetailActivity.this, user, new UserSceneType(4, 0L));
                                } catch (Throwable th) {
                                    Logger3.error(CalendarToDoDetailActivity.TAG, "navToCustomerServiceProfile err:", th);
                                }
                            }
                        }
                    }
                });
                if (CalendarToDoDetailActivity.this.isCreator() && !CalendarToDoDetailActivity.this.isFromShareMode()) {
                    this.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers == null) {
                                return false;
                            }
                            CalendarToDoDetailActivity.this.showRemoveFollowerDialog(FollowerViewHolder.this.getAdapterPosition());
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns early when the follower's User is not loaded yet, leaving the row's views as they
     * were. bTopMargin hides the top divider, and the adapter passes it for the last row.
     * bBottomStroke shows the bottom divider, and the adapter passes it for the first row when the
     * current user is the creator. Status 1, 4 and 8 each show their own label, 2 makes the label
     * invisible but keeps its space, and any other value leaves the label as it was.
     */
    public final void bindFollowerItemView(FollowerViewHolder holder, WwTodo.Follower follower, boolean bTopMargin, boolean bBottomStroke) {
        User user = findSelectedUserByVid(follower.vid);
        if (user == null) {
            return;
        }
        holder.avatarView.setContact(user.getHeadUrl());
        holder.nameText.setText(ConversationManager2.get().getTemp(user).getFormattedName(true));
        holder.topDivider.setVisibility(bTopMargin ? 8 : 0);
        holder.bottomDivider.setVisibility(bBottomStroke ? 0 : 8);
        int status = follower.status;
        if (status == 1) {
            holder.statusText.setVisibility(0);
            holder.statusText.setText(WwUtil.getString(StringRes9.follower_status_completed));
        } else if (status == 2) {
            holder.statusText.setVisibility(4);
        } else if (status == 4) {
            holder.statusText.setVisibility(0);
            holder.statusText.setText(WwUtil.getString(StringRes9.follower_status_processed));
        } else if (status == 8) {
            holder.statusText.setVisibility(0);
            holder.statusText.setText(WwUtil.getString(StringRes9.follower_status_removed));
        }
    }

    /**
     * Linear scan of the helper's users by remote id. It returns null when the helper is empty or
     * no user matches.
     */
    public final User findSelectedUserByVid(long vid) {
        List<User> usersCache = this.mSelectUserHelper.getSelectedUsers();
        if (usersCache == null || usersCache.size() <= 0) {
            return null;
        }
        for (User user : usersCache) {
            if (user.getRemoteId() == vid) {
                return user;
            }
        }
        return null;
    }

    /**
     * The list's header. The constructor lays out every section once. Each later bind only
     * refreshes the follower and reminder texts through refreshViews.
     */
    public class TodoDetailViewHolder extends RecyclerView.ViewHolder {
        public View contentLayout;
        public View creatorLayout;
        public PhotoImageView creatorAvatar;
        public TextView creatorName;
        public MessageItemTextView contentTextView;
        public WwEmojiconEditText contentEdit;
        public MessageItemTextView contentPreview;
        public View editTrigger;
        public View editContainer;
        public View docContainer;
        public CommonItemView docItem;
        public View remindContainer;
        public CommonItemView remindItem;
        public CommonItemView followerItem;
        public View followerDivider;

        public TodoDetailViewHolder(View root) {
            super(root);
            if (root != null) {
                this.contentLayout = root.findViewById(ViewIds10.content_row);
                this.creatorLayout = root.findViewById(ViewIds10.creator_row);
                this.creatorAvatar = (PhotoImageView) root.findViewById(ViewIds10.creator_avatar);
                this.creatorName = (TextView) root.findViewById(ViewIds10.creator_name);
                this.contentTextView = (MessageItemTextView) root.findViewById(ViewIds10.content_text);
                this.contentEdit = (WwEmojiconEditText) root.findViewById(ViewIds10.content_edit);
                this.contentPreview = (MessageItemTextView) root.findViewById(ViewIds10.content_link_text);
                this.editTrigger = root.findViewById(ViewIds10.edit_hint);
                this.editContainer = root.findViewById(ViewIds10.edit_row);
                this.docContainer = root.findViewById(ViewIds10.doc_row);
                this.docItem = (CommonItemView) root.findViewById(ViewIds10.doc_item);
                this.remindContainer = root.findViewById(ViewIds10.remind_row);
                this.remindItem = (CommonItemView) root.findViewById(ViewIds10.remind_item);
                this.followerItem = (CommonItemView) root.findViewById(ViewIds10.executor_item);
                // followerItem must be found before the update calls below, which set its text and
                // click handler.
                this.followerItem.setDividerVisible(false);
                this.followerDivider = root.findViewById(ViewIds10.executor_divider);
                updateContentSection();
                updateRemindSection();
                updateFollowerSection();
                // Builds a new date picker helper in place of the one from initData.
                CalendarToDoDetailActivity.this.initDatePickerHelper();
                updateDocSection();
                updateFollowerText();
                updateRemindText();
            }
        }

        public final void updateContentSection() {
            if (!CalendarToDoDetailActivity.this.isCreator() || CalendarToDoDetailActivity.this.mRecord.todoStatus == 1) {
                this.contentLayout.setVisibility(0);
                this.editContainer.setVisibility(8);
                if (!CalendarToDoDetailActivity.this.isCreator()) {
                    this.creatorLayout.setVisibility(0);
                    this.creatorAvatar.setContact(CalendarToDoDetailActivity.this.mCreatorHead);
                    this.creatorName.setText(StringUtils3.isBlankString(CalendarToDoDetailActivity.this.mCreatorName) ? WwUtil.getString(StringRes9.default_creator_name) : CalendarToDoDetailActivity.this.mCreatorName);
                } else {
                    this.creatorLayout.setVisibility(8);
                }
                this.contentTextView.setAutoLinkMaskCompat(7);
                this.contentTextView.setText(new SpannableStringBuilder(CalendarToDoDetailActivity.this.mRecord == null ? "" : StringUtil3.toSafeString(CalendarToDoDetailActivity.this.mRecord.content)));
                if (!(CalendarToDoDetailActivity.this.mRecord == null || CalendarToDoDetailActivity.this.mRecord.fromInfo == null)) {
                    Logger3.info(CalendarToDoDetailActivity.TAG, "initTodoRecord msgType: ", Integer.valueOf(CalendarToDoDetailActivity.this.mRecord.fromInfo.msgType), " name: ", StringUtil3.toSafeString(CalendarToDoDetailActivity.this.mRecord.fromInfo.name), " sponsorVid: ", Long.valueOf(CalendarToDoDetailActivity.this.mRecord.fromInfo.sponsorVid), " storeid: ", Long.valueOf(CalendarToDoDetailActivity.this.mRecord.storeid), " creator: ", Long.valueOf(CalendarToDoDetailActivity.this.mRecord.creator), " content: ", StringUtil3.toSafeString(CalendarToDoDetailActivity.this.mRecord.content));
                }
                if (CalendarToDoDetailActivity.this.isFromMessageInfo() && CalendarToDoDetailActivity.this.mRecord.fromInfo.sponsorVid > 0) {
                    try {
                        final WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(CalendarToDoDetailActivity.this.mRecord.extraBuf);
                        Logger3.info(CalendarToDoDetailActivity.TAG, "initTodoRecord docId:", StringUtil3.toSafeString(docInfo.docId), " docName: ", StringUtil3.toSafeString(docInfo.docName), " docUrl: ", StringUtil3.toSafeString(docInfo.docUrl), " localId: ", StringUtil3.toSafeString(docInfo.localId));
                        UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{CalendarToDoDetailActivity.this.mRecord.fromInfo.sponsorVid}, new UserSceneType(25, StringUtil3.toSafeString(docInfo.docId)), new IGetUserByIdCallback() {
                            @Override
                            public void onResult(int errCode, User[] result) {
                                if (errCode != 0 || result == null || result.length < 1 || result[0] == null) {
                                    Logger3.error(CalendarToDoDetailActivity.TAG, "getUserByIdWithScene sponsor error", Integer.valueOf(errCode));
                                    return;
                                }
                                TodoDetailViewHolder.this.creatorName.setText(WwUtil.formatString(StringRes9.sponsor_name_format, result[0].getDisplayName()));
                                TodoDetailViewHolder.this.creatorAvatar.setContact(result[0].getRTXAvatarUrl());
                                CalendarToDoDetailActivity.this.sponsorName = result[0].getDisplayName();
                            }
                        });
                    } catch (Exception e) {
                        Logger3.error(CalendarToDoDetailActivity.TAG, e);
                    }
                }
            } else {
                // Editable branch, for the creator of a to-do whose status is not 1.
                CalendarToDoDetailActivity.this.mOldContent = StringUtils3.bytesToUtf8String(CalendarToDoDetailActivity.this.mRecord.content);
                this.contentLayout.setVisibility(8);
                this.editContainer.setVisibility(0);
                // 6 is EditorInfo.IME_ACTION_DONE, and the listener below returns false for every
                // action.
                this.contentEdit.setImeActionLabel("ok", 6);
                // The text is set before the watcher is added, so filling the field does not mark
                // the content as modified.
                this.contentEdit.setText(CalendarToDoDetailActivity.this.mOldContent);
                // In share mode the field cannot take focus and no listeners are attached, so only
                // the preview is shown and the content cannot change.
                if (CalendarToDoDetailActivity.this.isFromShareMode()) {
                    this.contentEdit.setFocusable(false);
                    this.editTrigger.setVisibility(0);
                    this.contentPreview.setAutoLinkMaskCompat(7);
                    this.contentPreview.setText(new SpannableStringBuilder(CalendarToDoDetailActivity.this.mOldContent));
                    return;
                }
                // After every change the text is encoded as UTF-8 into mRecord.content and the
                // content flag is set, so saveRecord sends and checks the latest text. The
                // onTextChanged check computes a result that is not used.
                this.contentEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s != null) {
                            String str = s.toString();
                            if (before == 0 && str != null && str.length() >= start + count) {
                                str.substring(start, start + count).equals("@");
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        CalendarToDoDetailActivity.this.mIsContentEdit = true;
                        CalendarToDoDetailActivity.this.mIsModifyedContent = true;
                        CalendarToDoDetailActivity.this.mRecord.content = StringUtils3.toUtf8BytesOrNull(editable.toString());
                    }
                });
                this.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        return false;
                    }
                });
                // On each focus change the top bar is reset. When the field gains focus the soft
                // input is toggled through hideInputMethod.
                this.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        CalendarToDoDetailActivity.this.mIsContentEdit = hasFocus;
                        CalendarToDoDetailActivity.this.refreshTopBarButtons();
                        if (hasFocus) {
                            TodoDetailViewHolder.this.hideInputMethod();
                        }
                    }
                });
                // The edit field starts hidden behind the preview. Tapping the hint or the preview
                // shows the field and moves focus to it.
                this.contentEdit.setVisibility(8);
                this.editTrigger.setVisibility(0);
                this.contentPreview.setAutoLinkMaskCompat(7);
                this.contentPreview.setText(new SpannableStringBuilder(CalendarToDoDetailActivity.this.mOldContent));
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TodoDetailViewHolder.this.contentEdit.setVisibility(0);
                        TodoDetailViewHolder.this.editTrigger.setVisibility(8);
                        TodoDetailViewHolder.this.contentEdit.requestFocus();
                    }
                };
                this.editTrigger.setOnClickListener(onClickListener);
                this.contentPreview.setOnClickListener(onClickListener);
            }
        }

        public final void updateRemindSection() {
            this.docContainer.setVisibility(8);
            if (CalendarToDoDetailActivity.this.isFromMessageInfo()) {
                this.docContainer.setVisibility(0);
                this.docItem.setContentInfo(WwUtil.getString(StringRes9.source_title));
                this.docItem.setButtonOne(CalendarToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.item_arrow));
                try {
                    final WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(CalendarToDoDetailActivity.this.mRecord.extraBuf);
                    this.docItem.setButtonTwo(StringUtil3.toSafeString(docInfo.docName).replaceAll("\ufffd", ""));
                    this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0f));
                    String shareCode = DocTypeManager.get().getTnctDocUtil().getMailDocUrlShareCode(StringUtil3.toSafeString(docInfo.docUrl));
                    TcntDocService2.getService().GetDocFastJumpUrlForPrepare(null, shareCode, null);
                    this.docItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = StringUtil3.toSafeString(docInfo.docUrl) + "&todoId=" + CalendarToDoDetailActivity.this.mRecord.storeid;
                            DocTypeManager.get().openDoc(url, 0L, CalendarToDoDetailActivity.this);
                        }
                    });
                } catch (Exception e) {
                    // A doc info that cannot be decoded is logged at info level, and the row keeps
                    // only the title and arrow.
                    Logger3.info(CalendarToDoDetailActivity.TAG, e);
                }
            } else if (CalendarToDoDetailActivity.this.isCreator()) {
                if (CalendarToDoDetailActivity.this.mRecord.msgid > 0) {
                    this.docContainer.setVisibility(0);
                    if (CalendarToDoDetailActivity.this.isFromShareMode()) {
                        this.docItem.setButtonOne(null);
                    } else {
                        this.docItem.setButtonOne(CalendarToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.item_arrow));
                    }
                    try {
                        // The lookup answers through a callback. Its result is posted to mHandler
                        // so the views change on the main thread.
                        MessageManager.get().pickMessage(0L, CalendarToDoDetailActivity.this.mRecord.msgid, new IPickMessageCallback() {
                            @Override
                            public void onResult(final int errCode, final Message message) {
                                CalendarToDoDetailActivity.this.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int i = errCode;
                                        // On failure a tap only shows a toast. If the record
                                        // stores a conversation name, that name is shown instead,
                                        // without the arrow.
                                        if (i != 0) {
                                            Logger3.error(CalendarToDoDetailActivity.TAG, "initLocateMsg onResult", Integer.valueOf(i));
                                            TodoDetailViewHolder.this.docItem.setOnClickListener(view -> ToastUtil2.show(WwUtil.getString(StringRes9.message_not_found)));
                                            if (!(CalendarToDoDetailActivity.this.mRecord == null || CalendarToDoDetailActivity.this.mRecord.fromInfo == null || CalendarToDoDetailActivity.this.mRecord.fromInfo.name.length <= 0)) {
                                                TodoDetailViewHolder.this.docItem.setButtonOne(null);
                                                TodoDetailViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.source_conversation_title));
                                                TodoDetailViewHolder.this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0f));
                                                TodoDetailViewHolder.this.docItem.setButtonTwo(StringUtils3.bytesToUtf8String(CalendarToDoDetailActivity.this.mRecord.fromInfo.name));
                                            }
                                            return;
                                        }
                                        final ConversationItem2 item = ConversationManager2.get().getConversationItem(ConversationID.fromMessage(message));
                                        if (item != null) {
                                            // A special conversation of type 1 is labelled as a
                                            // single chat. Any other conversation shows its
                                            // formatted name, with a width cap of 200 dp.
                                            if (item.getConversationType() == 1 && item.isSpecialItem()) {
                                                TodoDetailViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.source_title));
                                                TodoDetailViewHolder.this.docItem.setButtonTwo(WwUtil.getString(StringRes9.source_single_chat));
                                            } else {
                                                TodoDetailViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.source_conversation_title));
                                                TodoDetailViewHolder.this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0f));
                                                ConversationTitleHelper.Companion companion = ConversationTitleHelper.Companion;
                                                TodoDetailViewHolder.this.docItem.setButtonTwo(companion.formatName(item.getRawName(), companion.getNameTag(item)));
                                            }
                                            CalendarToDoDetailActivity.this.mCanJumpGrpConvId = item.getLocalId();
                                            TodoDetailViewHolder.this.docItem.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (!CalendarToDoDetailActivity.this.isFromShareMode()) {
                                                        // The conversation counts as reachable when the user
                                                        // is still in the group, or when it is neither
                                                        // disbanded nor exited. Only that path reports the
                                                        // tap; otherwise a dialog says it is unavailable.
                                                        // Share mode ignores the tap.
                                                        if (item.isSelfInGroup() || (!item.isDisbanded() && !item.isExited())) {
                                                            SS.report(78503084, "back_to_chat", 1);
                                                        } else {
                                                            BaseDialogUtil.showSimpleMessageDialog(CalendarToDoDetailActivity.this, null, WwUtil.getString(StringRes9.conversation_unavailable), WwUtil.getString(StringRes9.dialog_confirm), null);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                    } catch (Throwable t) {
                        Logger3.error(CalendarToDoDetailActivity.TAG, "initLocateMsg pickmessage err", t.getMessage());
                    }
                } else if (CalendarToDoDetailActivity.this.mRecord.createSource == 1) {
                    this.docContainer.setVisibility(0);
                    this.docItem.setContentInfo(WwUtil.getString(StringRes9.source_title));
                    this.docItem.setButtonTwo(WwUtil.getString(StringRes9.source_created_elsewhere));
                    this.docItem.setButtonOne(null);
                    this.docItem.setClickable(false);
                }
            }
        }

        public final void updateFollowerSection() {
            if ((!CalendarToDoDetailActivity.this.isFromShareMode() && !EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) || (CalendarToDoDetailActivity.this.hasFollowers() && !allFollowersDone(CalendarToDoDetailActivity.this.mRecord.followerList))) {
                this.followerItem.setVisibility(0);
                CalendarToDoDetailActivity.this.mAllocatedContacts.setVisibility(0);
                this.followerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CalendarToDoDetailActivity.this.isFromShareMode()) {
                            return;
                        }
                        if (CalendarToDoDetailActivity.this.mRecord == null) {
                            return;
                        }
                        if (CalendarToDoDetailActivity.this.mRecord.todoStatus == 1) {
                            ToastUtil2.showWithType(WwUtil.getString(StringRes9.todo_already_finished), 3);
                        } else if (CalendarToDoDetailActivity.this.isCreator()) {
                            CalendarToDoDetailActivity.this.launchUserPicker();
                        }
                    }
                });
                return;
            }
            // Only the row and its divider are hidden here. The follower list's visibility is left
            // as it is.
            this.followerItem.setVisibility(8);
            this.followerDivider.setVisibility(8);
        }

        /**
         * Returns true for a null list or an empty array. Otherwise it is true only when no
         * follower has bit 1, 2 or 4 set, so followers with only bits 8 or 16 still count as done.
         */
        public final boolean allFollowersDone(WwTodo.FollowerList followerlist) {
            if (followerlist == null) {
                return true;
            }
            WwTodo.Follower[] followerArr = followerlist.followers;
            if (followerArr != null && followerArr.length > 0) {
                boolean hasDone = false;
                for (WwTodo.Follower follower : followerArr) {
                    int status = follower.status;
                    if ((status & 2) > 0 || (status & 1) > 0 || (status & 4) > 0) {
                        hasDone = true;
                        break;
                    }
                }
                return !hasDone;
            }
            return true;
        }

        /**
         * Sets up the reminder row. It is hidden for anyone who is neither the creator nor a
         * follower. In share mode it is also hidden for a follower whose status has bit 8, 16 or
         * 1, and when no reminder is set. In share mode it gets no arrow and no click handler.
         * Outside share mode a tap opens showRemindDialog.
         */
        public final void updateDocSection() {
            if (!CalendarToDoDetailActivity.this.isCurrentUserFollower()) {
                this.remindContainer.setVisibility(8);
                return;
            }
            WwTodo.Follower currentFollower = CalendarToDoDetailActivity.this.getCurrentFollower();
            if (currentFollower != null && CalendarToDoDetailActivity.this.mFromType == 4) {
                int status = currentFollower.status;
                if ((status & 8) > 0 || (status & 16) > 0 || (status & 1) > 0) {
                    this.remindContainer.setVisibility(8);
                    return;
                }
            }
            this.remindContainer.setVisibility(0);
            updateRemindText();
            if (CalendarToDoDetailActivity.this.isFromShareMode()) {
                this.remindItem.setButtonOne(null);
                if (CalendarToDoDetailActivity.this.mRecord.remindTimeStamp <= 0) {
                    this.remindContainer.setVisibility(8);
                }
                return;
            }
            this.remindItem.setButtonOne(WwUtil.getDrawable(ResourceIds12.item_arrow));
            this.remindItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarToDoDetailActivity.this.showRemindDialog();
                }
            });
        }

        /**
         * Called on every bind of position 0, so after notifyDataSetChanged the follower count and
         * the reminder time match the record. The other sections keep what the constructor set.
         */
        public void refreshViews() {
            updateFollowerText();
            updateRemindText();
        }

        /**
         * The creator sees an assign title while there are no followers. With followers the title
         * changes and the count appears on the right, for example 3 followers formatted into
         * follower_count_format; the arrow is dropped in share mode. Anyone else sees the follower
         * title with the count appended as a suffix.
         */
        public final void updateFollowerText() {
            if (CalendarToDoDetailActivity.this.isCreator()) {
                if (CalendarToDoDetailActivity.this.isFromShareMode()) {
                    this.followerItem.setButtonOne(null);
                } else {
                    this.followerItem.setButtonOne(CalendarToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.item_arrow));
                }
                this.followerItem.setButtonTwo("");
                if (CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers == null || CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size() <= 0) {
                    this.followerItem.setContentInfo(WwUtil.getString(StringRes9.follower_title_assign));
                    return;
                }
                if (CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size() > 0) {
                    this.followerItem.setButtonTwo(WwUtil.formatString(StringRes9.follower_count_format, Integer.valueOf(CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size())));
                    this.followerItem.setDividerVisible(false);
                }
                this.followerItem.setContentInfo(WwUtil.getString(StringRes9.follower_title_assigned));
                return;
            }
            String followerStr = WwUtil.getString(StringRes9.follower_title);
            if (CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers != null && CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size() > 0) {
                followerStr = followerStr + WwUtil.formatString(StringRes9.follower_count_suffix, CalendarToDoDetailActivity.this.mAllcateUserAdapter.followers.size());
                this.followerItem.setDividerVisible(false);
            }
            this.followerItem.setContentInfo(followerStr);
        }

        /**
         * The stored value is in seconds. It is widened to long before multiplying by 1000, so the
         * milliseconds cannot overflow an int. Zero or less counts as no reminder, and the right
         * text is cleared.
         */
        public final void updateRemindText() {
            this.remindItem.setTitleColor(WwUtil.getColor(ResourceIds10.remind_title_color));
            if (CalendarToDoDetailActivity.this.mRecord == null || CalendarToDoDetailActivity.this.mRecord.remindTimeStamp <= 0) {
                this.remindItem.setRightText("");
                this.remindItem.setTitle(WwUtil.getString(StringRes9.remind_title));
                return;
            }
            this.remindItem.setRightText(DateUtil2.formatChatTime(((long) CalendarToDoDetailActivity.this.mRecord.remindTimeStamp) * 1000, false, true, true, false));
            this.remindItem.setTitle(WwUtil.getString(StringRes9.remind_title));
        }

        /**
         * Toggles the soft input for the edit field. It does nothing when the field was not found.
         */
        public final void hideInputMethod() {
            WwEmojiconEditText wwEmojiconEditText = this.contentEdit;
            if (wwEmojiconEditText != null) {
                WwUtil.toggleSoftInput(wwEmojiconEditText);
            }
        }
    }

    /**
     * False when there is no record. Otherwise the current vid must equal the record's creator.
     */
    public final boolean isCreator() {
        return this.mRecord != null && MK.service(IAccount.class).getCurrentVid() == this.mRecord.creator;
    }

    /**
     * Chooses between sponsor and creator as buildTodoCardMessage does, but uses the forward-title
     * string for the creator.
     */
    public String getForwardTitle() {
        if (isFromMessageInfo()) {
            return WwUtil.formatString(StringRes9.forward_title_sponsor, this.sponsorName);
        }
        return WwUtil.formatString(StringRes9.forward_title_creator, this.mCreatorName);
    }

    /**
     * Stores the card for the forward flow, then opens the multi-target selector with request code
     * 1000. Its result comes back through onActivityResult to onForwardResult.
     */
    public final void forwardTodo() {
        MessageManager.get().setForwardMessage(buildTodoCardMessage());
        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(this, 1000, 1, 0L, 0L, null, null, getForwardTitle(), null);
    }

    /**
     * Position 0 is the header, and positions 1 to n are the n followers. followers is null until
     * reloadFollowers runs, and getItemCount still reports the header alone.
     */
    public class AllocatedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int headerViewType = 1;
        public int followerViewType = 2;
        public ArrayList<WwTodo.Follower> followers = null;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return this.headerViewType;
            }
            return this.followerViewType;
        }

        /**
         * Builds a new list on each call and skips any follower whose status is exactly 8.
         * Followers with bit 4 come first, then those with bit 2, then the rest, each group
         * ordered by updatetime with the newest first. Example: A(status 4, time 5), B(2, 9), C(6,
         * 3), D(1, 7) gives A, C, B, D. The list holds the record's own Follower objects.
         */
        public void reloadFollowers(WwTodo.TodoRecord record) {
            this.followers = new ArrayList<>();
            if (record != null && record.followerList != null && record.followerList.followers != null && record.followerList.followers.length > 0) {
                ArrayList<Pair<WwTodo.Follower, Integer>> done = new ArrayList<>();
                ArrayList<Pair<WwTodo.Follower, Integer>> send = new ArrayList<>();
                ArrayList<Pair<WwTodo.Follower, Integer>> wait = new ArrayList<>();
                for (int i = 0; i < record.followerList.followers.length; i++) {
                    if (record.followerList.followers[i].status != 8) {
                        if ((record.followerList.followers[i].status & 4) > 0) {
                            done.add(new Pair<>(record.followerList.followers[i], Integer.valueOf(record.followerList.followers[i].updatetime)));
                        } else if ((record.followerList.followers[i].status & 2) > 0) {
                            send.add(new Pair<>(record.followerList.followers[i], Integer.valueOf(record.followerList.followers[i].updatetime)));
                        } else {
                            wait.add(new Pair<>(record.followerList.followers[i], Integer.valueOf(record.followerList.followers[i].updatetime)));
                        }
                    }
                }
                Comparator<Pair<WwTodo.Follower, Integer>> comp = new Comparator<Pair<WwTodo.Follower, Integer>>() {
                    @Override
                    public int compare(Pair<WwTodo.Follower, Integer> f1, Pair<WwTodo.Follower, Integer> f2) {
                        // Equal times compare as 0. Collections.sort is stable, so such followers
                        // keep their order from the record.
                        if (f1 == f2 || f1.second.intValue() == f2.second.intValue()) {
                            return 0;
                        }
                        return f1.second.intValue() > f2.second.intValue() ? -1 : 1;
                    }
                };
                Collections.sort(done, comp);
                Collections.sort(send, comp);
                Collections.sort(wait, comp);
                for (int i2 = 0; i2 < done.size(); i2++) {
                    this.followers.add((WwTodo.Follower) done.get(i2).first);
                }
                for (int i3 = 0; i3 < send.size(); i3++) {
                    this.followers.add((WwTodo.Follower) send.get(i3).first);
                }
                for (int i4 = 0; i4 < wait.size(); i4++) {
                    this.followers.add((WwTodo.Follower) wait.get(i4).first);
                }
            }
        }

        @Override
        public int getItemCount() {
            ArrayList<WwTodo.Follower> arrayList = this.followers;
            if (arrayList == null) {
                return 1;
            }
            return arrayList.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                bindHeaderViewHolder((TodoDetailViewHolder) holder);
            } else {
                bindFollowerViewHolder((FollowerViewHolder) holder, position);
            }
        }

        /**
         * Rows are inflated without a parent. An unknown view type returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == this.followerViewType) {
                return new FollowerViewHolder(LayoutInflater.from(CalendarToDoDetailActivity.this).inflate(ResourceIds17.todo_follower_item, (ViewGroup) null));
            }
            if (viewType == this.headerViewType) {
                return new TodoDetailViewHolder(LayoutInflater.from(CalendarToDoDetailActivity.this).inflate(ResourceIds17.todo_detail_header, (ViewGroup) null));
            }
            return null;
        }

        /**
         * Rebinding the header only refreshes its texts; its sections are not rebuilt.
         */
        public void bindHeaderViewHolder(TodoDetailViewHolder holder) {
            if (holder != null) {
                holder.refreshViews();
            }
        }

        /**
         * onBindViewHolder sends only positions above 0 here, so the follower branch is the one
         * that runs. Position 0 would reach onEmptyItemClicked, which does nothing. The two flags
         * are the last row and the first row when the current user is the creator.
         */
        public void bindFollowerViewHolder(FollowerViewHolder holder, int position) {
            if (position >= 0 && position < this.followers.size() + 1 && holder != null) {
                if (position <= 0 || position >= this.followers.size() + 1) {
                    CalendarToDoDetailActivity.this.onEmptyItemClicked();
                } else {
                    CalendarToDoDetailActivity.this.bindFollowerItemView(holder, this.followers.get(position - 1), position == getItemCount() - 1, position == 1 && CalendarToDoDetailActivity.this.isCreator());
                }
            }
        }
    }

    /**
     * Merges a new selection into the record. A follower missing from the selection is set to
     * status 8 and kept at the end of the array. A selected follower that had bit 8 set returns to
     * status 2. A vid that is new gets a fresh Follower with status 2. The array is rewritten with
     * kept and new followers first, in HashMap order, then the removed ones. Example: A and B in
     * the record, B and C selected: A ends up last with status 8. With a null record nothing is
     * written.
     */
    public final void updateFollowers(ArrayList<User> users) {
        HashSet<Long> allocatedVid = new HashSet<>();
        Iterator<User> it = users.iterator();
        while (it.hasNext()) {
            allocatedVid.add(Long.valueOf(it.next().getRemoteId()));
        }
        ArrayList<WwTodo.Follower> canceledFollowers = new ArrayList<>();
        HashMap<Long, WwTodo.Follower> allocateFollowers = new HashMap<>();
        WwTodo.Follower[] followers = (this.mRecord == null || this.mRecord.followerList == null || this.mRecord.followerList.followers == null) ? null : this.mRecord.followerList.followers;
        if (followers != null) {
            int length = followers.length;
            for (int i = 0; i < length; i++) {
                WwTodo.Follower follower = followers[i];
                // A follower already removed earlier and not selected again goes through this
                // branch too, so it also sets the users flag and is reported again.
                if (!allocatedVid.contains(Long.valueOf(follower.vid))) {
                    follower.status = 8;
                    canceledFollowers.add(follower);
                    this.mIsModifyedUsers = true;
                    SS.report(78503084, "remove_excutor", 1);
                } else {
                    if ((follower.status & 8) > 0) {
                        follower.status = 2;
                    }
                    allocateFollowers.put(Long.valueOf(follower.vid), follower);
                }
                // Removing each existing vid leaves only the new vids in the set for the loop
                // below.
                allocatedVid.remove(Long.valueOf(follower.vid));
            }
        }
        Iterator<Long> it2 = allocatedVid.iterator();
        while (it2.hasNext()) {
            long vid = it2.next().longValue();
            WwTodo.Follower follower2 = new WwTodo.Follower();
            follower2.vid = vid;
            follower2.status = 2;
            allocateFollowers.put(Long.valueOf(vid), follower2);
        }
        if (this.mRecord != null) {
            if (this.mRecord.followerList == null) {
                this.mRecord.followerList = new WwTodo.FollowerList();
            }
            this.mRecord.followerList.followers = new WwTodo.Follower[(allocateFollowers.size() + canceledFollowers.size())];
            int i2 = 0;
            for (WwTodo.Follower allocateFollower : allocateFollowers.values()) {
                WwTodo.Follower[] followerArr = this.mRecord.followerList.followers;
                int i3 = i2 + 1;
                followerArr[i2] = allocateFollower;
                // Any follower not in the set taken when the screen loaded counts as a change.
                if (!this.mInitAllocatedIds.contains(Long.valueOf(allocateFollower.vid))) {
                    this.mIsModifyedUsers = true;
                }
                i2 = i3;
            }
            if (canceledFollowers.size() > 0) {
                Iterator<WwTodo.Follower> it3 = canceledFollowers.iterator();
                while (it3.hasNext()) {
                    WwTodo.Follower follower3 = it3.next();
                    follower3.status = 8;
                    this.mRecord.followerList.followers[i2] = follower3;
                    i2++;
                }
                this.mIsModifyedUsers = true;
            }
        }
    }

    /**
     * Same scan as findSelectedUserByVid: the first helper user with a matching remote id, or
     * null.
     */
    public final User findUserByVid(long vid) {
        List<User> allUsers = this.mSelectUserHelper.getSelectedUsers();
        if (allUsers != null && allUsers.size() > 0) {
            for (User user : allUsers) {
                if (user.getRemoteId() == vid) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Empty. It is reached only from bindFollowerViewHolder when the position is 0.
     */
    public final void onEmptyItemClicked() {
    }
}
