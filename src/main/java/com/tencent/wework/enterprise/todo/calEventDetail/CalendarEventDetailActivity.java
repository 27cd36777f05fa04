/*
 * Shows one calendar event in detail and lets the user reply to it, join it, share it, edit it or
 * delete it. The event arrives in one of several ways through intent extras: a parcel holding a
 * serialized occurrence, a schedule id, a system calendar event id, or reminder bytes.
 * loadInitialData picks one of these paths, and the latest schedule is then fetched from
 * CalendarService. loadAttendance resolves the attendees, and refreshViews redraws every section
 * from the shared state in mOccurrence, mEvent and mCalendarBook. Reply and delete actions first
 * store a status code and an operation module in fields, then send the request. The page listens
 * on the calendar event topic to reload after edits, and posts its own result codes there after
 * operations.
 */
package com.tencent.wework.enterprise.todo.calEventDetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.SingleSelectItem;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor;
import com.tencent.wework.enterprise.todo.calEventDetail.views.CalEventDetailChatMeetingLayout;
import com.tencent.wework.enterprise.todo.calEventDetail.views.CalEventDetailUserPhotoView;
import com.tencent.wework.enterprise.todo.calEventDetail.views.meeting.CalEventTencentMeetingView;
import com.tencent.wework.enterprise.todo.calEventDetail.views.meeting.CalEventWeMeetingView;
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity;
import com.tencent.wework.enterprise.todo.calendar.CalendarEmailMemberActivity;
import com.tencent.wework.enterprise.todo.calendar.CalendarParticipantActivity;
import com.tencent.wework.enterprise.todo.calendar.utils.CalendarNotificationManager;
import com.tencent.wework.enterprise.todo.calendar.utils.DecideStatus;
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity;
import com.tencent.wework.enterprise.todo.controller.CalendarCreateFragment;
import com.tencent.wework.enterprise.todo.richeditor.RicherEditorJsApiHolder;
import com.tencent.wework.foundation.model.pb.CalendarCgi;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.voip.api.IVoip;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService;
import com.tencent.weworklocal.foundation.logic.CalendarService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import unnamed.AbstractBridgeHandler;
import unnamed.AccountHolder;
import unnamed.ActivityCallback;
import unnamed.AttendeeSorter;
import unnamed.BytesCompareUtil;
import unnamed.CalEventFromBlock;
import unnamed.CalEventHelper;
import unnamed.CalEventManager;
import unnamed.CalEventMeetingManager;
import unnamed.CalendarBookManager;
import unnamed.CalendarChecks;
import unnamed.CalendarConfig3;
import unnamed.CalendarDetailCallback2;
import unnamed.CalendarDetailHelper;
import unnamed.CalendarDetailKt2Kt;
import unnamed.CalendarEmailHelper;
import unnamed.CalendarJoinHelper;
import unnamed.AttendeeStatusHelper;
import unnamed.CalendarReminderUtil;
import unnamed.CalendarTimeUtil;
import unnamed.CallbackSerializer;
import unnamed.ChatManager;
import unnamed.ColorResources;
import unnamed.ContactItemFactory;
import unnamed.ContactService2;
import unnamed.ConversationItem2;
import unnamed.ConversationManager;
import unnamed.CorpManager;
import unnamed.DateUtil3;
import unnamed.DialogUtil;
import unnamed.DimenRes8;
import unnamed.FeatureFlags2;
import unnamed.FontEngine;
import unnamed.LayoutIds;
import unnamed.LivingRoomJumper;
import unnamed.Logger5;
import unnamed.MailPluginManager;
import unnamed.MailReplyChecker;
import unnamed.MeetingManager;
import unnamed.PermissionHelper;
import unnamed.RemindTextFormatter;
import unnamed.RemindTimeData;
import unnamed.ScheduleAttendance;
import unnamed.ScheduleLogger;
import unnamed.ServerCalendarManager;
import unnamed.ShareHelper;
import unnamed.StringResources;
import unnamed.StringUtil2;
import unnamed.SystemCalendarManager;
import unnamed.TabIconRes;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.UserSessionListener;
import unnamed.ViewIds;
import unnamed.ViewUtil;
import unnamed.WebViewUserAgent;
import unnamed.WrapCalendarDetail;

/**
 * Back is top-bar position 1 and the more menu is position 8. Clicks on the attendee row and the
 * three reply layouts go to onClick. Of the rich editor callbacks, only onPageInited,
 * getHtmlContent and getPaddingStyle do any work; the remark editor is read-only here.
 */
public class CalendarEventDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        View.OnClickListener, CalendarRichEditor.EditorHost, CalendarRichEditor.PageStateListener {
    private static final int EVENT_DETAIL_DEL = 2;
    private static final int EVENT_DETAIL_EDIT = 1;
    private static final int EVENT_DETAIL_SHARE = 0;
    private static final String TAG = "CalendarEventDetailActivity";
    /**
     * Static, so every instance of this page shares it. applyParams sets it to the parsed
     * occurrence, and onFetchLatestEvent swaps in each freshly fetched event, so other code
     * reading it sees the newest schedule detail.
     */
    public static WwCalendar.CalOccurrence sOccurrence;
    /**
     * onCreate registers this topic list and onDestroy unregisters it. onTPFEvent acts only on
     * message 100 of this topic.
     */
    private static final String[] TOPICS = new String[] {
            "event_topic_calendar_event", };
    /**
     * Email attendee labels longer than this many characters are cut to 55 and end in "...".
     */
    private final int DISPLAY_EMAIL_LENGTH_LIMIT = 55;
    /**
     * At most this many attendee photos are added. trimAttendeePhotoRow may then drop more until
     * the count text fits beside the arrow.
     */
    private final int ATTENDEE_MAX_PHOTO_COUNT = 5;
    /**
     * Can be null until data arrives. getEventEndTimeMillis and refreshCalendarBookLayout's system
     * branch read it without a check, so call them only once it is set.
     */
    public WwCalendar.CalOccurrence mOccurrence;
    /**
     * Usually the occurrence's event. Fetches, replies and joins replace it, and
     * buildOccurrenceWithBook writes it back into mOccurrence before requests.
     */
    private CalendarCgi.ScheduleDetail mEvent;
    /**
     * -1 when the intent has no system event id. loadInitialData loads a system event only when
     * this is greater than zero.
     */
    private long mSystemEventId;
    private byte[] mMailData;
    private long mSystemRemindId;
    private long mStytemStartTime;
    private boolean isSystemCalEvent;
    /**
     * Server schedule id from the intent. fetchEventByScheduleId uses it when no params or mail
     * bytes were given.
     */
    private String mScheduleId;
    private String mInviteCode = null;
    /**
     * Calendar id of the book the event belongs to. It is set from the event, from the joined
     * attendee entry, or from a topic update. getSourceIdForLookup uses it only when
     * mNotificationSouceId is empty.
     */
    private String mSouceId;
    /**
     * Source id passed by a notification. It takes precedence over mSouceId in
     * getSourceIdForLookup, and onTPFEvent clears it so later lookups use the edited book's id.
     */
    private String mNotificationSouceId;
    private TopBarView mTopBarView;
    private BaseLinearLayout mJoinCalEventLayout;
    private CalendarEventDetailActivity_Params mParams;
    private TextView mTimeInfoTxt;
    private ConfigurableTextView mEventTitleText;
    private ConfigurableTextView mAddressView;
    private ConfigurableTextView mEventRepeatTypeTextView;
    private ConfigurableTextView mAcceptTextView;
    private ConfigurableTextView mRejectTextView;
    private ConfigurableTextView mUndeterminedTextView;
    private ViewGroup mAcceptTextLayout;
    private ViewGroup mRejectTextLayout;
    private ViewGroup mUndeterminedTextLayout;
    private ConfigurableTextView mAttendanceNumTextView;
    private BaseRelativeLayout mAttendLayout;
    private ConfigurableTextView mRemindTextView;
    private BaseRelativeLayout mRemindInfoLayout;
    private BaseRelativeLayout mCreatorInfoLayout;
    /**
     * Attendees resolved to users or email entries, in sorted order. loadAttendance fills it
     * asynchronously, and getAttendeeCount prefers it over the other lists.
     */
    private List<ScheduleAttendance> mAttendanceList;
    /**
     * Reply status per attendee. The key is the vid, or for email-only attendees the
     * Arrays.hashCode of the email bytes; refreshAttendeePhotos looks up email entries with that
     * same key.
     */
    private LongSparseArray<Integer> mAttendanceStatusArray;
    /**
     * Non-sender email participants. refreshAttendeeSection fills it only for mail-related events,
     * and jumpToAttendanceDetail then opens the email member list.
     */
    private List<CalendarCgi.ScheduleSourceInfo.EmailParam> mEmailAttendanceList;
    private LinearLayout mAttendeesPhotoLayout;
    private CalendarRichEditor mEventRemarkTextView;
    private BaseRelativeLayout mRemarkInfoLayout;
    private ViewGroup mEventFromLayout;
    private TextView mEventFromItemView;
    private ImageView mEventFromItemImg;
    private ConfigurableTextView mCalendarBookTextView;
    private BaseRelativeLayout mCalendarBookLayout;
    private ImageView mCreatorDetailArrow;
    private long mStartTime;
    private long mEndTime;
    private View mAttachmentView;
    private BaseRelativeLayout mAttachmentLayout;
    private ViewGroup mBottomOptionLayout;
    private ConfigurableTextView mMeetingRoomTitleView;
    private ConfigurableTextView mMeetingAddrTitleView;
    private LinearLayout mMeetingAddrWrap;
    private ConfigurableTextView mMeetingAddressView;
    private LinearLayout mMeetingRoomWrap;
    private ViewGroup mDecideLayout;
    private LinearLayout mSmallShareLayout;
    private ViewGroup bigShareLayaout;
    private CalEventDetailChatMeetingLayout chatMeetingLayout;
    private DropdownMenu mDropdownMenu;
    private ActivityCallback calendarNotificationCallback;
    private ActivityCallback calendarOperationCallback;
    /**
     * -1 when absent. A value above zero makes loadCalendarBook skip lookup by occurrence.
     */
    private long converstaionRemoteId;
    private ViewGroup mAudienceContainer;
    private TextView mAudienceTextView;
    /**
     * Entry point of the page. FROM_CALENDAR_MAIL_PLUGIN makes the mail source link just close the
     * page, and 6 makes back reopen the calendar list.
     */
    private int fromType = CalendarEventDetailActivity_Params.FROM_CALENDAR_MAIN;
    private CalEventDetailUserPhotoView mEventCreatorPhotoView;
    private TextView creatorTxt;
    private int mCalendarBookFromType;
    /**
     * Book the event is shown in. Most visibility rules depend on it, and it stays null until one
     * of loadCalendarBook's paths completes.
     */
    private WrapCalendarDetail mCalendarBook;
    private View mAttachRemarkDivider;
    /**
     * Set when the server has no detail for the source id. refreshCalBookData then still redraws
     * although no book was found.
     */
    private boolean isFromOthersCalBook = false;
    /**
     * Set before opening the mail, and consumed in onResume to refetch the event once the user
     * comes back.
     */
    private boolean mNeedUpdateViewFromMail = false;
    private ConfigurableTextView mCalendarRichEditorMore;
    /**
     * Tracks whether the remark editor is collapsed, so the more button can toggle between expand
     * and collapse.
     */
    private boolean mIsRichEditorCollapse = false;
    /**
     * Status code sent with a reply. The handlers set 2 for accept, 4 for reject and 1 for
     * undecided; the repeat chooser uses 3 for "all occurrences". refreshButtonBar overwrites it
     * from the email or attendee data to show the current choice.
     */
    private int mReplyStatus;
    /**
     * Operation scope sent with reply and delete. It starts at 1, and the built-in repeat choosers
     * use 2 for "this occurrence only".
     */
    private int mScheduleOPModule;
    private boolean mIsMeetingSchedule;
    /**
     * When 1, the time getters take times from the event index instead of the occurrence, and
     * isSharedViewType may hold.
     */
    private int viewType;
    private boolean mIsFromNotificationOrDialog = false;
    private boolean isFromEventList = true;

    /**
     * Set to the current time each time loadAttendance starts resolving users.
     */
    private long attendStartTime = 0L;

    /**
     * Both must be set (flag true, key non-empty) before refreshFunViewCard and
     * removeFunViewObserver touch the chat card.
     */
    private boolean refreshFunViewCardData = false;
    private String funViewRefreshKey = "";
    /**
     * Makes reportEnterEvent report only once per page, even though every fetch calls it.
     */
    private boolean hasReported = false;
    /**
     * When true, onDestroy calls the operation callback with a null activity.
     */
    private boolean isCallbackDestroy = false;
    /**
     * Set by refreshLocationView (event location) and read by adjustMeetingTitleWidth.
     * refreshAllViews calls the two in that order.
     */
    private boolean hasMeetingRoom = false;
    /**
     * Set by refreshMeetingAddress (meeting room description) and read by adjustMeetingTitleWidth
     * together with hasMeetingRoom.
     */
    private boolean hasMeetingAddress = false;
    /**
     * Becomes true in onPageInited. Before that, refreshRichContent does nothing, because the web
     * page cannot take content yet.
     */
    private boolean richEditorHasInit = false;
    /**
     * Records that content was pushed into the editor, so onPageInited does not push it a second
     * time.
     */
    private boolean richEditorHasSetContent = false;

    @Override
    public int getToolbarHeight() {
        // Fixed height value handed to the base activity.
        return 48;
    }

    @Override
    public void bindView() {
        // All later refresh methods use these fields, so the views must be looked up before
        // initData or initView touches them.
        super.bindView();
        mTopBarView = (TopBarView) findViewById(ViewIds.top_bar);
        mTimeInfoTxt = (TextView) findViewById(ViewIds.time_info);
        mEventTitleText = (ConfigurableTextView) findViewById(ViewIds.event_title);
        mAddressView = (ConfigurableTextView) findViewById(ViewIds.address);
        mMeetingAddressView = (ConfigurableTextView) findViewById(ViewIds.meeting_address);

        mEventRepeatTypeTextView = (ConfigurableTextView) findViewById(ViewIds.repeat_type);
        mAcceptTextView = (ConfigurableTextView) findViewById(ViewIds.accept_text);
        mRejectTextView = (ConfigurableTextView) findViewById(ViewIds.reject_text);
        mUndeterminedTextView = (ConfigurableTextView) findViewById(ViewIds.undetermined_text);
        mAcceptTextLayout = (ViewGroup) findViewById(ViewIds.accept_layout);
        mRejectTextLayout = (ViewGroup) findViewById(ViewIds.reject_layout);
        mUndeterminedTextLayout = (ViewGroup) findViewById(ViewIds.undetermined_layout);

        mAttendanceNumTextView = (ConfigurableTextView) findViewById(ViewIds.attendance_num);
        mAttendLayout = (BaseRelativeLayout) findViewById(ViewIds.attend_layout);
        mRemindTextView = (ConfigurableTextView) findViewById(ViewIds.remind_text);
        mRemindInfoLayout = (BaseRelativeLayout) findViewById(ViewIds.remind_layout);
        mEventCreatorPhotoView = (CalEventDetailUserPhotoView) findViewById(ViewIds.creator_photo);
        mCreatorInfoLayout = (BaseRelativeLayout) findViewById(ViewIds.creator_layout);
        mAttendeesPhotoLayout = (LinearLayout) findViewById(ViewIds.attendees_photo_layout);
        mAudienceContainer = (ViewGroup) findViewById(ViewIds.audience_container);
        mAudienceTextView = (TextView) findViewById(ViewIds.audience_text);
        creatorTxt = (TextView) findViewById(ViewIds.creator_text);
        mEventRemarkTextView = (CalendarRichEditor) findViewById(ViewIds.remark_editor);
        mCalendarRichEditorMore = (ConfigurableTextView) findViewById(ViewIds.remark_more);
        mRemarkInfoLayout = (BaseRelativeLayout) findViewById(ViewIds.remark_layout);
        mEventFromLayout = (ViewGroup) findViewById(ViewIds.event_from_layout);
        mEventFromItemView = (TextView) findViewById(ViewIds.event_from_text);
        mEventFromItemImg = (ImageView) findViewById(ViewIds.event_from_arrow);
        mCalendarBookTextView = (ConfigurableTextView) findViewById(ViewIds.calendar_book_text);
        mCalendarBookLayout = (BaseRelativeLayout) findViewById(ViewIds.calendar_book_layout);
        mCreatorDetailArrow = (ImageView) findViewById(ViewIds.creator_detail_arrow);
        mAttachmentLayout = (BaseRelativeLayout) findViewById(ViewIds.attachment_layout);
        mBottomOptionLayout = (ViewGroup) findViewById(ViewIds.bottom_option_layout);
        mMeetingRoomTitleView = (ConfigurableTextView) findViewById(ViewIds.meeting_room_title);
        mMeetingAddrTitleView = (ConfigurableTextView) findViewById(ViewIds.meeting_addr_title);
        mMeetingAddrWrap = (LinearLayout) findViewById(ViewIds.meeting_addr_wrap);
        mMeetingRoomWrap = (LinearLayout) findViewById(ViewIds.meeting_room_wrap);
        mDecideLayout = (ViewGroup) findViewById(ViewIds.decide_layout);
        mSmallShareLayout = (LinearLayout) findViewById(ViewIds.small_share_layout);
        chatMeetingLayout = (CalEventDetailChatMeetingLayout) findViewById(ViewIds.chat_meeting_layout);
        bigShareLayaout = (ViewGroup) findViewById(ViewIds.big_share_layout);
        mJoinCalEventLayout = (BaseLinearLayout) findViewById(ViewIds.join_layout);
        mAttachRemarkDivider = findViewById(ViewIds.attach_remark_divider);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        // initListsAndMode has to come first: parseIntentExtras may call refreshViews, which reads
        // the attendee lists through getAttendeeCount.
        initListsAndMode();
        parseIntentExtras();
        loadInitialData();
        loadCalendarBook();
        // The editor only displays remarks. The JS API holder lets its page call back, and the
        // page-state listener delivers onPageInited.
        mEventRemarkTextView.setEditable(false);
        WebViewUserAgent.INSTANCE.configureWebView(mEventRemarkTextView, new RicherEditorJsApiHolder(mEventRemarkTextView));
        mEventRemarkTextView.setVerticalScrollBarEnabled(false);
        mEventRemarkTextView.setHorizontalScrollBarEnabled(false);
        mEventRemarkTextView.setOnPageStateChangedListener(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is installed with setContentView here, so no inflated view is returned.
        setContentView(LayoutIds.activity_calendar_event_detail);
        return null;
    }

    /**
     * In event-list mode outside a personal-mode corp, the bar takes the event-list colour with
     * transparent button backgrounds, and uses white icons unless dark mode is on. Otherwise it
     * uses the standard bar colours.
     */
    public void initTopBarView() {
        mTopBarView.setOnButtonClickedListener(this);
        if (isFromEventList && !CorpManager.get().isCurrentPersonalModeCorp()) {
            int headColor = WwUtil.getColor(ColorResources.top_bar_event_list_bg);
            adjustSystemStatusBar(null, headColor, !WwUtil.isDarkMode());
            mTopBarView.setButton(1, WwUtil.isDarkMode() ? TabIconRes.ic_back : TabIconRes.ic_back_white, 0);
            mTopBarView.setButton(8, WwUtil.isDarkMode() ? TabIconRes.ic_more : TabIconRes.ic_more_white, 0);
            mTopBarView.setTitleColor(WwUtil.getColor(ColorResources.top_bar_event_list_title));
            mTopBarView.setLeftButtonBackground(TabIconRes.top_bar_button_bg_transparent);
            mTopBarView.setRightButtonBackground(TabIconRes.top_bar_button_bg_transparent);
            mTopBarView.setBackgroundColor(headColor);
        } else {
            adjustSystemStatusBar(null, WwUtil.getColor(ColorResources.top_bar_bg), null);
            mTopBarView.setButton(1, TabIconRes.ic_back, 0);
            mTopBarView.setButton(8, TabIconRes.ic_more, 0);
            mTopBarView.setBackgroundColor(WwUtil.getColor(ColorResources.top_bar_bg));
            mTopBarView.setTitleColor(WwUtil.getAppResources().getColor(ColorResources.top_bar_title));
            mTopBarView.setLeftButtonBackground(TabIconRes.top_bar_button_bg);
            mTopBarView.setRightButtonBackground(TabIconRes.top_bar_button_bg);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        // refreshDropdownMenu and refreshButtonBar run here with whatever state parseIntentExtras
        // left. They run again after each fetch.
        refreshDropdownMenu();
        refreshButtonBar();
        mAttendLayout.setOnClickListener(this);
        mAcceptTextLayout.setOnClickListener(this);
        mRejectTextLayout.setOnClickListener(this);
        mUndeterminedTextLayout.setOnClickListener(this);
        // Posted so the divider is set after the current layout pass, when the remark and
        // attachment visibility is settled.
        findViewById(ViewIds.detail_content).post(new Runnable() {
            @Override
            public void run() {
                adjustRemarkDivider();
            }
        });
        // Transparent background, and an initial height of ten lines scaled by font size. For
        // example, a 20px line at scale 1.15 gives round(20*10*1.15) = 230px. onPageInited later
        // switches to WRAP_CONTENT when no "more" button is needed.
        mEventRemarkTextView.setBackgroundColor(0);
        ViewGroup.LayoutParams params = mEventRemarkTextView.getLayoutParams();
        params.height = Math.round(mEventRemarkTextView.getLineHeight() * 10L * FontEngine.getFontScale());
        mEventRemarkTextView.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here pairs with the unregister in onDestroy. Until then, onTPFEvent gets no
        // updates.
        WwUtil.getTopicDispatcher().register(this, TOPICS);
        SS.report(79503251, "cal_detail", 1);
    }

    /**
     * Colour dot placed at the start of the calendar-book text. Every caller passes a colour
     * resolved from the occurrence, the params or the book.
     */
    public final Drawable createCalendarColorDrawable(int color) {
        GradientDrawable d = (GradientDrawable) WwUtil.getDrawableRes(TabIconRes.calendar_color_dot);
        d.setBounds(0, 0, WwUtil.dip2px(5.0F), 0);
        d.setColor(color);
        return d;
    }

    /**
     * Resets the attendee containers and sets the operation scope to 1 (the default for replies
     * and deletes).
     */
    public final void initListsAndMode() {
        mAttendanceList = new ArrayList<>();
        mAttendanceStatusArray = new LongSparseArray<>();
        mEmailAttendanceList = new ArrayList<>();
        mScheduleOPModule = 1;
    }

    /**
     * Missing numeric extras default to -1 (times to 0), and the later branching in
     * loadInitialData depends on those defaults. With no intent at all, every field keeps its
     * initial value.
     */
    public final void parseIntentExtras() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }
        calendarNotificationCallback = PendingMethod.getCallback(intent, "extra_key_calendar_notifcation_callback");
        calendarOperationCallback = PendingMethod.getCallback(intent, "extra_key_calendar_operation_callback");
        converstaionRemoteId = intent.getLongExtra("extra_key_source_remote_conversation_id", -1L);
        mScheduleId = intent.getStringExtra("extra_key_schedule_sid");
        mInviteCode = intent.getStringExtra("extra_key_invite_code");
        mSystemEventId = intent.getLongExtra("extra_key_event_id", -1L);
        viewType = intent.getIntExtra("extra_key_view_type", 0);
        mMailData = intent.getByteArrayExtra("extra_key_mail_data");
        mSystemRemindId = intent.getLongExtra("extra_key_remind_id", -1L);
        mStytemStartTime = intent.getLongExtra("extra_key_system_start_time", -1L);
        mNotificationSouceId = intent.getStringExtra("extra_key_calendar_source_id");
        mIsMeetingSchedule = intent.getBooleanExtra("extra_key_is_meeting", false);
        fromType = intent.getIntExtra("extra_key_from_type", CalendarEventDetailActivity_Params.FROM_CALENDAR_MAIN);
        mIsFromNotificationOrDialog = intent.getBooleanExtra("extra_key_source_is_from_notification_or_dialog", false);
        isSystemCalEvent = intent.getBooleanExtra("extra_key_is_from_system", false);
        mStartTime = intent.getLongExtra("extra_key_start_time", 0);
        mEndTime = intent.getLongExtra("extra_key_end_time", 0);

        Logger5.info(TAG, "parseData", converstaionRemoteId, mScheduleId, mSystemEventId,
                mInviteCode, mSystemRemindId, mStytemStartTime, mSouceId, mNotificationSouceId,
                WwUtil.isEmptyBytes(mMailData));

        // The params parcel overrides several of the values read above, because applyParams copies
        // its own fromType, viewType and conversation id.
        if ((mParams = intent.getParcelableExtra("extra_key_calendar_schedule_data")) != null) {
            // When the meeting service takes over a meeting schedule, this page closes before
            // anything is shown.
            if (mIsMeetingSchedule && MeetingManager.get().checkStartMeetingDetail(mParams)) {
                finish();
                return;
            }
            applyParams(mParams);
            refreshViews(false);
        }
    }

    /**
     * A missing event counts as deleted, so showDeletedDialog also closes the page when nothing
     * could be loaded. Otherwise the result is flag bit 4096.
     */
    public boolean isEventDeleted() {
        if (mEvent == null) {
            return true;
        }
        return WwUtil.hasFlag(mEvent.flag, 4096L);
    }

    /**
     * Hidden by default. It shows for system events that have a calendar title, for email shares
     * that carry a name in the params, or for a loaded book. A book with account info shows "title
     * (account)"; any other book resolves its name asynchronously through showCalendarBookName.
     */
    public final void refreshCalendarBookLayout() {
        mCalendarBookLayout.setVisibility(View.GONE);
        mCalendarBookLayout.setBottomDividerPadding(WwUtil.dip2px(15.0F));
        if (isSystemCalEvent && !TextUtils.isEmpty(mOccurrence.calendarTitle)) {
            mCalendarBookLayout.setVisibility(View.VISIBLE);
            mCalendarBookTextView.setText(mOccurrence.calendarTitle);
            mCalendarBookTextView.setCompoundDrawablesWithIntrinsicBounds(
                    createCalendarColorDrawable(CalendarBookManager.helper.resolveColor(mOccurrence.color, WrapCalendarDetail.Companion.detailBookType())),
                    null, null ,null);
        } else if (isFromEmailShare()) {
            if (!WwUtil.isEmptyBytes(mParams.calendarName)) {
                mCalendarBookLayout.setVisibility(View.VISIBLE);
                mCalendarBookTextView.setText(StringUtil2.bytesToString(mParams.calendarName));
                mCalendarBookTextView.setCompoundDrawablesWithIntrinsicBounds(
                        createCalendarColorDrawable(CalendarBookManager.helper.resolveColor(mParams.calendarColor, WrapCalendarDetail.TYPE_3)),
                         null, null ,null);
            }
        } else {
            if (CalendarBookManager.helper.hasAccountInfo(mCalendarBook)) {
                mCalendarBookLayout.setVisibility(View.VISIBLE);
                mCalendarBookTextView.setText(WwUtil.formatString(StringResources.book_with_account,
                        StringUtil2.bytesToString(mCalendarBook.getDetail().title), mCalendarBook.getMailName()));
                mCalendarBookTextView.setCompoundDrawablesWithIntrinsicBounds(
                        createCalendarColorDrawable(CalendarBookManager.helper.getDetailColor(mCalendarBook)),
                         null, null ,null);
            } else if(mCalendarBook != null) {
                CalendarDetailHelper.Companion.openDetail(mCalendarBook.getDetail(), str -> showCalendarBookName(str));
                mCalendarBookTextView.setCompoundDrawablesWithIntrinsicBounds(
                        createCalendarColorDrawable(CalendarBookManager.helper.getDetailColor(mCalendarBook)),
                         null, null ,null);
            }
        }
    }

    private void copyEventTitle() {
        // Copies the displayed title, which may be the hidden-title text for read-only shared
        // books.
        WwUtil.copyToClipboard("message_text", mEventTitleText.getText().toString());
        ToastUtil2.showRes(StringResources.copied_toast, 1);
    }

    private void loadRemindersForSystem() {
        // Runs on a background thread (from applyParams). onRemindersLoaded converts the results
        // and moves back to the UI thread.
        CalendarReminderUtil.INSTANCE.getHELPER().queryReminders(mOccurrence.event.idxinfo.id, list -> onRemindersLoaded(list));
    }

    /**
     * Copies the display options from the parcel and, when data is present, parses the occurrence
     * and mirrors it into sOccurrence. The notification callback receives the event's index id.
     * Any parse failure is caught, so the fields set before it stay set and mEvent may keep its
     * earlier value.
     */
    public final void applyParams(CalendarEventDetailActivity_Params params) {

        try {
            isSystemCalEvent = params.isSystemCalEvent;
            fromType = params.fromType;
            converstaionRemoteId = params.conversationRemoteId;
            refreshFunViewCardData = params.refreshFunViewCardData;
            funViewRefreshKey = params.funViewRefreshKey;
            isCallbackDestroy = params.isCallbackDestroy;
            viewType = params.viewType;
            if (!WwUtil.isEmptyBytes(params.data)) {
                mOccurrence = WwCalendar.CalOccurrence.parseFrom(params.data);
                AttendeeStatusHelper.refreshAttendeeStatus(mOccurrence);
                sOccurrence = mOccurrence;
                if (isSystemCalEvent) {
                    // System events get their reminders from the device calendar, not from the
                    // serialized data, so they are queried separately.
                    ThreadUtil.runInBackground(() -> loadRemindersForSystem());
                }
            }
            // mEvent follows the occurrence, so empty data with no earlier occurrence leaves it
            // null.
            mEvent = mOccurrence == null ? null : mOccurrence.event;
            if (calendarNotificationCallback != null && mEvent != null) {
                if (mEvent.idxinfo != null) {
                    Logger5.info(TAG, "parseData event starttime", mEvent.idxinfo.starttime, "endtime",
                            mEvent.idxinfo.endtime, "id", mEvent.idxinfo.id);
                    calendarNotificationCallback.onCallback(this, new Object[] {mEvent.idxinfo.id});
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Base intent keyed only by schedule id. NEW_TASK is added because it may be started from the
     * application context.
     */
    public static Intent buildIntentBySid(String scheduleId) {
        Intent intent = new Intent();
        intent.setClass(WwUtil.appContext, CalendarEventDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_key_schedule_sid", scheduleId);
        return intent;
    }

    /**
     * Same as buildIntentBySid, plus an operation callback that is invoked when the event is
     * deleted, edited or when the page is destroyed with isCallbackDestroy set.
     */
    public static Intent buildIntentWithOperation(String scheduleId, long conversationRemoteId, int viewType, CalendarDetailCallback2 callback) {
        Intent intent = buildIntentBySid(scheduleId);
        intent.putExtra("extra_key_calendar_operation_callback", CallbackSerializer.wrap(callback));
        intent.putExtra("extra_key_source_remote_conversation_id", conversationRemoteId);
        intent.putExtra("extra_key_view_type", viewType);
        return intent;
    }

    /**
     * Invite path. joinClick uses the invite code when the params carry no share code.
     */
    public static Intent buildIntentWithInvite(String scheduleId, String shareCode, int formType, int viewType) {
        Intent intent = buildIntentBySid(scheduleId);
        intent.putExtra("extra_key_from_type", formType);
        intent.putExtra("extra_key_invite_code", shareCode);
        intent.putExtra("extra_key_view_type", viewType);
        return intent;
    }

    /**
     * Carries the full params parcel. With isMeetingSchedule set, parseIntentExtras may close the
     * page at once if the meeting service takes the schedule.
     */
    public static Intent buildIntentForMeeting( CalendarEventDetailActivity_Params details, boolean isMeetingSchedule) {
        Intent intent = new Intent(WwUtil.appContext, CalendarEventDetailActivity.class);
        intent.putExtra("extra_key_calendar_schedule_data", details);
        intent.putExtra("extra_key_is_meeting", isMeetingSchedule);
        return intent;
    }

    /**
     * System calendar entry. Marking it as coming from a notification makes loadInitialData record
     * the remind id for the month view.
     */
    public static Intent buildIntentSystemEvent(long id, long startTime, long remindId) {
        Intent intent = new Intent();
        intent.setClass(WwUtil.appContext, CalendarEventDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_key_event_id", id);
        intent.putExtra("extra_key_remind_id", remindId);
        intent.putExtra("extra_key_system_start_time", startTime);
        intent.putExtra("extra_key_source_is_from_notification_or_dialog", true);
        intent.putExtra("extra_key_is_from_system", true);
        return intent;
    }

    /**
     * The start time is widened to long because parseIntentExtras reads it with getLongExtra.
     */
    public static Intent buildIntentFromMail(byte[] data, long remindTime, int systemStartTime) {
        Intent intent = new Intent();
        intent.setClass(WwUtil.appContext, CalendarEventDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_key_mail_data", data);
        intent.putExtra("extra_key_remind_time", remindTime);
        intent.putExtra("extra_key_system_start_time", (long) systemStartTime);
        intent.putExtra("extra_key_source_is_from_notification_or_dialog", true);
        return intent;
    }

    /**
     * Notification entry. The source id makes loadCalendarBook use that book instead of looking it
     * up by occurrence.
     */
    public static Intent buildIntentFromNotification(String scheduleId, String sourceId) {
        Intent intent = buildIntentBySid(scheduleId);
        intent.putExtra("extra_key_source_is_from_notification_or_dialog", true);
        intent.putExtra("extra_key_calendar_source_id", sourceId);
        return intent;
    }

    /**
     * Starts without a notification callback.
     */
    public static void start(Context context, CalendarEventDetailActivity_Params parent) {
        startWithNotificationCallback(context, null, parent);
    }

    /**
     * Returns without starting anything when the meeting service handles the schedule. A null
     * context falls back to the application context.
     */
    public static void startWithNotificationCallback(Context context, AbstractBridgeHandler callback, CalendarEventDetailActivity_Params data) {
        if (MeetingManager.get().checkStartMeetingDetail(data)) {
            return;
        }
        if (context == null) {
            context = WwUtil.appContext;
        }
        Intent intent = new Intent(context, CalendarEventDetailActivity.class);
        if (callback != null) {
            intent.putExtra("extra_key_calendar_notifcation_callback", CallbackSerializer.wrap(callback));
        }
        intent.putExtra("extra_key_calendar_schedule_data", data);
        WwUtil.startActivity(context, intent);
    }

    /**
     * The callback is serialized into the intent. The page invokes it before deletions, after
     * edits arrive on the topic, and on destroy when requested.
     */
    public static void startWithCallback(Context context, CalendarEventDetailActivity_Params details, CalendarDetailCallback2 callback) {
        if (MeetingManager.get().checkStartMeetingDetail(details)) {
            return;
        }
        if (context == null) {
            context = WwUtil.appContext;
        }
        Intent intent = new Intent(context, CalendarEventDetailActivity.class);
        intent.putExtra("extra_key_calendar_schedule_data", details);
        intent.putExtra("extra_key_calendar_operation_callback", CallbackSerializer.wrap(callback));
        WwUtil.startActivity(context, intent);
    }

    /**
     * Chooses one load path. Email shares render from the params at once and are then marked with
     * book type 3. Shared-calendar occurrences go to the local path of fetchLatestEventOrShow.
     * Mail reminder bytes replace the occurrence and are marked read when opened from a
     * notification. A positive system event id queries the device calendar. Everything else
     * fetches by schedule id.
     */
    public final void loadInitialData() {
        if (isFromEmailShare()) {
            refreshViews(false);
            refreshCalendarBookLayout();
            // Type 3 is set after the first render, so later requests built from this occurrence
            // carry it.
            mOccurrence.calendarBook = new WwCalendar.CalCalendarBook();
            mOccurrence.calendarBook.type = 3;
        } else if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            fetchEventAndRefresh();
        } else {
            if (!WwUtil.isEmptyBytes(mMailData)) {
                try {
                    // A parse failure keeps the occurrence from the params. The fetch below still
                    // runs with it.
                    WwCalendar.CalReminder reminder = WwCalendar.CalReminder.parseFrom(mMailData);
                    WwCalendar.CalOccurrence occurrence = reminder.occurrence;
                    mOccurrence = occurrence;
                    mEvent = occurrence.event;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fetchEventAndRefresh();
                if (mIsFromNotificationOrDialog) {
                    CalendarNotificationManager.Companion.markReminderRead(mOccurrence);
                }
            } else {
                // With neither a schedule id nor a system id, whatever applyParams produced is
                // refreshed or fetched again.
                if (TextUtils.isEmpty(mScheduleId) && mSystemEventId < 0) {
                    fetchEventAndRefresh();
                    return;
                }
                if (mSystemEventId > 0) {
                    if (mIsFromNotificationOrDialog) {
                        CalendarConfig3.Companion.addMonthViewItem(mSystemRemindId);
                    }
                    loadSystemEvent();
                    return;
                }
                fetchEventByScheduleId();
            }
        }
    }

    /**
     * Called after a successful join and sync. Finds the current user's attendee entry to learn
     * the calendar the event was added to, then refetches so the page shows the joined state. The
     * error code is not checked; a parse failure is only logged.
     */
    private void onJoinEventFetched(int errCode, byte[] rspData) {
        dismissProgress();
        try {
            CalendarCgi.ScheduleDetail detail = CalendarCgi.ScheduleDetail.parseFrom(rspData);
            CalendarCgi.Attendees[] attendees = detail.attendees;
            if (attendees.length > 0) {
                for (CalendarCgi.Attendees at : attendees) {
                    if (at.vid == AccountHolder.get().getCurrentVid()) {
                        mSouceId = StringUtil2.bytesToString(at.calId);
                        break;
                    }
                }
            }
            mEvent = detail;
            fetchEventAndRefresh();
            SS.report(79503251, "cal_detail_join", 1);
        } catch (Exception e) {
            Logger5.error(TAG, e.getMessage());
        }
    }

    private void fetchEventForJoin(int errCode) {
        // The third fetch argument is true only when the loaded book is the user's own by calendar
        // id.
        boolean isSimpleCal = mCalendarBook != null && CalendarBookManager.isOwnCalendarByCalId(mCalendarBook.getDetail());
        CalendarService.getService().fetchEvent(StringUtil2.bytesToString(mEvent.scheduleId), (i, bytes) -> onJoinEventFetched(i, bytes), isSimpleCal);
    }

    private void refreshRemindInfo() {
        refreshRemindInfo2();
    }

    /**
     * Reminder minutes become negative second offsets, for example 15 minutes becomes -900. The
     * event's reminder array is overwritten before the UI thread redraws the reminder row.
     */
    private void onRemindersLoaded(ArrayList list) {
        if (WwUtil.isEmptyList(list)) {
            return;
        }
        int[] res = new int[list.size()];
        for (int i = 0; i < res.length; i++) {
            res[i] = -((RemindTimeData) list.get(i)).getMin() * 60;
        }
        mOccurrence.event.remindertime = res;
        ThreadUtil.runOnUiThread(() -> refreshRemindInfo());
    }

    private void joinClick(View view) {
        // A share code from the params wins; the invite code from the intent is the fallback.
        String shareCode = mParams == null ? null : StringUtil2.bytesToString(mParams.shareCode);
        if (TextUtils.isEmpty(shareCode)) {
            shareCode = mInviteCode;
        }
        String docId = mParams == null ? "" : StringUtil2.bytesToString(mParams.docId);
        CalendarJoinHelper.joinEvent(this, mEvent, shareCode, docId, (i, str, detail) -> onJoinResult(i, str, detail));
    }

    private void onBigShareClick(View view) {
        openSharePanel();
    }

    private void onSmallShareClick(View view) {
        openSharePanel();
    }

    /**
     * A non-empty name shows the row. For owner-type books, visibility is then decided again by
     * the book's visibility and the calendar's visibility flag, which can hide a row that was just
     * shown.
     */
    private void showCalendarBookName(String str) {
        if (!TextUtils.isEmpty(str)) {
            mCalendarBookTextView.setText(str);
            mCalendarBookLayout.setVisibility(View.VISIBLE);
        }
        if (CalendarBookManager.helper.isOwnerType(mCalendarBook)) {
            if (CalendarBookManager.helper.isVisible(mCalendarBook)
                    && CalendarDetailHelper.Companion.isCalendarVisible(mCalendarBook.getDetail())) {
                mCalendarBookLayout.setVisibility(View.VISIBLE);
            } else {
                mCalendarBookLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached from the Edit menu item. It opens the create page with the current occurrence and
     * book attached by buildOccurrenceWithBook.
     */
    public final void openCreateCalendarPage() {
        CalendarCreateActivity_Params params = new CalendarCreateActivity_Params();
        params.pageMode = "calendar_create_page";
        CalendarCreateFragment_Params tpfParams = new CalendarCreateFragment_Params(buildOccurrenceWithBook(), true, 0L, false, null, 12);
        params.calendarParams = tpfParams;
        Intent intent = CalendarCreateActivity.getStartIntent(this, params);
        WwUtil.startActivity(this, intent);
    }

    /**
     * Failures are logged, including whether the living parameter was null, instead of crashing
     * the click.
     */
    private void jumpToLiving(CalendarCgi.ScheduleSourceInfo.LivingParam living,  View view) {
        try {
            LivingRoomJumper.get().jumpToDetailOrLivingRoom(this, living.livingid);
        } catch (Exception e) {
            Logger5.warn(TAG, "jumpToDetailOrLivingRoom", living == null, e);
        }
    }

    /**
     * Delete callback from the status picker: stores the chosen scope and deletes without asking
     * again.
     */
    private void removeEventWithOp(int id, int type) {
        mScheduleOPModule = type;
        removeEvent2();
    }

    /**
     * When the page was opened from the mail plugin, it closes so the user returns to the mail.
     * Otherwise it opens the mail by relative id and sets a flag so onResume refetches the event.
     */
    private void onEmailFromClick(View view) {
        SS.report(79503251, "cal_detail_withemail_click", 1);
        if (fromType == CalendarEventDetailActivity_Params.FROM_CALENDAR_MAIL_PLUGIN) {
            finish();
            return;
        }
        String mailId = String.valueOf(mEvent.sourceInfo.relativeId);
        Logger5.info(TAG, "mEventFromLayout click mailId is ", mailId);
        Logger5.info(TAG, "mEventFromLayout click scheduleId is ", StringUtil2.bytesToString(mEvent.scheduleId));
        if (MailPluginManager.get().isMailPluginOpen()) {
            mNeedUpdateViewFromMail = true;
            MailPluginManager.get().goToReadMailFromCalendar(this, mailId, StringUtil2.bytesToString(mEvent.scheduleId), 0);
        }
    }

    /**
     * Opens the existing conversation by its local id.
     */
    private void onChatWithConversation(ConversationItem2 conversationItem, View btn) {
        SS.report(79503251, "dj_rcxq_im", 1);
        ChatManager.get().startActivityById_MessageListActivity(this, conversationItem.getLocalId(), -1L, null, false);
    }

    /**
     * No usable conversation exists, so CalEventManager opens one.
     */
    private void onChatWithoutConversation(View btn) {
        SS.report(79503251, "dj_rcxq_im", 1);
        buildOperateHelper().openConversation();
    }

    /**
     * For a repeating event in an owner-type book, the user first chooses the scope. Otherwise the
     * reply covers the whole event (module 1) with status 2.
     */
    public final void onAcceptClick() {
        Logger5.info(TAG, "onAcceptEvent: ", CalEventHelper.INSTANCE.isRepeatEvent(mEvent));
        if (CalEventHelper.INSTANCE.isRepeatEvent(mEvent) && isCalBookAvailable()) {
            showAcceptChooser();
            return;
        }
        mScheduleOPModule = 1;
        mReplyStatus = 2;
        sendReplyNow();
    }


    /**
     * The picker supplies the status and scope. They are stored before sending, because
     * sendReplyRequest reads the fields.
     */
    private void onAcceptWithOp(int whichButton, int type) {
        mScheduleOPModule = type;
        mReplyStatus = whichButton;
        sendReplyNow();

    }

    /**
     * Order matters. refreshMeetingAddress and refreshLocationView set the flags that
     * adjustMeetingTitleWidth reads. Each section hides itself when its data is missing or the
     * book is shared read-only.
     */
    public final void refreshAllViews() {
        refreshTitle();
        refreshEventFromView();
        refreshTimeInfo();
        refreshAttachments();
        refreshItemView();
        refreshAttendeeSection();
        refreshMeetingAddress();
        refreshLocationView();
        adjustMeetingTitleWidth();
        refreshRemindInfo2();
        refreshRemarkLayout();
        refreshRepeatInfo();
        refreshButtonBar();
        showDeletedDialog();
        refreshDropdownMenu();
        refreshCreatorInfo();
        refreshRichContent();
    }

    /**
     * Only when both rows are shown: the narrower title is widened to match the wider one, for
     * example 80px and 120px become 120px each. If either view has not been laid out yet (width
     * 0), both rows turn INVISIBLE; the refresh methods make them visible again on the next full
     * refresh.
     */
    public final void adjustMeetingTitleWidth() {
        if (hasMeetingRoom && hasMeetingAddress) {
            TextView meetingAddressView = mMeetingAddressView;
            if (meetingAddressView != null && mMeetingAddrTitleView != null && meetingAddressView.getWidth() > 0
                    && mMeetingAddrTitleView.getWidth() > 0) {
                int roomTitleLen = mMeetingRoomTitleView.getWidth();
                int addrTitleLen = mMeetingAddrTitleView.getWidth();
                Logger5.info(TAG, "adjust", "roomTitleLen", roomTitleLen, "addrTitleLen", addrTitleLen);
                // give both titles the width of the wider one
                if (roomTitleLen < addrTitleLen) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMeetingRoomTitleView.getLayoutParams();
                    layoutParams.width = addrTitleLen;
                    mMeetingRoomTitleView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMeetingAddrTitleView.getLayoutParams();
                    layoutParams.width = roomTitleLen;
                    mMeetingAddrTitleView.setLayoutParams(layoutParams);
                }
                mMeetingAddressView.setVisibility(View.VISIBLE);
                mAddressView.setVisibility(View.VISIBLE);
                return;
            }
            mMeetingRoomWrap.setVisibility(View.INVISIBLE);
            mMeetingAddrWrap.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flag bit 4 of the event, passed to the reminder formatter together with the all-day state.
     */
    public final boolean isFlag4Set() {
        if (mEvent == null) {
            return false;
        }
        return WwUtil.hasFlag(mEvent.flag, 4L);
    }

    public final void refreshTimeInfo() {
        // The getters return milliseconds, with the occurrence or index fallbacks described there.
        boolean isAllDay = CalEventHelper.isAllDay(mEvent);
        long startTime = getEventStartTimeMillis();
        long endTime = getEventEndTimeMillis();
        mTimeInfoTxt.setText(CalendarTimeUtil.Companion.formatDateTimeRange(startTime, endTime, isAllDay));
    }

    /**
     * On success, post topic code 104, refresh the chat card and close the page. On failure, show
     * a toast and keep the page.
     */
    public final void sendRejectReply() {
        Logger5.info(TAG, "onRejectEvent: ");
        sendReplyRequest(new ICommonResultDataCallback() {
            @Override
            public void onResult(int err, byte[] data) {
                Logger5.info(TAG, "onRejectEvent: ", err, WwUtil.isEmptyBytes(data));
                if (err == 0) {
                    WwUtil.getTopicDispatcher().post("event_topic_calendar_event", 104, 0, 0, null);
                    refreshFunViewCard();
                    finish();
                } else {
                    ToastUtil2.showRes(StringResources.reply_failed, 0);
                }
            }
        });
    }

    /**
     * Hidden for no attachments or a read-only shared book. The attachment view is created once,
     * as full width with wrapped height, a left margin and a bottom margin of minus half a dp.
     * Later refreshes only update its list.
     */
    public final void refreshAttachments() {
        Logger5.info(TAG, "setAttachments");
        if (mEvent == null || mEvent.attach == null || mEvent.attach.items == null || WwUtil.isEmptyArray(mEvent.attach.items) || CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mAttachmentLayout.setVisibility(View.GONE);
            return;
        }
        Logger5.info(TAG, "setAttachments", WwUtil.arraySize(mEvent.attach.items));
        mAttachmentLayout.setVisibility(View.VISIBLE);
        ArrayList list = new ArrayList<>(Arrays.asList(mEvent.attach.items));
        if (mAttachmentView == null) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes8.attachment_margin_left);
            layoutParams.bottomMargin = -WwUtil.dip2px(0.5f);
            mAttachmentView = MK.service(IVoip.class).createAttachmentLayout(this, list, false);
            mAttachmentLayout.addView(mAttachmentView, layoutParams);
        } else {
            MK.service(IVoip.class).updateAttachmentLayout(mAttachmentView, list);
        }
    }

    /**
     * Takes the status from the email entry that matches the current sender address. It returns
     * without change when either the address or the list is empty.
     */
    public final void updateReplyStatusFromEmail() {
        if (mEvent == null || mEvent.sourceInfo == null || WwUtil.isEmptyArray(mEvent.sourceInfo.emails)) {
            return;
        }
        String curMail = getCurrentMailAddress();
        if (TextUtils.isEmpty(curMail)) {
            return;
        }
        for (CalendarCgi.ScheduleSourceInfo.EmailParam mail : mEvent.sourceInfo.emails) {
            if (TextUtils.equals(StringUtil2.bytesToString(mail.email), curMail)) {
                mReplyStatus = mail.status;
                return;
            }
        }
    }

    public final boolean isEmailSourced() {
        // Source type 3.
        return mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.sourceType == 3;
    }

    /**
     * The status array from loadAttendance is checked first. The raw attendee list is the fallback
     * when loadAttendance has not yet filled it. Because refreshButtonBar calls this after
     * updateReplyStatusFromEmail, a match here overrides the email status.
     */
    public final void updateReplyStatusFromAttendance() {
        if (mAttendanceStatusArray != null) {
            Integer status = mAttendanceStatusArray.get(FeatureFlags2.getCurrentVid());
            if (status != null) {
                mReplyStatus = status;
                return;
            }
        }
        if (mEvent.attendees == null || mEvent.attendees.length <= 0) {
            return;
        }
        for (CalendarCgi.Attendees attendee : mEvent.attendees) {
            if (attendee.vid == MK.service(IAccount.class).getCurrentVid()) {
                mReplyStatus = AttendeeStatusHelper.getAttendeeStatus(attendee);
                return;
            }
        }
    }

    /**
     * Sender address for the current book. An empty result makes the mail-receiver and sender
     * checks fail.
     */
    public final String getCurrentMailAddress() {
        String s = CalendarEmailHelper.INSTANCE.getSenderEmail(mCalendarBook);
        String string = "###### getCurMail: " + s;
        Logger5.info(TAG, string);
        return s;
    }

    /**
     * Refreshes the chat card that opened this page, so it shows the new reply or join state.
     */
    public final void refreshFunViewCard() {
        if (refreshFunViewCardData && !StringUtil2.isEmpty(funViewRefreshKey)) {
            ChatManager.get().refreshFunViewTree(funViewRefreshKey);
        }
    }

    /**
     * Needs network. The operation callback is told before deleting. System events are deleted in
     * the device calendar once permission is granted; the callback handles a later grant or
     * denial. Other events send the occurrence with its book and the chosen scope to
     * CalendarService, post topic code 103 on success and close the page.
     */
    public final void removeEvent2() {

        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil2.showRes(StringResources.network_unavailable, 0);
            return;
        }
        if (calendarOperationCallback != null) {
            calendarOperationCallback.onCallback(this, new Object[0]);
        }
        showProgress(WwUtil.getString(StringResources.deleting));
        if (isSystemCalEvent) {
            boolean granted = PermissionHelper.checkPermission(WwUtil.appContext, false, new PermissionHelper.Callback() {
                @Override
                public void call(boolean save) {
                    if (save) {
                        checkSystemEventDeleted(mEvent);
                    } else {
                        dismissProgress();
                    }
                }
            });
            if (granted) {
                checkSystemEventDeleted(mEvent);
            }
        } else {
            WwCalendar.CalOccurrence cal = buildOccurrenceWithBook();
            // A null occurrence is sent as an empty byte array.
            CalendarService.getService().removeEvent(cal == null ? new byte[0] : MessageNano.toByteArray(cal), mScheduleOPModule, new ICommonStringCallback() {
                @Override
                public void onResult(int err, String data) {
                    Logger5.info(TAG, "CalendarService.getService().removeEvent: ", err);
                    dismissProgress();
                    if (err == 0) {
                        WwUtil.getTopicDispatcher().post("event_topic_calendar_event", 103, 0, 0, null);
                        ToastUtil2.showText(WwUtil.getString(StringResources.delete_success), 0);
                        finish();
                    } else {
                        ToastUtil2.showText(WwUtil.getString(StringResources.delete_failed), 0);
                    }
                }
            }, false);
        }
    }

    /**
     * Deleting from the device calendar runs on a background thread, and the result comes back on
     * the UI thread.
     */
    public final void checkSystemEventDeleted(CalendarCgi.ScheduleDetail event) {
        ThreadUtil.runInBackground(() -> deleteSystemEvent(event));
    }

    private void deleteSystemEvent(CalendarCgi.ScheduleDetail event) {
        // The index id is narrowed to int for the device calendar. Any positive row count counts
        // as deleted.
        boolean deleted = SystemCalendarManager.deleteEvent((int) event.idxinfo.id) > 0L;
        ThreadUtil.runOnUiThread(() -> onSystemEventDeleted(deleted));
    }

    /**
     * Success posts topic code 103 so lists drop the event, then closes the page. Either way the
     * progress dialog is dismissed.
     */
    private void onSystemEventDeleted(boolean deleted) {
        if (deleted) {
            ToastUtil2.showText(WwUtil.getString(StringResources.delete_success), 0);
            WwUtil.getTopicDispatcher().post("event_topic_calendar_event", 103, 0, 0, null);
            finish();
        } else {
            ToastUtil2.showText(WwUtil.getString(StringResources.delete_failed), 0);
        }
        dismissProgress();
    }

    /**
     * An organizer of an event with at least one attendee gets a tip that mentions the attendees.
     * Everyone else gets the plain delete tip. Both dialogs confirm through removeEvent2.
     */
    public final void confirmDeleteOrNot() {
        if (mEvent == null) {
            return;
        }

        if (CalEventHelper.INSTANCE.isOrganizer(mEvent)) {
            CalendarCgi.Attendees[] attendees = mEvent.attendees;
            if (attendees != null && attendees.length >= 1) {
                DialogInterface.OnClickListener negativeBtnListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE: {
                                removeEvent2();
                                break;
                            }
                            case DialogInterface.BUTTON_NEGATIVE: {
                                dialog.dismiss();
                                break;
                            }
                        }
                    }
                };
                DialogUtil.showConfirm(this, null, WwUtil.getString(StringResources.delete_with_attendees_tip), WwUtil.getString(StringResources.delete), WwUtil.getString(StringResources.cancel), negativeBtnListener);
                return;
            }
            showDeleteConfirm();
            return;
        }
        showDeleteConfirm();
    }

    /**
     * The positive button deletes with the current mOccurrence scope. The negative button only
     * dismisses.
     */
    public final void showDeleteConfirm() {
        DialogInterface.OnClickListener negativeBtnListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        removeEvent2();
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialog.dismiss();
                        break;
                    }
                }
            }
        };
        DialogUtil.showConfirm(this, null, WwUtil.getString(StringResources.delete_tip), WwUtil.getString(StringResources.delete), WwUtil.getString(StringResources.cancel), negativeBtnListener);
    }

    /**
     * Asks which occurrences to delete. If AttendeeStatusHelper shows its own dialog, its
     * choice goes straight to removeEventWithOp with no further confirmation. Otherwise the
     * built-in list maps row 0 (all occurrences) to module 1 and row 1 (this occurrence) to module
     * 2, then asks for confirmation.
     */
    public final void showEditChooser() {
        if (AttendeeStatusHelper.showStatusPicker(this, mEvent, isCalBookAvailable(), StringResources.delete_repeat_title,
                StringResources.delete_repeat_all, StringResources.delete_repeat_this,
                (id, type) -> removeEventWithOp(id, type))) {
            return;
        }
        ArrayList<SingleSelectItem> mOthers = new ArrayList<>();
        SingleSelectItem item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(StringResources.delete_all_occurrences));
        mOthers.add(item);
        item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(StringResources.delete_this_occurrence));
        mOthers.add(item);
        DialogInterface.OnClickListener negativeBtnListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row selection is kept in DialogUtil's shared checked index, which the item
                // listener below updates. With no row tapped, the index from before the dialog
                // applies; showSingleChoice receives 0 as the initial row.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        int checkedId = DialogUtil.getCheckedIndex();
                        if (checkedId == 0) {
                            mScheduleOPModule = 1;
                        } else if (checkedId == 1) {
                            mScheduleOPModule = 2;
                        }
                        confirmDeleteOrNot();
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialog.dismiss();
                        break;
                    }
                }
            }
        };

        AdapterView.OnItemClickListener choiceListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row toggles its radio button and records the position for the confirm
                // button.
                RadioButton radioButton = (RadioButton) view.findViewById(ViewIds.radio_button);
                if (radioButton != null) {
                    radioButton.setChecked(!radioButton.isChecked());
                    DialogUtil.setCheckedIndex(position);
                }
            }
        };

        DialogUtil.showSingleChoice(this, WwUtil.getString(StringResources.repeat_event_choice_title), mOthers, 0, WwUtil.getString(StringResources.confirm), WwUtil.getString(StringResources
                .cancel), negativeBtnListener, choiceListener, null, true);
    }

    /**
     * Only for fromType 6: reopens the calendar list at the event's start time (0 when no event is
     * loaded). This does not itself finish the page.
     */
    public final void finishToTodoList() {
        if(fromType == 6) {
            long timeStamp = mEvent != null && mEvent.idxinfo != null ? mEvent.idxinfo.starttime : 0L;
            TodoListFragment_ToDoListParam params = new TodoListFragment_ToDoListParam(6, timeStamp);
            Intent intent = CalendarActivity.Companion.createIntent(this, params);
            WwUtil.launchIntent(intent);
        }
    }

    /**
     * The notification source id wins over the stored one.
     */
    public String getSourceIdForLookup() {
        if (!TextUtils.isEmpty(mNotificationSouceId)) {
            return mNotificationSouceId;
        }
        return mSouceId;
    }

    /**
     * With no source id, conversation or conversation origin, the book is looked up from the
     * occurrence, falling back to the main book whose id is the user's vid. Otherwise a missing
     * source id is taken from the event. The book is then read locally, or fetched from the server
     * when the local store has nothing.
     */
    public final void loadCalendarBook() {
        if (TextUtils.isEmpty(getSourceIdForLookup()) && converstaionRemoteId <= 0 && fromType != CalendarEventDetailActivity_Params.FROM_CALENDAR_CONVERSATION) {
            CalendarBookManager.helper.loadByOccurrence(mOccurrence, new CalendarBookManager.Companion.CalendarDetailCallback() {
                @Override
                public void onResult(@Nullable WrapCalendarDetail book) {
                    WrapCalendarDetail loadedBook = book;
                    if (loadedBook == null) {
                        CalendarCgi.CalendarDetail mainBook = CalendarService.getService().GetCalendarById(String.valueOf(AccountHolder.get().getVid()));
                        loadedBook = new WrapCalendarDetail(mainBook, WrapCalendarDetail.Companion.defaultBookType());
                    }
                    mCalendarBook = loadedBook;
                    mCalendarBookFromType = mCalendarBook.getFromType();
                    refreshCalBookData();
                }
            });
            return;
        }
        if(TextUtils.isEmpty(getSourceIdForLookup())){
            if (mEvent != null) {
                mSouceId = StringUtil2.bytesToString(mEvent.sourceId);
            }
        }
        // An all-default proto message serializes to zero bytes, so a zero length means the local
        // store has no calendar for this id. In that case the book is fetched from the server by
        // the same id, and only the first returned detail is used.
        if (MessageNano.toByteArray(CalendarService.getService().GetCalendarById(getSourceIdForLookup())).length == 0
                && !StringUtil2.isBlank(getSourceIdForLookup())) {
            CalendarCgi.GetCalendarDetailListReq req = new CalendarCgi.GetCalendarDetailListReq();
            req.calId = new byte[][]{StringUtil2.stringToBytes(getSourceIdForLookup())};
            CalendarService.getService().GetCalendarDetailList(req, new CalendarService.GetCalendarDetailListCallback() {
                @Override
                public void onResult(int err, String errMsg, CalendarCgi.GetCalendarDetailListRsp rsp) {
                    Logger5.info(TAG, "GetCalendarDetailList mSouceId:" + mSouceId + " err:" + err + " errMsg:" + errMsg);
                    if (err != 0 || rsp == null || rsp.details == null || rsp.details.length <= 0) {
                        // No book was found on the server. The event is treated as coming from
                        // someone else's calendar, and no redraw happens here.
                        isFromOthersCalBook = true;
                        return;
                    }
                    CalendarCgi.CalendarDetail customBook = rsp.details[0];
                    mCalendarBook = new WrapCalendarDetail(customBook, WrapCalendarDetail.Companion.defaultBookType());
                    mCalendarBookFromType = mCalendarBook.getFromType();
                    refreshCalBookData();
                }
            });
            return;
        }
        // Local hit: the stored detail is wrapped as the default book type and the book-dependent
        // parts are redrawn.
        mCalendarBook = new WrapCalendarDetail(CalendarService.getService().GetCalendarById(getSourceIdForLookup()), WrapCalendarDetail.Companion.defaultBookType());
        mCalendarBookFromType = mCalendarBook.getFromType();
        refreshCalBookData();
    }

    /**
     * Redraws only the book-dependent parts: title, book row, button bar and reminders. Nothing
     * happens while no book is known, unless the server lookup failed.
     */
    public final void refreshCalBookData() {
        if (mCalendarBook == null && !isFromOthersCalBook) {
            return;
        }
        Logger5.info(TAG, "refreshByCalBookData: ", mCalendarBook.getFromType(), mCalendarBook.getDetail());
        refreshTitle();
        refreshCalendarBookLayout();
        refreshButtonBar();
        refreshRemindInfo2();
    }

    public final void loadSystemEvent() {
        // Queries the next instance of the device event from the system start time.
        // applyOccurrenceData receives the occurrence and the remind id.
        CalendarReminderUtil.INSTANCE.getHELPER().queryNextEvent(mStytemStartTime, mSystemEventId, (occurrence, l1) -> applyOccurrenceData(occurrence, l1));

    }

    public final void fetchEventByScheduleId() {
        Logger5.info(TAG, "fetchLatestEventByStrId form schedule id");
        // The meeting flag goes into the same third argument that other fetches use for the
        // own-calendar check.
        CalendarService.getService().fetchEvent(mScheduleId, (i, bytes) -> onFetchEventByStrId(i,bytes), mIsMeetingSchedule);
    }

    private void onFetchEventByStrId(int err, byte[] data) {
        Logger5.info(TAG, "fetchLatestEventByStrId", err, data);
        CalendarCgi.ScheduleDetail detail = null;
        try {
            // A parse failure passes a null detail, which makes applyFetchedEvent skip the update
            // and only redraw.
            detail = CalendarCgi.ScheduleDetail.parseFrom(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyFetchedEvent(err, "", detail);
    }

    /**
     * On success, builds a fresh occurrence around the fetched event. Intent times are kept when
     * both are positive, otherwise the index times are used. Notification-opened schedules are
     * marked read, the source id is derived, and the editor is filled if it is ready. In every
     * case the views are redrawn, once now and again after attendees resolve.
     */
    public final void applyFetchedEvent(int err, String errMsg, CalendarCgi.ScheduleDetail event) {
        Logger5.info(TAG, "fetchLatestEventByStrId", err, event);
        if (err == 0 && event != null) {
            try {
                mEvent = event;
                // Runs before mOccurrence is replaced, so the time adjustment uses the start time
                // of the previous occurrence or event.
                CalEventHelper.INSTANCE.adjustEventTime(event, getEventStartTimeMillis());
                mOccurrence = new WwCalendar.CalOccurrence();
                AttendeeStatusHelper.refreshAttendeeStatus(mOccurrence);
                WwCalendar.CalOccurrence occurrence = mOccurrence;
                CalendarCgi.ScheduleDetail currentEvent = mEvent;
                occurrence.event = currentEvent;
                if (currentEvent != null) {
                    CalendarCgi.ScheduleIndex idxinfo = currentEvent.idxinfo;
                    if (idxinfo != null) {
                        // keep the times passed in the intent when both are present
                        if (mStartTime > 0L && mEndTime > 0L) {
                            occurrence.starttime = mStartTime;
                            occurrence.endtime = mEndTime;
                        } else {
                            occurrence.starttime = idxinfo.starttime;
                            occurrence.endtime = idxinfo.endtime;
                        }
                        if (mIsFromNotificationOrDialog) {
                            CalendarNotificationManager.Companion.markScheduleRead(StringUtil2.bytesToString(idxinfo.scheduleId));
                        }
                    }
                }
                isSystemCalEvent = false;
                // Falls back to the default source id when the event names none, so
                // loadCalendarBook has something to look up.
                mSouceId = getCalendarSourceId();
                if (TextUtils.isEmpty(mSouceId)) {
                    mSouceId = CalendarBookManager.helper.getDefaultSourceId();
                }
                if (richEditorHasInit) {
                    richEditorHasSetContent = true;
                    mEventRemarkTextView.setHtml(StringUtil2.bytesToString(mEvent.richContent));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadAttendance(() -> refreshEventViews());
        refreshEventViews();
    }

    /**
     * Success refreshes the chat card, syncs the calendar and then fetches the joined event
     * through fetchEventForJoin. Failure shows the server message, or a generic text when it is
     * empty.
     */
    public final void onJoinResult(int err, String errMsg, CalendarCgi.ScheduleDetail event) {
        if (err == 0) {
            ToastUtil2.showSuccess(WwUtil.getString(StringResources.join_success));
            try {
                mEvent = event;
                refreshFunViewCard();
            } catch (Exception e) {
                Logger5.error(TAG, "setOptionsLayout", "transform ModScheduleRsp fail");
            }
            CalendarService.getService().syncCalendar(i -> fetchEventForJoin(i));
        } else {
            dismissProgress();
            ToastUtil2.showError(StringUtil2.isEmpty(errMsg) ? WwUtil.getString(StringResources.operation_failed) : errMsg);
        }
    }

    /**
     * Fetch without the reload flag, so refreshViews goes through loadCalendarBook instead of
     * reloadCalendarBook.
     */
    public final void fetchEventAndRefresh() {
        fetchLatestEventOrShow(false);
    }

    /**
     * Occurrence times are seconds and become milliseconds, for example 1700000000 becomes
     * 1700000000000. System all-day events snap to the start of that day. viewType 1 or a zero
     * occurrence start falls back to the event index start. Without an occurrence, the event index
     * is used, or 0 when there is no event.
     */
    public final long getEventStartTimeMillis() {
        if (mOccurrence == null) {
            Logger5.info(TAG, "getStartTime - mOccurrence == null : ", mEvent != null);
            if (mEvent != null) {
                return mEvent.idxinfo.starttime * 1000L;
            }
            return 0L;
        }
        long startTimeMillis = mOccurrence.starttime * 1000L;
        if (isSystemCalEvent && CalEventHelper.isAllDay(mEvent)) {
            startTimeMillis = DateUtil3.getDayRange(startTimeMillis)[0];
        }
        if (mOccurrence.event != null && mOccurrence.event.idxinfo != null) {
            if (viewType == 1 || startTimeMillis == 0) {
                startTimeMillis = mOccurrence.event.idxinfo.starttime * 1000L;
            }
        }
        return startTimeMillis;
    }

    /**
     * Same fallback as the start time, but without the system all-day snap and without a null
     * check on mOccurrence.
     */
    public final long getEventEndTimeMillis() {
        long endTimeMillis = mOccurrence.endtime * 1000L;
        if (mOccurrence.event != null && mOccurrence.event.idxinfo != null) {
            if (endTimeMillis == 0 || viewType == 1) {
                endTimeMillis = mOccurrence.event.idxinfo.endtime * 1000L;
            }
        }
        return endTimeMillis;
    }

    /**
     * Result of the device calendar query. It replaces the occurrence, records the remind id for
     * notification opens, stores the system start time, and redraws now and again after attendees
     * resolve.
     */
    private void applyOccurrenceData(WwCalendar.CalOccurrence occurrence, long remindId) {
        mOccurrence = occurrence;
        if (mIsFromNotificationOrDialog) {
            CalendarConfig3.Companion.addMonthViewItem(remindId);
        }
        if (mOccurrence != null) {
            mEvent = mOccurrence.event;
        }
        CalendarConfig3.Companion.setStartTime(mStytemStartTime);
        loadAttendance(() -> refreshEventViews());
        refreshEventViews();
    }

    /**
     * On success, post topic code 106, take the returned detail as the event, refetch and refresh
     * the chat card. A null response skips the refetch. On failure, show a toast.
     */
    public final void sendReplyNow() {
        sendReplyRequest(new ICommonResultDataCallback() {
            @Override
            public void onResult(int err, byte[] data) {
                Logger5.info(TAG, "onAttendanceReply: ", err, WwUtil.isEmptyBytes(data));
                if (err == 0) {
                    WwUtil.getTopicDispatcher().post("event_topic_calendar_event", 106, 0, 0, null);
                    if (data != null) {
                        try {
                            CalendarCgi.ScheduleDetail detail = CalendarCgi.ScheduleDetail.parseFrom(data);
                            if (detail != null) {
                                mEvent = detail;
                            }
                        } catch (Exception e) {
                            Logger5.info(TAG, "onAttendanceReply onResult: ", e.getMessage());
                        }
                        fetchEventAndRefresh();
                        refreshFunViewCard();
                    }
                } else {
                    ToastUtil2.showRes(StringResources.reply_failed, 0);
                }
            }
        });
    }

    /**
     * Needs network. Owner-type books reply through CalendarService with the scope and status.
     * Other books reply through the protocol service with only the status, using an occurrence
     * rebuilt from the event index.
     */
    public final void sendReplyRequest(ICommonResultDataCallback callback) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil2.showRes(StringResources.network_unavailable, 0);
            return;
        }
        Logger5.info(TAG, "doReplyEvent: ", mScheduleOPModule, mReplyStatus);
        if (isCalBookAvailable()) {
            WwCalendar.CalOccurrence cal = buildOccurrenceWithBook();
            // The service callback is adapted to the caller's result callback.
            CalendarService.getService().replyEvent(cal == null ? new byte[0] : MessageNano.toByteArray(cal), mScheduleOPModule, mReplyStatus, (err, data) -> callback.onResult(err, data));
        } else {
            CalendarProtocolService.getService().ReplyEvent(buildOccurrenceForRequest(), mReplyStatus, callback);
        }
    }

    public final void refreshMeetingAddress() {
        // Occurrence times are narrowed to int seconds for the description builder. Without an
        // occurrence, both are 0.
        int beginTime = 0, endTime = 0;
        if (mOccurrence != null) {
            beginTime = (int) mOccurrence.starttime;
            endTime = (int) mOccurrence.endtime;
        }

        String value = CalendarEmailHelper.INSTANCE.buildMeetingRoomDesc(mEvent, beginTime, endTime);
        // Shown only when a description exists, the book is not shared read-only and the event is
        // not a system one. The flag feeds adjustMeetingTitleWidth.
        if (!TextUtils.isEmpty(value) && !CalendarBookManager.isSharedReadOnly(mCalendarBook) && !isSystemCalEvent) {
            mMeetingRoomWrap.setVisibility(View.VISIBLE);
            mMeetingAddressView.setVisibility(View.VISIBLE);
            mMeetingAddressView.setText(value);
            hasMeetingAddress = true;
        } else {
            mMeetingRoomWrap.setVisibility(View.GONE);
            mMeetingAddressView.setVisibility(View.GONE);
            hasMeetingAddress = false;
        }
    }

    /**
     * True when the current account created the book. It is false without a book.
     */
    public boolean isCalendarBookSelf() {
        if (mCalendarBook == null) {
            return false;
        }
        return MK.service(IAccount.class).isSelf(mCalendarBook.getDetail().createVid);
    }

    public final boolean isMailApplyEnabled() {
        return mOccurrence != null && MailReplyChecker.canReply(mOccurrence);
    }

    /**
     * True when the current sender address appears among the event's email participants as a
     * non-sender.
     */
    public final boolean isMailReceiver() {
        String curMail = getCurrentMailAddress();
        if (TextUtils.isEmpty(curMail)) {
            return false;
        }
        if (mOccurrence != null && mOccurrence.event != null && mOccurrence.event.sourceInfo != null && mOccurrence.event.sourceInfo.emails != null) {
            for (CalendarCgi.ScheduleSourceInfo.EmailParam mail : mOccurrence.event.sourceInfo.emails) {
                if (!mail.isSender && !WwUtil.isEmptyBytes(mail.email) && TextUtils.equals(StringUtil2.bytesToString(mail.email), curMail)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isFromEmailShare() {
        return mParams != null && mParams.isFromEmailShare;
    }

    /**
     * A receiver sees the reply bar only when MailReplyChecker allows replying to this occurrence.
     */
    public final boolean showApplyForMail() {
        if (!isMailReceiver()) {
            return false;
        }
        Logger5.info(TAG, "showShowApplyLayoutForMail", "MailReceiver");
        return isMailApplyEnabled();
    }

    /**
     * Checked in order: email share, deleted, system event, current user is the mail sender,
     * meeting sync (type 1), webinar sync (type 15). Owner-type books also need the user as
     * attendee, in their own book or a corp or SaaS book. Shared-calendar occurrences then depend
     * on the mail receiver check; everything else shows the bar.
     */
    public final boolean shouldShowApplyLayout() {
        if (isFromEmailShare()) {
            Logger5.info(TAG, "shouldShowApplyLayout", "isFromEmailShare");
            return false;
        }
        if (isEventDeleted()) {
            Logger5.info(TAG, "shouldShowApplyLayout", "EventDeleted");
            return false;
        }
        if (isSystemCalEvent) {
            Logger5.info(TAG, "shouldShowApplyLayout", "SystemCalEvent");
            return false;
        }
        if (isSharedCalendarOrOccurrence()) {
            Logger5.info(TAG, "shouldShowApplyLayout", "EmailCreator");
            return false;
        }
        if (isSyncFromMeeting()) {
            Logger5.info(TAG, "shouldShowApplyLayout", "SyncFromMeeting");
            return false;
        }
        if (isSyncFromWebinar()) {
            Logger5.info(TAG, "shouldShowApplyLayout", "isSyncFromWebinar");
            return false;
        }
        if (isCalBookAvailable()) {
            if (!CalEventHelper.INSTANCE.isAttendee(mEvent)) {
                Logger5.info(TAG, "shouldShowApplyLayout", "FromWeWork", "isEventAttendance");
                return false;
            }
            if (!isCalendarBookSelf() && !CalendarBookManager.helper.isInCorpOrSaas(mCalendarBook)) {
                Logger5.info(TAG, "shouldShowApplyLayout", "FromWeWork", "isCalendarBookCreator() && !CalendarBookManager.Companion.isTeamCalendarBook(mCalendarBook)");
                return false;
            }
        }
        if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            Logger5.info(TAG, "shouldShowApplyLayout", "FromMail");
            return showApplyForMail();
        }
        Logger5.info(TAG, "shouldShowApplyLayout", "isFromEmailShare");
        return true;
    }

    /**
     * Decides whether the delete item appears. Shared occurrences and system events always have
     * it, and email shares and email-sourced events never do. In corp or SaaS books, organizers
     * and attendees have it unless the event is read-only. Elsewhere, writable participation,
     * deletable organizer or non-shared attendee events, writable shared books or the user's own
     * book qualify.
     */
    public final boolean shouldShowMoreOptions() {
        if (isFromEmailShare()) {
            return false;
        }
        if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            return true;
        }
        if (isSystemCalEvent) {
            return true;
        }
        if (isEmailSourced()) {
            return false;
        }
        if (CalendarBookManager.helper.isInCorpOrSaas(mCalendarBook)) {
            if (CalEventHelper.INSTANCE.isOrganizer(mEvent) || CalEventHelper.INSTANCE.isAttendee(mEvent)) {
                if (isEventReadOnly()) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
        if ((CalEventHelper.INSTANCE.isOrganizer(mEvent) || CalEventHelper.INSTANCE.isAttendee(mEvent)) && !isEventReadOnly()) {
            return true;
        }

        if (CalEventHelper.INSTANCE.isOrganizer(mEvent) && CalendarChecks.Companion.isDeletable(mEvent)) {
            return true;
        }
        if (mCalendarBook != null && !CalendarDetailKt2Kt.isShareCalendar(mCalendarBook.getDetail()) && CalEventHelper.INSTANCE.isAttendee(mEvent)
                && CalendarChecks.Companion.isDeletable(mEvent)) {
            return true;
        }
        if (!isEventReadOnly()) {
            if (mCalendarBook != null && CalendarDetailKt2Kt.isShareCalendar(mCalendarBook.getDetail()) && CalendarBookManager.isWritable(mCalendarBook)) {
                return true;
            }

            if (isCalendarBookSelf()) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Decides the Edit item. Meeting type 1 and email shares never show it, and system events
     * always do. Shared occurrences need flag 8192 clear and an editable mail book. Email-sourced
     * and read-only events are excluded, and organizers may edit. Other users need a writable
     * book, a known creator, and are not in their own book as attendee. Creator-only books
     * restrict editing to the book creator.
     */
    public final boolean shouldShowEditOption() {
        if (isMeetingTypeTx()) {
            return false;
        }
        if (isFromEmailShare()) {
            return false;
        }
        if (isSystemCalEvent) {
            return true;
        }
        if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            if (WwUtil.hasFlag(mEvent.flag, 8192L)){
                return false;
            }
            if (CalendarBookManager.isMailBookEditable(mCalendarBook)) {
                return true;
            }
            return false;
        }
        if (isEmailSourced()) {
            return false;
        }
        if (isEventReadOnly()) {
            return false;
        }
        if (CalEventHelper.INSTANCE.isOrganizer(mEvent)) {
            return true;
        }
        if (mCalendarBook == null || mCalendarBook.getDetail() == null) {
            return false;
        }
        if (CalendarBookManager.isWritable(mCalendarBook)) {
            if (ScheduleLogger.INSTANCE.getEffectiveCreateVid(mEvent) == 0L) {
                return false;
            }
            if (mCalendarBook.getDetail().createVid == AccountHolder.get().getVid() && CalEventHelper.INSTANCE.isAttendee(mEvent)) {
                return false;
            }
            return !CalendarBookManager.isCreatorOnlyEdit(mCalendarBook.getDetail())
                    || ScheduleLogger.INSTANCE.getEffectiveCreateVid(mEvent) == mCalendarBook.getDetail().createVid;
        }
        // the result is not used; the option stays hidden here
        CalEventHelper.INSTANCE.isCreatedBy(mCalendarBook.getDetail().createVid, mEvent);
        return false;
    }

    /**
     * System events never show share. Shared occurrences and email shares always show it.
     * Otherwise it is hidden only for read-only shared books.
     */
    public final boolean shouldShowSmallShare() {
        if (isSystemCalEvent) {
            return false;
        }
        if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence) || isFromEmailShare()) {
            return true;
        }
        return !CalendarBookManager.isSharedReadOnly(mCalendarBook);
    }

    public final void showAcceptChooser() {
        if (AttendeeStatusHelper.showStatusPicker(this, mEvent, isCalBookAvailable(), StringResources.accept_repeat_title,
                StringResources.accept_repeat_all, StringResources.accept_repeat_this, (id, type) -> onAcceptWithOp(id, type))) {
            return;
        }
        ArrayList<SingleSelectItem> mOthers = new ArrayList<>();
        SingleSelectItem item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(StringResources.accept_all_occurrences));
        mOthers.add(item);
        item = new SingleSelectItem();
        item.setmTitle(WwUtil.getString(StringResources.accept_this_occurrence));
        mOthers.add(item);
        DialogInterface.OnClickListener negativeBtnListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        // Row 0 replies for all occurrences with status 3. Row 1 replies for this
                        // occurrence with status 2. Another index keeps the previous fields.
                        int checkedId = DialogUtil.getCheckedIndex();

                        if (checkedId == 0) {
                            mScheduleOPModule = 1;
                            mReplyStatus = 3;
                        } else if (checkedId == 1) {
                            mScheduleOPModule = 2;
                            mReplyStatus = 2;
                        }
                        sendReplyNow();
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialog.dismiss();
                        break;
                    }
                }
            }
        };

        AdapterView.OnItemClickListener choiceListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RadioButton radioButton = (RadioButton) view.findViewById(ViewIds.radio_button);
                if (radioButton != null) {
                    radioButton.setChecked(!radioButton.isChecked());
                    DialogUtil.setCheckedIndex(position);
                }
            }
        };

        DialogUtil.showSingleChoice(this, WwUtil.getString(StringResources.repeat_event_choice_title), mOthers, 0, WwUtil.getString(StringResources.confirm), WwUtil.getString(StringResources
                .cancel), negativeBtnListener, choiceListener, null,true);
    }

    /**
     * The share panel gets the book-owner flag only for owner-type books that are not a special
     * calendar or event. Nothing opens without an event.
     */
    public final void openSharePanel() {
        SS.report(79503251, "dj_rcxq_djzf", 1);

        ShareHelper shareHelper = new ShareHelper(this, mOccurrence);
        if (mOccurrence != null && mOccurrence.event != null) {
            shareHelper.share(CalendarBookManager.helper.isOwnerType(mCalendarBook) && !isSpecialCalendarSource());
        }
    }

    /**
     * Redraw without the reload flag.
     */
    public final void refreshEventViews() {
        refreshViews(false);
    }

    /**
     * On success, replaces the event, adjusts its time to the current start, and updates the
     * static occurrence. When the params ask for it, it also copies the event and its index times
     * into mOccurrence. The enter report is sent once. The views are redrawn now and again after
     * attendees resolve, even when the fetch failed.
     */
    private void onFetchLatestEvent(final boolean isSuccess, int errCode, byte[] rspData) {
        Logger5.info(TAG, "fetchLatestEvent onResult errorCode", errCode, "data size", WwUtil.byteLength(rspData));
        if (errCode == 0 && rspData != null) {
            try {
                mEvent = CalendarCgi.ScheduleDetail.parseFrom(rspData);
                CalEventHelper.INSTANCE.adjustEventTime(mEvent, getEventStartTimeMillis());
                if (sOccurrence != null) {
                    sOccurrence.event = mEvent;
                }
                Logger5.info(TAG, "fetchLatestEvent onResult starttime", mEvent.idxinfo.starttime, "endtime", mEvent.idxinfo.endtime);
                if (mParams != null && mParams.needUpdateOccurence) {
                    if (mEvent != null) {
                        mOccurrence.event = mEvent;
                        mOccurrence.starttime = mEvent.idxinfo.starttime;
                        mOccurrence.endtime = mEvent.idxinfo.endtime;
                    }
                }
                reportEnterEvent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        loadAttendance(() -> refreshViews(isSuccess));
        refreshViews(isSuccess);
    }

    /**
     * Requires both occurrence and event, otherwise nothing happens. The book reload is
     * asynchronous, so refreshAllViews first draws with the current book; the book callbacks
     * redraw their parts later.
     */
    public final void refreshViews(final boolean isSuccess) {
        if (mOccurrence != null && mEvent != null) {
            if (isSuccess) {
                reloadCalendarBook();
            } else {
                loadCalendarBook();
            }
            refreshAllViews();
        }
    }

    /**
     * Gives the occurrence a book built from the current type and source id when it has none, so
     * loadByOccurrence can find it.
     */
    public final void reloadCalendarBook() {
        if (mOccurrence.calendarBook == null) {
            mOccurrence.calendarBook = new WwCalendar.CalCalendarBook();
            WwCalendar.CalCalendarBook calendarBook = mOccurrence.calendarBook;
            calendarBook.type = mCalendarBookFromType;
            calendarBook.id = StringUtil2.stringToBytes(getCalendarSourceId());
        }
        CalendarBookManager.helper.loadByOccurrence(mOccurrence, book -> onCalendarBookLoaded(book));
    }

    /**
     * Only for a non-zero source type. Type 1 and type 10 show their own labels; type 10 links to
     * the living room. Email-sourced events show the mail label. Organizer events of type 2 or 7
     * get the chat or meeting source block, and type 8 shows a disabled system-calendar label.
     * Mail sources show an arrow and a link only when the mail plugin is open and the user takes
     * part.
     */
    public final void refreshEventFromView() {
        if (mEvent.sourceInfo != null && mEvent.sourceInfo.sourceType != 0) {
            Logger5.info(TAG, "setEventFromTv: ", mEvent.sourceInfo.sourceType);
            if (mEvent.sourceInfo.sourceType == 1) {
                mEventFromItemView.setText(WwUtil.getString(StringResources.from_meeting));
                try {
                    mEventFromLayout.setVisibility(View.VISIBLE);
                    mEventFromItemImg.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mEvent.sourceInfo.sourceType == 10) {
                mEventFromItemView.setText(WwUtil.getString(StringResources.from_living));
                try {
                    CalendarCgi.ScheduleSourceInfo.LivingParam living = mEvent.sourceInfo.living;
                    mEventFromLayout.setVisibility(View.VISIBLE);
                    mEventFromLayout.setOnClickListener(v -> jumpToLiving(living, v));
                } catch (Exception e) {
                    Logger5.warn(TAG, e);
                }
            } else if (isEmailSourced()) {
                mEventFromItemView.setText(WwUtil.getString(StringResources.from_mail));
                mEventFromItemImg.setVisibility(View.GONE);
                mEventFromLayout.setVisibility(View.VISIBLE);
            } else if (CalEventHelper.INSTANCE.isOrganizer(mEvent) && (mEvent.sourceInfo.sourceType == 2 ||
                    mEvent.sourceInfo.sourceType == 7)) {
                new CalEventFromBlock(mEventFromLayout, mEventFromItemView, chatMeetingLayout).bindSource(this, mEvent, converstaionRemoteId);
            } else if (mEvent.sourceInfo.sourceType == 8) {
                mEventFromLayout.setVisibility(View.VISIBLE);
                mEventFromItemView.setEnabled(false);
                mEventFromItemImg.setVisibility(View.GONE);
                mEventFromItemView.setVisibility(View.VISIBLE);
                mEventFromItemView.setText(WwUtil.getString(StringResources.from_system_calendar));
            } else if (CalEventHelper.INSTANCE.isFromMailSource(mEvent)) {
                mEventFromLayout.setVisibility(View.VISIBLE);
                mEventFromItemView.setText(WwUtil.getString(StringResources.from_mail));
                boolean isShowIcon = MailPluginManager.get().isMailPluginOpen() && (CalEventHelper.INSTANCE.isOrganizer(mEvent) || CalEventHelper.INSTANCE.isAttendee(mEvent));
                mEventFromItemImg.setVisibility(isShowIcon ? View.VISIBLE : View.INVISIBLE);
                if (isShowIcon) {
                    SS.report(79503251, "cal_detail_withemail", 1);
                    mEventFromLayout.setOnClickListener(this::onEmailFromClick);
                }
            }
        }
    }

    /**
     * Reports the role once per page: 1 for organizer, 2 for attendee, 3 for others.
     */
    public final void reportEnterEvent() {
        if (hasReported) {
            return;
        }
        if (mEvent == null) {
            return;
        }
        if (CalEventHelper.INSTANCE.isOrganizer(mEvent)) {
            SS.report(79503251, "cal_detail_enter", 1);
        } else if (CalEventHelper.INSTANCE.isAttendee(mEvent)) {
            SS.report(79503251, "cal_detail_enter", 2);
        } else {
            SS.report(79503251, "cal_detail_enter", 3);
        }
        hasReported = true;
    }

    /**
     * Hidden first and shown once a non-empty creator name arrives. A resolved user makes the row
     * clickable and opens the contact detail with the schedule id attached.
     */
    public final void refreshCreatorInfo() {
        mCreatorInfoLayout.setBottomDividerPadding(WwUtil.dip2px(15.0F));
        mCreatorInfoLayout.setVisibility(View.GONE);
        mCreatorDetailArrow.setVisibility(View.GONE);
        if (!shouldShowCreatorInfo(getAttendeeCount())) {
            return;
        }
        CalEventHelper.INSTANCE.resolveCreatorName(0L, mEvent, new UserSessionListener() {
            @Override
            public void onNameLoaded(@NotNull String creatorName, @Nullable User user) {
                if (!TextUtils.isEmpty(creatorName)) {
                    mCreatorInfoLayout.setVisibility(View.VISIBLE);
                    mEventCreatorPhotoView.setText(creatorName);
                    creatorTxt.setText(creatorName);
                }

                if (user != null) {
                    mCreatorInfoLayout.setClickable(true);
                    mCreatorInfoLayout.setOnClickListener(v -> openContactDetail(user, v));
                    mCreatorDetailArrow.setVisibility(View.VISIBLE);
                } else {
                    mCreatorDetailArrow.setVisibility(View.GONE);
                    mCreatorInfoLayout.setClickable(false);
                }
            }

            @Override
            public void onUrlLoaded(@NotNull String creatorUrl) {
                mEventCreatorPhotoView.setHeadUrl(creatorUrl);
            }

            private void openContactDetail(User user, View btn) {
                Contact.OperateExtraParam extraParam = new Contact.OperateExtraParam();
                extraParam.scheduleid = mEvent.scheduleId;
                ContactDetailActivity_Params params = new ContactDetailActivity_Params();
                params.fromPage = 2;
                params.operateExtraParam = extraParam;
                FriendAddType friendAddType = new FriendAddType(173);
                Intent intent = ContactItemFactory.get().obtainIntent_ContactDetailActivity(CalendarEventDetailActivity.this,
                        user, params, ContactService2.get().getUserSceneType(user), friendAddType, null, false);
                if (intent != null) {
                    WwUtil.startActivity(CalendarEventDetailActivity.this, intent);
                }
            }
        });
    }

    /**
     * True only when the linked meeting has meetingType 1. Edit is then hidden.
     */
    public final boolean isMeetingTypeTx() {
        boolean isTx = false;
        if ((mOccurrence != null) && (mOccurrence.event != null) && (mOccurrence.event.sourceInfo != null) &&
                (mOccurrence.event.sourceInfo.txmeeting != null)) {
            isTx = (mOccurrence.event.sourceInfo.txmeeting.meetingType == 1);
        }
        return isTx;
    }

    public final boolean isSpecialCalendarSource() {
        return CalendarBookManager.isSpecialEvent(mEvent) || CalendarBookManager.isSpecialCalendar(mCalendarBook);
    }

    /**
     * A non-empty room password blocks the join bar in refreshButtonBar.
     */
    public final boolean hasTxMeetingPassword() {
        if (mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.txmeeting != null && mEvent.sourceInfo
                .txmeeting.opt != null && mEvent.sourceInfo.txmeeting.opt.roomPassword != null) {
            return !mEvent.sourceInfo.txmeeting.opt.roomPassword.isEmpty();
        }
        return false;
    }

    /**
     * Resolved attendees first, then email participants, then the raw attendee array. So before
     * attendance loads, the count comes from the event itself.
     */
    public final int getAttendeeCount() {
        if (!WwUtil.isEmptyList(mAttendanceList)) {
            return mAttendanceList.size();
        }
        if (!WwUtil.isEmptyList(mEmailAttendanceList)) {
            return mEmailAttendanceList.size();
        }
        return mEvent != null ? WwUtil.arraySize(mEvent.attendees) : 0;
    }

    /**
     * Reject callback from the status picker. It sends through sendRejectReply, so success closes
     * the page.
     */
    private void handleAcceptReply(int id, int type) {
        mScheduleOPModule = type;
        mReplyStatus = id;
        sendRejectReply();
    }

    /**
     * Undecided callback from the status picker. It stores status and scope, then sends and
     * refetches.
     */
    private void replyAndRefresh(int id, int type) {
        mScheduleOPModule = type;
        mReplyStatus = id;
        sendReplyNow();
    }

    /**
     * Mutates state. The event's source id becomes the book's calendar id, and the occurrence
     * takes the event and its index times; an email share also gets a type 3 book. The result
     * becomes mOccurrence, so a missing occurrence is created here.
     */
    public final WwCalendar.CalOccurrence buildOccurrenceForRequest() {
        WwCalendar.CalOccurrence cal = mOccurrence == null ? new WwCalendar.CalOccurrence() : mOccurrence;
        if (mCalendarBook != null) {
            mEvent.sourceId = mCalendarBook.getDetail().calId;
        }
        cal.starttime = mEvent.idxinfo.starttime;
        cal.endtime = mEvent.idxinfo.endtime;
        cal.event = mEvent;
        if (isFromEmailShare()) {
            this.mOccurrence.calendarBook = new WwCalendar.CalCalendarBook();
            this.mOccurrence.calendarBook.type = 3;
        }
        this.mOccurrence = cal;
        return cal;
    }

    /**
     * The attendee row is hidden when there are no attendees or the book is read-only. For
     * mail-related events, it is rebuilt from non-sender email participants; those then also drive
     * the chat button text and the photo row.
     */
    public final void refreshAttendeeSection() {
        chatMeetingLayout.setData(mEvent, mCalendarBook, getAttendeeCount(), isFromEmailShare(), isMeetingTypeTx());
        if (getAttendeeCount() <= 0 || CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mAttendLayout.setVisibility(View.GONE);
        } else {
            mAttendLayout.setVisibility(View.VISIBLE);
            setupChatButton(getAttendeeCount());
            refreshAttendeePhotos();
        }

        if (mEvent.sourceInfo == null || mEvent.sourceInfo.emails == null || WwUtil.isEmptyArray(mEvent.sourceInfo.emails) ||
                !(isEmailSourced() || CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence) || isFromEmailShare() || isSpecialCalendarSource())) {
            return;
        }
        mEmailAttendanceList.clear();
        for (int i = 0; i < mEvent.sourceInfo.emails.length; i++) {
            if (!mEvent.sourceInfo.emails[i].isSender) {
                mEmailAttendanceList.add(mEvent.sourceInfo.emails[i]);
            }
        }
        if (!WwUtil.isEmptyList(mEmailAttendanceList)) {
            mAttendLayout.setVisibility(View.VISIBLE);
            setupChatButton(mEmailAttendanceList.size());
            refreshEmailAttendees();
        }
    }

    /**
     * Chooses between the join bar and the reply bar. A creator counts as joinable only if the
     * event has attendees and they are not yet one of them; anyone else counts as joinable when
     * not an attendee. Joining also needs a shared event (as IEnterprise.isShowScheduleJoinBtn),
     * a non-special source, visible content and no meeting room password.
     */
    public final void refreshButtonBar() {
        boolean isAttendance = CalEventHelper.INSTANCE.isOrganizer(mEvent) ? CalEventHelper.INSTANCE.hasAttendees(mEvent) && !CalEventHelper.INSTANCE.isAttendee(mEvent) :
                !CalEventHelper.INSTANCE.isAttendee(mEvent);

        if (CalEventHelper.INSTANCE.isSharedEvent(mEvent) && isAttendance && !isSpecialCalendarSource() && !CalendarBookManager.isSharedReadOnly(mCalendarBook) && !hasTxMeetingPassword()) {
            mJoinCalEventLayout.setVisibility(View.VISIBLE);
            SS.report(79503251, "cal_detail_show_join", 1);
            mSmallShareLayout.setVisibility(View.VISIBLE);
            mDecideLayout.setVisibility(View.GONE);
            bigShareLayaout.setVisibility(View.GONE);
        } else {
            mJoinCalEventLayout.setVisibility(View.GONE);
            boolean isEventSystemShow = shouldShowApplyLayout();
            mDecideLayout.setVisibility(isEventSystemShow ? View.VISIBLE : View.GONE);
            bigShareLayaout.setVisibility(View.GONE);
            mSmallShareLayout.setVisibility(View.GONE);
            if (shouldShowSmallShare()) {
                if (isEventSystemShow) {
                    mSmallShareLayout.setVisibility(View.VISIBLE);
                } else {
                    bigShareLayaout.setVisibility(View.VISIBLE);
                }
            }
        }

        // The shown status is recomputed only while the reply bar is visible. The email status is
        // read first, then the attendance status overrides it when found.
        if (mDecideLayout.getVisibility() == View.VISIBLE) {
            updateReplyStatusFromEmail();
            updateReplyStatusFromAttendance();
            refreshDecideStatus();
        }
        // The bottom bar is shown when any of its four parts is visible.
        if (ViewUtil.isVisible(bigShareLayaout) || ViewUtil.isVisible(mDecideLayout) ||
                ViewUtil.isVisible(mSmallShareLayout) || ViewUtil.isVisible(mJoinCalEventLayout)) {
            ViewUtil.show(mBottomOptionLayout);
        } else {
            ViewUtil.hide(mBottomOptionLayout);
        }
        // Listeners are set on every refresh, so they always act on the current fields.
        bigShareLayaout.setOnClickListener(this::onBigShareClick);
        mSmallShareLayout.setOnClickListener(this::onSmallShareClick);
        mJoinCalEventLayout.setOnClickListener(this::joinClick);
    }

    public final void refreshTitle() {
        if (mEvent == null) {
            return;
        }
        // Read-only shared books show a placeholder instead of the subject. Otherwise an empty
        // subject is replaced by the default text.
        if (CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mEventTitleText.setText(WwUtil.getString(StringResources.hidden_event_title));
        } else {
            mEventTitleText.setText(CalendarEmailHelper.INSTANCE.subjectOrDefault(StringUtil2.bytesToString(mEvent.subject)));
        }
        mEventTitleText.setOnLongClickListener(view -> onTitleLongClick(view));
    }

    /**
     * Offers a single copy item. Returning false leaves the long click unconsumed.
     */
    private boolean onTitleLongClick(View view) {
        DialogUtil.ItemList items = new DialogUtil.ItemList();
        items.add(WwUtil.getString(StringResources.copy), () -> copyEventTitle());
        DialogUtil.showItems(CalendarEventDetailActivity.this, null, items.getTitles(), (dialog, index) -> items.perform(index));
        return false;
    }

    /**
     * A new menu is built on each refresh. Item id 0 opens the create page as Edit, and id 2 runs
     * the delete flow. The more button turns INVISIBLE, not GONE, when neither item applies, so
     * the bar keeps its layout.
     */
    public final void refreshDropdownMenu() {
        mDropdownMenu = new DropdownMenu(this, WwUtil.dip2px(50.0F));
        mDropdownMenu.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
            int itemId = (int) id;
            if (itemId == 0) {
                openCreateCalendarPage();
            } else if (itemId == 2) {
                handleEditOrDelete();
            }
        });
        List<DropdownMenu.ItemData> items = new ArrayList<>();
        if (shouldShowEditOption()) {
            items.add(new DropdownMenu.ItemData(0, WwUtil.getString(StringResources.edit), 0));
        }
        if (shouldShowMoreOptions()) {
            items.add(new DropdownMenu.ItemData(0, WwUtil.getString(StringResources.delete_event), 2));
        }
        mTopBarView.getButton(8).setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mDropdownMenu.setItems(items);
    }

    /**
     * Label is "name email" when both are present, or whichever one exists. Blank labels are
     * skipped. A 60-character label becomes its first 55 characters plus "...". The sender's
     * status is also copied to the creator photo. The count uses the whole list, not only the
     * photos shown.
     */
    public final void refreshEmailAttendees() {
        mAttendeesPhotoLayout.removeAllViews();
        for (CalendarCgi.ScheduleSourceInfo.EmailParam mail : mEmailAttendanceList) {
            if (mAttendeesPhotoLayout.getChildCount() >= ATTENDEE_MAX_PHOTO_COUNT) {
                break;
            }
            String string = "";
            if (!WwUtil.isEmptyBytes(mail.name) && !WwUtil.isEmptyBytes(mail.email)) {
                string = WwUtil.formatString(StringResources.name_with_email, StringUtil2.bytesToString(mail.name), StringUtil2.bytesToString(mail.email));
            } else if (!WwUtil.isEmptyBytes(mail.name)) {
                string = StringUtil2.bytesToString(mail.name);
            } else if (!WwUtil.isEmptyBytes(mail.email)) {
                string = StringUtil2.bytesToString(mail.email);
            }
            if (StringUtil2.isBlank(string)) {
                continue;
            }
            if (string.length() > DISPLAY_EMAIL_LENGTH_LIMIT) {
                string = TextUtils.substring(string, 0, DISPLAY_EMAIL_LENGTH_LIMIT).concat("...");
            }
            CalEventDetailUserPhotoView photoView = new CalEventDetailUserPhotoView(this);
            photoView.setText(string);
            photoView.setStatus(mail.status, mOccurrence);
            if (mail.isSender) {
                mEventCreatorPhotoView.setStatus(mail.status, mOccurrence);
            }
            mAttendeesPhotoLayout.addView(photoView);
        }
        updateAttendeeCountText(mEmailAttendanceList.size());
        trimAttendeePhotoRow();
    }

    /**
     * Clears and rebuilds the status array and attendee list. Users are keyed by vid; email-only
     * attendees get an email entry with a hash key. The sorted result is filled in asynchronously
     * once users resolve. With no attendees, the callback runs at once with empty lists.
     */
    public final void loadAttendance(OnLoadedCallback c) {
        AttendeeStatusHelper.refreshAttendeeStatus(mOccurrence);
        mAttendanceStatusArray.clear();
        mAttendanceList.clear();
        if (mEvent == null || mEvent.attendees == null || mEvent.attendees.length <= 0) {
            mAttendanceList = new ArrayList<>();
            mAttendanceStatusArray = new LongSparseArray<>();
            if (c != null) {
                c.onLoaded();
            }
            return;
        }
        // Sized for every attendee, but only vid entries are written, so slots left for email-only
        // attendees stay 0 at the end.
        long[] userIds = new long[mEvent.attendees.length];
        int index = 0;
        List<ScheduleAttendance> attendeesList = new ArrayList<>();
        for (CalendarCgi.Attendees at : mEvent.attendees) {
            // A vid above zero, or no email at all, counts as a user entry; its status is keyed by
            // vid.
            if (at.vid > 0 || WwUtil.isEmptyBytes(at.email)) {
                userIds[index] = at.vid;
                mAttendanceStatusArray.put(at.vid, AttendeeStatusHelper.getAttendeeStatus(at));
                index++;
                continue;
            }
            attendeesList.add(new ScheduleAttendance(at, null, at.name, StringUtil2.bytesToString(at.email)));
            // email-only attendees are keyed by the hash of their address
            long hashcode = Arrays.hashCode(at.email);
            // Temporarily sets the vid to the hash so the sorter can find the status. The loop
            // after sorting puts it back to 0.
            at.vid = hashcode;
            mAttendanceStatusArray.put(hashcode, mOccurrence != null ? ServerCalendarManager.Companion.transformStatus(mOccurrence.starttime, at) : at.status);
        }
        attendStartTime = System.currentTimeMillis();
        List sortedAttendees = AttendeeSorter.Companion.sortAttendees(Arrays.asList(mEvent.attendees), mAttendanceStatusArray);
        for (ScheduleAttendance emailOnly : attendeesList) {
            emailOnly.getAttendee().vid = 0L;
        }
        HashMap<Long, User> userMap = new HashMap<>();
        ConversationManager.get().getUsersFromCachePreferred(userIds, new Callback2<User[], Boolean>() {
            @Override
            public void onResult(User[] users, Boolean isAllValid) {
                for (User u : users) {
                    // Users are mapped by remote id. An attendee whose user did not resolve gets
                    // an entry with a null user.
                    userMap.put(u.getRemoteId(), u);
                }
                for (CalendarCgi.Attendees at : (List<CalendarCgi.Attendees>) sortedAttendees) {
                    if (at.vid > 0 || WwUtil.isEmptyBytes(at.email)) {
                        mAttendanceList.add(new ScheduleAttendance(null, userMap.get(at.vid), null, null));
                    } else {
                        at.vid = 0L;
                        mAttendanceList.add(new ScheduleAttendance(at, null, at.name, StringUtil2.bytesToString(at.email)));
                    }
                }
                if (c != null) {
                    c.onLoaded();
                }
            }
        });
    }

    /**
     * Draws up to five photos. Users show their avatar with the status by remote id. Email entries
     * show their label with the status by email hash. A missing status becomes 0. The creator's
     * status is also copied to the creator photo.
     */
    public final void refreshAttendeePhotos() {
        mAttendeesPhotoLayout.removeAllViews();
        for (ScheduleAttendance attendance : mAttendanceList) {
            if (mAttendeesPhotoLayout.getChildCount() >= ATTENDEE_MAX_PHOTO_COUNT) {
                break;
            }
            User user = attendance.getUser();
            CalEventDetailUserPhotoView photoView = new CalEventDetailUserPhotoView(this);
            Integer status = null;
            if (mAttendanceStatusArray != null && user != null) {
                photoView.setHeadUrl(user.getHeadUrl());
                status = mAttendanceStatusArray.get(user.getRemoteId());
            } else if (attendance.getEmail() != null) {
                photoView.setText(attendance.getName() != null && attendance.getEmail() != null ? WwUtil.formatString(StringResources.name_with_email, attendance.getName(),
                        attendance.getEmail()) : attendance.getName() != null ? attendance.getName() : attendance.getEmail());
                if (attendance.getAttendee() != null) {
                    status = mAttendanceStatusArray.get(Arrays.hashCode(attendance.getAttendee().email));
                }
            }
            if (status == null) {
                status = 0;
            }
            photoView.setStatus(status, mOccurrence);
            if (user != null && user.getRemoteId() == ScheduleLogger.INSTANCE.getEffectiveCreateVid(mEvent)) {
                mEventCreatorPhotoView.setStatus(status, mOccurrence);
            }
            mAttendeesPhotoLayout.addView(photoView);
        }
        updateAttendeeCountText(mAttendanceList.size());
        trimAttendeePhotoRow();
    }

    /**
     * Shows the "more" text when there are more attendees than photos, for example 8 attendees
     * with 5 photos. A count of 0 or less hides the text.
     */
    public final void updateAttendeeCountText(int size) {
        if (size <= 0) {
            mAttendanceNumTextView.setVisibility(View.GONE);
            return;
        }
        mAttendanceNumTextView.setVisibility(View.VISIBLE);
        Logger5.info(TAG, "setAttendNum", size, mAttendeesPhotoLayout.getChildCount());
        if (size > mAttendeesPhotoLayout.getChildCount()) {
            mAttendanceNumTextView.setText(WwUtil.formatString(StringResources.attendee_count_more, size));
        } else {
            mAttendanceNumTextView.setText(WwUtil.formatString(StringResources.attendee_count, size));
        }
    }

    /**
     * Measures the row at full screen width and removes photos from the end until the count text
     * ends at or before the arrow's left edge. Each removal is followed by a new measure. An empty
     * photo row ends the loop.
     */
    public final void trimAttendeePhotoRow() {
        RelativeLayout parent = mAttendLayout;
        if (parent == null) {
            return;
        }
        View checker = parent.findViewById(ViewIds.attend_arrow);
        View ruler = parent.findViewById(ViewIds.attendance_num);
        if (checker == null || ruler == null) {
            return;
        }
        // drop photos from the end until the count text no longer overlaps the arrow
        while (mAttendeesPhotoLayout.getChildCount() > 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(WwUtil.getScreenWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(WwUtil.getScreenHeight(),View.MeasureSpec.AT_MOST);
            parent.measure(widthSpec, heightSpec);
            parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            if (ruler.getRight() <= checker.getLeft()) {
                break;
            }
            mAttendeesPhotoLayout.removeViewAt(mAttendeesPhotoLayout.getChildCount() - 1);
        }
    }

    public final void refreshItemView() {
        Logger5.info(TAG, "setItemView: " + CalendarBookManager.isSharedReadOnly(mCalendarBook));
        // A new manager binds both meeting views on every refresh with the current event, book and
        // operation helper.
        CalEventMeetingManager calEventMeetingManager = new CalEventMeetingManager((CalEventWeMeetingView)findViewById(ViewIds.we_meeting_view), (CalEventTencentMeetingView)findViewById(ViewIds.tencent_meeting_view));
        calEventMeetingManager.bindDetail(mEvent, mCalendarBook, isSystemCalEvent, isFromEmailShare(), buildOperateHelper());
    }

    /**
     * Takes a snapshot of the current fields, so build a new helper after the event or book
     * changes.
     */
    public final CalEventManager buildOperateHelper() {
        return new CalEventManager(mEvent, mOccurrence, CalendarEventDetailActivity.this, mCalendarBook, isFromEmailShare());
    }

    /**
     * Visible for a non-empty location outside read-only shared books. It sets the flag that
     * adjustMeetingTitleWidth reads.
     */
    public final void refreshLocationView() {
        if (mEvent.location != null &&
                mEvent.location.length > 0 && !CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mAddressView.setVisibility(View.VISIBLE);
            mMeetingAddrWrap.setVisibility(View.VISIBLE);
            mAddressView.setText(StringUtil2.bytesToString(mEvent.location));
            hasMeetingRoom = true;
        } else {
            mMeetingAddrWrap.setVisibility(View.GONE);
            mAddressView.setVisibility(View.GONE);
            hasMeetingRoom = false;
        }
    }

    /**
     * The remark row follows plain content; refreshRichContent separately decides the editor's own
     * visibility.
     */
    public final void refreshRemarkLayout() {
        if (mEvent.content != null && mEvent.content.length > 0 &&
                !CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mRemarkInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mRemarkInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all three options to clickable with the default colour and icons, then highlights
     * only the current status and makes it unclickable. A status that maps to none of the three
     * leaves all of them at the default.
     */
    public final void refreshDecideStatus() {
        Logger5.info(TAG, "setAttendanceStatusLayout: "
                + "isEventCreator(): " + CalEventHelper.INSTANCE.isOrganizer(mEvent)
                + " isEventAttendance(): " + CalEventHelper.INSTANCE.isAttendee(mEvent)
                + " isEventDeleted(): " + isEventDeleted());
        mAcceptTextView.setClickable(true);
        mUndeterminedTextView.setClickable(true);
        mRejectTextView.setClickable(true);
        int defaultColor = WwUtil.getColor(ColorResources.decide_default);
        mRejectTextView.setTextColor(defaultColor);
        mAcceptTextView.setTextColor(defaultColor);
        mUndeterminedTextView.setTextColor(defaultColor);
        Drawable drawable1 = WwUtil.getTintedDrawable(TabIconRes.ic_undecided, defaultColor);
        Drawable drawable2 = WwUtil.getTintedDrawable(TabIconRes.ic_accept, defaultColor);

        Drawable drawable3 = WwUtil.getTintedDrawable(TabIconRes.ic_reject, defaultColor);

        mRejectTextView.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null ,null);
        mAcceptTextView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null ,null);
        mUndeterminedTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null ,null);

        DecideStatus status = CalEventHelper.toDecideStatus(mReplyStatus);
        if (status == DecideStatus.ACCEPT) {
            mAcceptTextView.setText(WwUtil.getString(StringResources.accepted));
            mAcceptTextView.setClickable(false);
            mRejectTextView.setText(WwUtil.getString(StringResources.reject));
            mAcceptTextView.setCompoundDrawablesWithIntrinsicBounds(TabIconRes.ic_accept_checked, 0, 0 ,0);
            mUndeterminedTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null ,null);
            mAcceptTextView.setTextColor(WwUtil.getColor(ColorResources.decide_accept));
            mRejectTextView.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null ,null);
        } else if (status == DecideStatus.REFUSE) {
            mRejectTextView.setText(WwUtil.getString(StringResources.rejected));
            mRejectTextView.setClickable(false);
            mAcceptTextView.setText(WwUtil.getString(StringResources.accept));
            mRejectTextView.setTextColor(WwUtil.getColor(ColorResources.decide_reject));
            mRejectTextView.setCompoundDrawablesWithIntrinsicBounds(TabIconRes.ic_reject_checked, 0, 0 ,0);
            mAcceptTextView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null ,null);
            mUndeterminedTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null ,null);

        } else if (status == DecideStatus.UNDECIDE) {
            mAcceptTextView.setText(WwUtil.getString(StringResources.accept));
            mRejectTextView.setText(WwUtil.getString(StringResources.reject));
            mUndeterminedTextView.setTextColor(WwUtil.getColor(ColorResources.decide_undecided));
            mUndeterminedTextView.setCompoundDrawablesWithIntrinsicBounds(TabIconRes.ic_undecided_checked, 0, 0 ,0);
            mRejectTextView.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null ,null);
            mAcceptTextView.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null ,null);
            mUndeterminedTextView.setClickable(false);
        }

    }

    public final void refreshRepeatInfo() {
        // Needs flag bit 8 and repeat info, and is hidden for read-only shared books. The text is
        // built from the repeat info and the index start.
        if (WwUtil.hasFlag(mEvent.flag, 8L)
                && mEvent.extrainfo != null && mEvent.extrainfo.repeatinfo != null
                && !CalendarBookManager.isSharedReadOnly(mCalendarBook)) {
            mEventRepeatTypeTextView.setVisibility(View.VISIBLE );
            mEventRepeatTypeTextView.setText(RemindTextFormatter.formatRepeatInfo(mEvent.extrainfo.repeatinfo, mEvent.idxinfo.starttime, false, false));
        } else {
            mEventRepeatTypeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Waits for the editor page. Owner-type books with rich content get HTML, other events with
     * plain content get text, and the editor is hidden when there is neither. Before onPageInited
     * nothing happens, and that callback calls this method again.
     */
    public final void refreshRichContent() {
        if(richEditorHasInit
                && mEvent !=null && mEvent.richContent.length > 0 && CalendarBookManager.helper.isOwnerType(mCalendarBook)){
            mEventRemarkTextView.setVisibility(View.VISIBLE);
            mEventRemarkTextView.setHtml(StringUtil2.bytesToString(mEvent.richContent));
            richEditorHasSetContent = true;
        } else if(richEditorHasInit &&
                mEvent != null &&mEvent.content.length > 0) {
            richEditorHasSetContent = true;
            mEventRemarkTextView.setVisibility(View.VISIBLE);
            mEventRemarkTextView.setText(StringUtil2.bytesToString(mEvent.content));
        } else if (richEditorHasInit){
            mEventRemarkTextView.setVisibility(View.GONE);
        }
        Logger5.debug(TAG, "setRichHtmlData");
    }

    /**
     * The shared divider shows when the remark or attachment row is visible.
     */
    public final void adjustRemarkDivider() {
        ViewGroupLayoutHelper.setDividerPaddings(WwUtil.dip2px(15.0F), mRemarkInfoLayout,
                mAttachmentLayout);
        ViewUtil.setVisible(mAttachRemarkDivider, ViewUtil.isVisible(mRemarkInfoLayout)
                || ViewUtil.isVisible(mAttachmentLayout));
    }

    /**
     * Hidden by default. It is shown only when the event has reminders, content is visible and the
     * source type is not 10. Owner-type books also need the user to own the event in a writable book (canEdit).
     */
    public final void refreshRemindInfo2() {
        mRemindInfoLayout.setVisibility(View.GONE);
        mRemindInfoLayout.setBottomDividerPadding(WwUtil.dip2px(15.0F));
        if (CalendarBookManager.helper.isOwnerType(mCalendarBook) && !CalEventHelper.INSTANCE.canEdit(mEvent
                , mCalendarBook)) {
            mRemindInfoLayout.setVisibility(View.GONE);
        } else if (mEvent.remindertime != null && mEvent.remindertime.length > 0 && !CalendarBookManager.isSharedReadOnly(mCalendarBook) && !isLivingSource()) {
            mRemindInfoLayout.setVisibility(View.VISIBLE);
            mRemindTextView.setText(RemindTextFormatter.formatRemind(CalEventHelper.isAllDay(mEvent), isFlag4Set(), mEvent.remindertime, false, false));
        }
    }

    /**
     * Source type 15; hides the reply bar.
     */
    public final boolean isSyncFromWebinar() {
        return mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.sourceType == 15;
    }

    /**
     * Source type 10; hides the reminder row.
     */
    public final boolean isLivingSource() {
        return mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.sourceType == 10;
    }

    /**
     * Source type 1; hides the reply bar.
     */
    public final boolean isSyncFromMeeting() {
        return mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.sourceType == 1;
    }

    /**
     * True only for a shared-calendar occurrence whose email list names the current sender address
     * as sender. shouldShowApplyLayout uses this to hide replies from the sender.
     */
    public final boolean isSharedCalendarOrOccurrence() {
        if (!CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            return false;
        }
        if (mOccurrence.event != null && mOccurrence.event.sourceInfo != null && !WwUtil.isEmptyArray(mOccurrence.event.sourceInfo.emails)) {
            String curMail = getCurrentMailAddress();
            if (TextUtils.isEmpty(curMail)) {
                return false;
            }
            for (CalendarCgi.ScheduleSourceInfo.EmailParam mail : mOccurrence.event.sourceInfo.emails) {
                if (mail.isSender && !WwUtil.isEmptyBytes(mail.email) && TextUtils.equals(StringUtil2.bytesToString(mail.email), curMail)) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True for viewType 1 when the user is an attendee. getCalendarSourceId then takes the
     * attendee's own calendar.
     */
    public final boolean isSharedViewType() {
        return viewType == 1 &&
                CalEventHelper.INSTANCE.isAttendee(mEvent);
    }

    /**
     * Empty without an event. In the shared view, it is the calendar id of the current user's
     * attendee entry; otherwise, or when the user is not among the attendees, it is the event's
     * source id.
     */
    public String getCalendarSourceId() {
        if (mEvent == null) {
            return "";
        } else if (isSharedViewType() && mEvent != null && !WwUtil.isEmptyArray(mEvent.attendees)) {
            for (CalendarCgi.Attendees attendee : mEvent.attendees) {
                if (attendee.vid == AccountHolder.get().getVid()) {
                    return StringUtil2.bytesToString(attendee.calId);
                }
            }
        }
        return StringUtil2.bytesToString(mEvent.sourceId);
    }

    /**
     * True without an event, for owner-type books that are not writable, or when flag bit 8192 is
     * set.
     */
    public boolean isEventReadOnly() {
        if (mEvent == null) {
            return true;
        }
        if (CalendarBookManager.helper.isOwnerType(mCalendarBook) && !CalendarBookManager.isWritable(mCalendarBook)) {
            return true;
        }
        return WwUtil.hasFlag(mEvent.flag, 8192L);
    }

    /**
     * Hidden for system events, and for owner-type books that are shared read-only.
     */
    public final boolean shouldShowCreatorInfo(int size) {
        if (isSystemCalEvent) {
            return false;
        }
        return (!CalendarBookManager.helper.isOwnerType(mCalendarBook) || !CalendarBookManager.isSharedReadOnly(mCalendarBook));
    }

    /**
     * Reached from the delete item. Repeating server events first ask which occurrences to delete;
     * system events and shared occurrences go straight to confirmation.
     */
    public final void handleEditOrDelete() {
        if (CalEventHelper.INSTANCE.isRepeatEvent(mEvent) && !isSystemCalEvent && !CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence)) {
            showEditChooser();
        } else {
            confirmDeleteOrNot();
        }
    }

    /**
     * Every check of book availability is the owner-type test on the current book.
     */
    public final boolean isCalBookAvailable() {
        return CalendarBookManager.helper.isOwnerType(mCalendarBook);
    }

    /**
     * Compares schedule ids as strings. Any exception, such as a null current occurrence, counts
     * as different.
     */
    public final boolean isSameSchedule(WwCalendar.CalOccurrence occurrence, WwCalendar.CalOccurrence current) {
        try {
            return BytesCompareUtil.isEqual(BytesCompareUtil.toStr(current.event.scheduleId), BytesCompareUtil.toStr(occurrence.event.scheduleId));
        } catch (Throwable e) {
            return false;
        }
    }

    private void handleRejectResponse(View view) {
        // showStatusPicker returns true when it handled the choice. Otherwise the reject goes out
        // with status 4 and the current scope.
        if (!AttendeeStatusHelper.showStatusPicker(this, mEvent, isCalBookAvailable(), StringResources
                .reject_repeat_title, StringResources.reject_repeat_all,
                StringResources.reject_repeat_this, (id, type) -> handleAcceptReply(id, type))) {
            mReplyStatus = 4;
            sendRejectReply();
        }
    }

    private void handleUndecidedResponse(View view) {
        // Without a picker, undecided is sent as status 1 with the current scope.
        if (!AttendeeStatusHelper.showStatusPicker(this, mEvent, isCalBookAvailable(), StringResources
                .undecided_repeat_title, StringResources.undecided_repeat_all,
                StringResources.undecided_repeat_this, (whichButton, listPosition) -> replyAndRefresh(whichButton, listPosition))) {
            mReplyStatus = 1;
            sendReplyNow();
        }
    }

    /**
     * Clicks are ignored until an event has been loaded.
     */
    @Override
    public void onClick(View v) {
        if (mEvent == null) {
            return;
        }
        int id = v.getId();
        if (id == ViewIds.attend_layout) {
            jumpToAttendanceDetail();
        } else if (id == ViewIds.accept_layout) {
            onAcceptClick();
        } else if (id == ViewIds.reject_layout) {
            handleRejectResponse(v);
        } else if (id == ViewIds.undetermined_layout) {
            handleUndecidedResponse(v);
        }
    }

    /**
     * Mail-related events with email participants open the email member list. Everything else
     * opens the participant page, passing the edit permission, list mode and repeat state, with
     * the occurrence start in seconds.
     */
    public final void jumpToAttendanceDetail() {
        Logger5.info(TAG, "jumpToAttendanceDetailPage: ");
        if (mEvent.sourceInfo == null || mEvent.sourceInfo.emails == null || WwUtil.isEmptyList(mEmailAttendanceList)
                || !(isEmailSourced() || CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence) || isFromEmailShare() || isSpecialCalendarSource())) {
            Intent intent = CalendarParticipantActivity.Companion.buildIntent(this, mEvent.attendees,
                    shouldShowEditOption(), isFromEventList, CalEventHelper.INSTANCE.isSameStartTime(mOccurrence),
                    CalEventHelper.INSTANCE.isRepeatEvent(mEvent), mOccurrence);
            long startTime = 0;
            if (mOccurrence != null) {
                startTime = mOccurrence.starttime;
            }
            CalendarParticipantActivity.Companion.setStartTime(startTime);
            WwUtil.launchIntent(intent);
            return;
        }
        Intent intent = CalendarEmailMemberActivity.Companion.createIntent(this, mEvent.sourceInfo.emails);
        WwUtil.launchIntent(intent);
    }

    /**
     * The calendar list is reopened before the default back handling. The notification callback
     * then gets an empty call.
     */
    @Override
    public void onBackClick() {
        finishToTodoList();
        super.onBackClick();
        if (calendarNotificationCallback != null) {
            calendarNotificationCallback.onCallback(this, new Object[0]);
        }
    }

    /**
     * The refetch happens once after returning from the mail, because the flag is cleared first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNeedUpdateViewFromMail) {
            mNeedUpdateViewFromMail = false;
            fetchEventAndRefresh();
        }
    }

    /**
     * A new intent for the same schedule is ignored. A different occurrence replaces the displayed
     * one. A parcel that cannot be parsed leaves the page unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            CalendarEventDetailActivity_Params params = (CalendarEventDetailActivity_Params) intent.getParcelableExtra("extra_key_calendar_schedule_data");
            if (params != null && !WwUtil.isEmptyBytes(params.data)) {
                try {
                    if (isSameSchedule(WwCalendar.CalOccurrence.parseFrom(params.data), mOccurrence)) {
                        return;
                    }
                    applyParams(params);
                    refreshEventViews();
                } catch (Throwable e) {
                    // an unreadable occurrence leaves the page as it is
                }
            }
        }
    }

    /**
     * Returns mOccurrence itself, not a copy, after writing the book id, account id and type, and
     * the event's source id, into it. The result is null without an occurrence; the book data is
     * skipped without a book.
     */
    public final WwCalendar.CalOccurrence buildOccurrenceWithBook() {
        WwCalendar.CalOccurrence occurrence = this.mOccurrence;
        if (occurrence == null) {
            return null;
        }
        if (mCalendarBook != null) {
            this.mEvent.sourceId = mCalendarBook.getDetail().calId;
            WwCalendar.CalCalendarBook book = new WwCalendar.CalCalendarBook();
            book.accountId = StringUtil2.stringToBytes(mCalendarBook.getAccountId());
            book.id = mCalendarBook.getDetail().calId;
            book.type = mCalendarBook.getFromType();
            this.mOccurrence.calendarBook = book;
        }
        this.mOccurrence.event = mEvent;
        return this.mOccurrence;
    }

    /**
     * The conversation is used only when the logged-in user is one of its members. Otherwise the
     * chat button opens a conversation through CalEventManager.
     */
    public final void updateChatButton(ConversationItem2 conversationItem) {
        boolean isChatWithGroup = false;
        if (conversationItem != null  && !WwUtil.isEmpty(conversationItem.getMemberIds())) {
            long curId = AccountHolder.get().getLoginUserId();
            for (Long uid : conversationItem.getMemberIds()) {
                if (uid.equals(curId)) {
                    isChatWithGroup = true;
                    break;
                }
            }
        }

        if (isChatWithGroup) {
            if (conversationItem.isExternal()) {
                chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.chat));
            } else {
                chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.chat));
            }
            chatMeetingLayout.setChatBtnOnclick(
                    v ->  onChatWithConversation(conversationItem, v));
        } else {
                chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.chat));
                chatMeetingLayout.setChatBtnOnclick(v -> onChatWithoutConversation(v));
        }
    }

    /**
     * Does nothing when the chat button is hidden. More than one attendee makes it a group chat. A
     * linked conversation overrides this with a plain chat button, unless its room type is 1 in
     * another corp, in which case the button is hidden.
     */
    public final void setupChatButton(int size) {
        if (!chatMeetingLayout.isChatBtnVisible()) {
            return;
        }
        if (size > 1) {
            chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.group_chat));
        } else {
            chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.chat));
        }
        chatMeetingLayout.setChatBtnOnclick(v -> onChatClick(v));
        if (mEvent != null && mEvent.sourceInfo != null && mEvent.sourceInfo.convId > 0) {
            if (mEvent.sourceInfo.chatRoomParam != null && mEvent.sourceInfo.chatRoomParam.roomType == 1 &&
                    AccountHolder.get().getCorpId() != mEvent.sourceInfo.chatRoomParam.corpid) {
                chatMeetingLayout.setChatBtnVisible(false);
                return;
            }
            chatMeetingLayout.setChatBtnTxt(WwUtil.getString(StringResources.chat));
            ConversationManager.get().fetchLocalConversationByKey(new ConversationID(1,
                    mEvent.sourceInfo.convId), (errCode, conversation) -> onConversationFetched(errCode, conversation));
        }
    }

    /**
     * First tries the locally fetched conversation. If it has no members, the conversation found
     * by remote id replaces the button's binding.
     */
    private void onConversationFetched(int errCode, Conversation cons) {
        ConversationItem2 conversationItem = ConversationManager.get().getConversationItem(new ConversationID(cons));
        updateChatButton(conversationItem);
        if (conversationItem == null || WwUtil.isEmpty(conversationItem.getMemberIds())) {
            updateChatButton(ConversationManager.get().getConversationItemByRemoteId(mEvent.sourceInfo.convId));
        }
    }

    /**
     * If any attendee is in another corp and the corp forbids external friends, a notice is shown
     * instead of a group chat.
     */
    private void onChatClick(View btn) {
        SS.report(79503251, "dj_rcxq_im", 1);

        if (mEvent == null || WwUtil.isEmptyArray(mEvent.attendees)) {
            return;
        }
        boolean isShellOut = false;
        for (CalendarCgi.Attendees at : mEvent.attendees) {
            if (at != null && at.corpId != AccountHolder.get().getCorpId()) {
                isShellOut = true;
                break;
            }
        }
        if (isShellOut && !CorpManager.get().isCorpAllowOutFriend()) {
            DialogUtil.showConfirm(this, WwUtil.getString(StringResources.external_chat_forbidden), null, WwUtil.getString(StringResources.confirm), null, null);
            return;
        }

        CalEventManager mgr = buildOperateHelper();
        mgr.startGroupChat(false);
    }

    @Override
    public void onDestroy() {
        // The chat card observer is removed and the topics are unregistered. The operation
        // callback runs only when the params asked for it.
        super.onDestroy();
        removeFunViewObserver();
        WwUtil.getTopicDispatcher().unregister(this, TOPICS);

        if (isCallbackDestroy) {
            if (calendarOperationCallback != null) {
                Logger5.info(TAG, TAG, "callback destory!");
                calendarOperationCallback.onCallback(null, new Object[0]);
            }
        }
    }

    /**
     * Only observers registered under a non-empty key are removed.
     */
    public final void removeFunViewObserver() {
        if (!refreshFunViewCardData){
            return;
        }
        if (StringUtil2.isEmpty(funViewRefreshKey)) {
            return;
        }
        ChatManager.get().removeFunViewDataObserver(funViewRefreshKey);
    }

    /**
     * Message 100 carries the edited occurrence as bytes, with the book type in arg2. Index times
     * are used when arg1 is 101 or the event is a system one. The notification source id is
     * cleared so the book is looked up by the edited book's id. The event is then reloaded with
     * the reload flag.
     */
    @Override
    public void onTPFEvent(String topic, final int messageId, int arg1, int arg2,
            final Object shareObj) {
        super.onTPFEvent(topic, messageId, arg1, arg2, shareObj);
        if (TextUtils.equals(topic, "event_topic_calendar_event") && messageId == 100 && shareObj != null) {
            try {
                if(calendarOperationCallback != null){
                    calendarOperationCallback.onCallback(this, new Object[0]);
                }
                WwCalendar.CalOccurrence occurrence = WwCalendar.CalOccurrence.parseFrom((byte[]) shareObj);
                isSystemCalEvent = arg2 == CalendarCreateFragment.BookType.SYSTEM;
                mCalendarBookFromType = arg2;
                if (occurrence != null) {
                    mEvent = occurrence.event;
                    mOccurrence = occurrence;
                    if (mEvent.idxinfo != null && (arg1 == 101 || isSystemCalEvent)) {
                        occurrence.starttime = mEvent.idxinfo.starttime;
                        occurrence.endtime = mEvent.idxinfo.endtime;
                    }
                    mNotificationSouceId = null;
                    // Assumes the edited occurrence carries a calendar book. A missing one ends in
                    // the catch, and the event is still reloaded below.
                    mSouceId = StringUtil2.bytesToString(occurrence.calendarBook.id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetchLatestEventOrShow(true);
        }
    }

    /**
     * Shared occurrences, system events and events without an index are not fetched; they are
     * redrawn from local data, and a missing event shows the deleted dialog. Other events are
     * fetched by schedule id, and the flag is passed on to refreshViews.
     */
    public final void fetchLatestEventOrShow(final boolean showProgress) {
        if (CalendarChecks.Companion.isSharedCalendarOccurrence(mOccurrence) || isSystemCalEvent || mEvent == null
                || mEvent.idxinfo == null) {
            if (mEvent != null) {
                loadAttendance(new OnLoadedCallback() {
                    @Override
                    public void onLoaded() {
                        refreshViews(showProgress);
                    }
                });
                refreshViews(showProgress);
            } else {
                showDeletedDialog();
            }
            return;
        }
        String schId = StringUtil2.bytesToString(mEvent.scheduleId);
        ScheduleLogger.INSTANCE.logScheduleDetail(TAG, "fetchLatestEvent scheduleId", mEvent);
        boolean isSimpleCal = mCalendarBook != null && CalendarBookManager.isOwnCalendarByCalId(mCalendarBook.getDetail());
        CalendarService.getService().fetchEvent(schId, (
                (errCode, data) -> onFetchLatestEvent(showProgress, errCode, data))
                , isSimpleCal);
    }

    /**
     * A null result keeps the previous book. Otherwise the book's title and colour are copied into
     * the occurrence before the book-dependent parts are redrawn.
     */
    private void onCalendarBookLoaded(WrapCalendarDetail calendar) {
        if (calendar == null) {
            return ;
        }
        mCalendarBook = calendar;
        mCalendarBookFromType = mCalendarBook.getFromType();
        try {
            if (mCalendarBook != null) {
                mOccurrence.calendarTitle = StringUtil2.bytesToString(mCalendarBook.getDetail().title);
                mOccurrence.color = mCalendarBook.getDetail().color;
                Logger5.info(TAG, "refreshCalendarBook**** ", mOccurrence.calendarTitle);
                refreshCalBookData();
            }
        } catch (Throwable e) {
            Logger5.warn(TAG, "refreshCalendarBook", e.getMessage());
        }

    }

    /**
     * For a deleted or missing event, posts topic code 105 and shows a message whose button closes
     * the page.
     */
    public final void showDeletedDialog() {
        if (!isEventDeleted()){
            return;
        }
        WwUtil.getTopicDispatcher().post("event_topic_calendar_event", 105, 0, 0, null);
        DialogUtil.showMessage(this, null, WwUtil.getString(StringResources.event_deleted), null, 2,
                WwUtil.getString(StringResources.got_it), null, false, false, (dialog, which) -> CalendarEventDetailActivity.this.finish());
    }

    /**
     * loadAttendance calls this either at once when there are no attendees, or after the user
     * lookup finishes.
     */
    public interface OnLoadedCallback {
        void onLoaded();
    }

    /**
     * Back informs the notification callback, removes the chat card observer, reopens the list for
     * fromType 6 and closes the page. More opens the menu built by refreshDropdownMenu.
     */
    @Override
    public void onTopBarViewButtonClicked(View button, int position) {
        if (position == 1) {
            if (calendarNotificationCallback != null) {
                calendarNotificationCallback.onCallback(this, new Object[0]);
            }
            removeFunViewObserver();
            finishToTodoList();
            finish();
        } else if (position == 8) {
            if (mDropdownMenu!=null) {
                mDropdownMenu.show(button);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 with RESULT_OK (-1) is consumed here without reaching the superclass. Every
        // other request or result is passed on.
        if (requestCode != 1000) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    @Override
    public void onContentChanged(String contextData) {

    }

    @Override
    public void onEditorBlurred() {

    }

    @Override
    public void onCursorChanged() {

    }

    @Override
    public void onEditorFocused() {

    }

    @Override
    public void onSelectionChanged(String json) {

    }

    @Override
    public String getPaddingStyle() {
        // No padding around the remark content.
        return "0px 0px 0px 0px";
    }

    private static final int EVENT_DETAIL_PLACEHOLDER_UNUSED_GUARD = 0;

    /**
     * Marks the editor ready, pushes content if none was set yet, and reads the page report.
     * needShowMore collapses the editor and shows the toggle; otherwise the height wraps the
     * content. A missing or malformed field throws, which is only logged.
     */
    @Override
    public void onPageInited(String paramsData) {
        try {
            Logger5.debug(TAG, "onPageInited");
            richEditorHasInit = true;
            if (!richEditorHasSetContent) {
                refreshRichContent();
            }
            JSONObject params = new JSONObject(paramsData);
            Logger5.debug("RichEditorData", params.toString());
            boolean needShowMore = params.getBoolean("needShowMore");
            // contentHeight must be present even though its value is not kept; a missing key
            // throws into the catch.
            params.getInt("contentHeight");
            ViewGroup.LayoutParams layoutParams = mEventRemarkTextView.getLayoutParams();
            if (needShowMore) {
                mEventRemarkTextView.collapseMaxLines();
                mIsRichEditorCollapse = true;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEventRemarkTextView.setLayoutParams(layoutParams);
            }
            mCalendarRichEditorMore.setVisibility(needShowMore ? View.VISIBLE : View.GONE);
            mCalendarRichEditorMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips between expanded and collapsed. Height stays WRAP_CONTENT and
                    // the editor's line limit does the collapsing.
                    if (mIsRichEditorCollapse) {
                        mIsRichEditorCollapse = false;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mEventRemarkTextView.setLayoutParams(layoutParams);
                        mEventRemarkTextView.expandMaxLines();
                        mCalendarRichEditorMore.setText(WwUtil.getString(StringResources.collapse));
                    }else {
                        mIsRichEditorCollapse = true;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mEventRemarkTextView.setLayoutParams(layoutParams);
                        mEventRemarkTextView.collapseMaxLines();
                        mCalendarRichEditorMore.setText(WwUtil.getString(StringResources.show_more));
                    }
                }
            });

        } catch (Exception e) {
            Logger5.warn(TAG, e);
        }

    }

    @Override
    public String getHtmlContent() {
        return mEvent != null?StringUtil2.bytesToString(mEvent.richContent):"";

    }
}
