/*
 * Runs the screen for booking a voice or video meeting appointment, or for editing one, and sends
 * it to the server. Launch extras set the mode (SCHEDULE, IMMEDIATELY or MODIFY, with VIDEO as an
 * extra bit), optional preset times and flags. initView then builds the form rows and, for MODIFY,
 * fills them from a serialized MeetingAppoint. Start and end are kept as epoch seconds with
 * matching display strings; each time picker and the duration dialog ends in ensureStartTimeValid
 * or ensureEndTimeAfterStart, which push the end past the start when needed. Members, devices,
 * reminder, remark, attachments and the video flag stay in fields until submit.
 * fillAppointFromForm then copies them into a MeetingAppoint, which is created through
 * MeetingLimits or sent as a modification through PvMergeService, and the result callbacks dismiss
 * the progress dialog, report errors and close the page.
 */
package com.tencent.wework.multitalk.controller.meeting.create

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.format.Time
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.protobuf.nano.MessageNano
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.moai.platform.osslog.OSSLOG_Meeting
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CalendarDisplayItewView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.FlutterHardware
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.multitalk.view.VoipInviteMemberGridView
import com.tencent.wework.enterprise.todo.attachment.CommonItemChooseGridContainer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import kotlin.math.abs
import unnamed.ViewIds17
import unnamed.ResourceIds30
import unnamed.DimenIds
import unnamed.LayoutIds2
import unnamed.StringRes2
import unnamed.ContactSelectRouter
import unnamed.DeviceInfo2
import unnamed.ContactItemMapper
import unnamed.DateUtil2
import unnamed.ViewUtil
import unnamed.StringUtils3
import unnamed.MeetingStatsKeys
import unnamed.Logger3
import unnamed.DialogHelper
import unnamed.DatePickerHelper
import unnamed.DialogListItem
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.Utf8Kt
import unnamed.ThreadUtil
import unnamed.InputLengthLimiter
import unnamed.AppConfig
import unnamed.ToastUtil2
import unnamed.MessageManager
import unnamed.MeetingAppointHelper
import unnamed.MeetingHardwareHelper
import unnamed.TextEllipsizeHelper
import unnamed.BoxNavigator
import unnamed.AccountProvider
import unnamed.MeetingSelectHelper
import unnamed.VoipInjector
import unnamed.MeetingLimits
import unnamed.SelectedUserInfo2
import unnamed.DateUtil3
import unnamed.EnterpriseProvider
import unnamed.ConversationManager2
import unnamed.BaseDialogUtil
import unnamed.ColorRes19
import unnamed.FeatureSwitch
import unnamed.VoipUtil2

/**
 * The activity is its own click listener for the form rows through onClick, and its own top bar
 * listener through onTopBarViewButtonClicked.
 */
open class VoipMeetingCreateActivity : CommonFloatActivity(), TopBarView.OnButtonClickListener {

    private val TAG = "VoipMeetingCreateActivity"
    override fun getDecorationLayoutId() = LayoutIds2.voip_meeting_create_activity

    // 修改的会议信息
    private var modifyMeetingId = 0L
    /**
     * Set from the loaded appointment in bindData; fillAppointFromForm writes it back as
     * appointmentid only when it is not null.
     */
    var appointId: String? = null
    /**
     * Holds the appointment parsed from the MODIFY intent. modifyAppointment fills this same
     * object in place, so fields the form never touches are sent back unchanged.
     */
    private var meetingInfo: VoipConference.MeetingAppoint? = null
    var mConversationId: Long = 0
        private set
    /**
     * Start and end are epoch seconds. They are -1 when the intent has no time extra, until
     * initDefaultTimes or bindData sets them.
     */
    var startTimeSecond: Int = -1
    private var endTimeSecond: Int = -1
    /**
     * Its selectedUsers list is what the contact picker starts from in SCHEDULE and IMMEDIATELY
     * mode; openContactPicker points userSelected at the same list.
     */
    val mSelectUserHelper = EnterpriseProvider.get().initToDoSelectUserHelper()
    /**
     * Holds the launch type with the VIDEO bit cleared, so it compares directly against SCHEDULE,
     * IMMEDIATELY and MODIFY.
     */
    private var meetingType = 1

    private var isCreatedJumpDetail = false

    // 是否是视频会议
    private var isVideoMode = false
    /**
     * Read only from the loaded appointment's bSlient; fillAppointFromForm writes it back as 1
     * when true and 2 otherwise.
     */
    private var isSilenceMode = false
    var userSelected = ArrayList<User>()

    /**
     * Maps a user's remoteId to the conversation and group ids recorded when that user was picked.
     * fillAppointFromForm copies them into roomid and b2Bchainid.
     */
    var selectedUserInfoList = LongSparseArray<SelectedUserInfo2>()
        private set

    //硬件设备
    var deviceSelected = ArrayList<DeviceInfo2>()
        private set
    /**
     * Ids and member objects from the appointment being edited. They let fillAppointFromForm reuse
     * the existing MeetingMember or WxId for a user who is still selected, instead of building a
     * new one.
     */
    private var memberVidSet = HashSet<Long>()
    private var memberXidSet = HashSet<Long>()
    private var memberSet = LongSparseArray<VoipConference.MeetingMember>()
    private var wxMemberSet = LongSparseArray<VoipConference.WxId>()
    private var attachmentList = ArrayList<WwOpenapi.RichTextMsgAttach>()

    // 预约会议提醒时间
    private var remindTime = 0

    /**
     * Meeting length in seconds, used while the duration row is shown. 0 means the custom choice,
     * in which the end time is picked directly.
     */
    private var durationTime = 0

    // 消息列表进入会议页面标志位
    private var isFromConversationList = false

    private val DEFAULT_DUTATION: Int = 3600

    /**
     * Reminder offsets are negative seconds before the start: -900 here is fifteen minutes. abs()
     * turns them positive when they are sent.
     */
    private val DEFAULT_REMINDER_ADVANCE: Int = -15 * 60

    private val DEFAULT_SILENCE_MEMBER_COUNT = 8

    private val DEFAULT_TITLE_MAX_LEGTH = 40

    private val DEFAULT_REMARK_MAX_LENGTH = 1000

    private val DEFAULT_REMARK_EN_MAX_LENGTH = 500
    /**
     * Becomes true once the user confirms an end time. ensureStartTimeValid then keeps that end as
     * long as it is still after the start.
     */
    private var mhaveChooseEndTime = false
    /**
     * Display parts of the start and end rows: a day text (a relative-day word or a formatted
     * date) and an hour-minute text. The refresh methods join each pair with a space.
     */
    private var startMonthDayDesc = ""
    private var startTimeDesc = ""
    private var endMonthDayDesc = ""
    private var endTimeDesc = ""
    private lateinit var mDatePickerHelperForTime: DatePickerHelper
    /**
     * Set by the remark's long-click listener so that the delayed action after touch-up skips the
     * scroll and focus once, then clears the flag.
     */
    private var isRemarkLongClicked: Boolean = false

    /**
     * Reads all launch extras before initView runs, so the view setup can branch on meetingType
     * and on the preset times.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.apply {
            val type = getIntExtra(TYPE_NAME, SCHEDULE)
            // The type extra packs the mode and the VIDEO bit (8). For example, 1 or 8 gives 9,
            // which yields meetingType 1 (SCHEDULE) and isVideoMode true. A missing extra defaults
            // to SCHEDULE.
            meetingType = type and VIDEO.inv()
            isVideoMode = WwUtil.hasFlag(type, VIDEO)
        }
        intent?.apply {
            isCreatedJumpDetail = getBooleanExtra(EXTRA_KEY_IS_CREATED_JUMP_DETAIL, false)
        }
        intent?.apply {
            mConversationId = getLongExtra(CONVERSATION_ID, 0)
        }
        intent?.apply {
            // The extras are longs cast to Int seconds. A missing extra leaves -1, which
            // hasStartTimeExtra and hasEndTimeExtra treat as absent.
            startTimeSecond = getLongExtra(MEETING_START_TIME, -1).toInt()
        }
        intent?.apply {
            endTimeSecond = getLongExtra(MEETING_END_TIME, -1).toInt()
        }
        intent?.apply {
            isFromConversationList = getBooleanExtra(EXTRA_KEY_IS_FROM_CONVERSATION_LIST, false)
        }

        // Every launch starts with a fifteen-minute reminder and a one-hour duration; a MODIFY
        // launch then overwrites the reminder in bindData.
        remindTime = DEFAULT_REMINDER_ADVANCE
        durationTime = DEFAULT_DUTATION
    }

    /**
     * Order matters: rows and listeners are bound first. Then the mode branch sets times or loads
     * the appointment, and only then are the video icon, attachments and submit button refreshed,
     * so they reflect the loaded state.
     */
    override fun initView() {
        super.initView()
        //按钮监听事件
        bindViewListeners()
        //文本填写限制
        initTitleInput()
        initRemarkLimits()
        //成员事件监听
        initMemberRow()
        //提醒相关设置
        initRemindRow()
        //硬件相关设置
        initDeviceRow()
        //不同会议类型, 初始化不同界面
        when (meetingType) {
            // A new appointment starts with default times and shows only the more-options link;
            // the reminder and remark rows stay hidden until that link is tapped.
            SCHEDULE -> {
                initDefaultTimes()
                findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds17.remindTimeContainer).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds17.voip_meeting_remark_layout).visibility = View.GONE
            }

            // Edit mode shows every optional row at once and relabels the submit button to save.
            MODIFY -> {
                val moreOption = findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option)
                moreOption.visibility = View.GONE
                findViewById<LinearLayout>(ViewIds17.remindTimeContainer).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds17.voip_meeting_remark_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds17.attachmentChooseLayout).visibility = View.VISIBLE
                val button = findViewById<Button>(ViewIds17.voip_post_btn)
                button.text = WwUtil.getString(StringRes2.voip_meeting_save)
                // With no serialized appointment in the intent nothing is loaded, and the time
                // rows keep their empty text.
                intent?.getByteArrayExtra(MEETING_INFO_BY_INTENT)?.let {
                    loadAppointFromBytes(it)
                    findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time).visibility = View.GONE
                    findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_end_time).visibility = View.VISIBLE
                    updateStartTimeDesc()
                    updateEndTimeDesc()
                }
            }
            else-> {
            }
        }
        //视频功能默认
        bindVideoModeOption()
        // For MODIFY, bindData has filled attachmentList by this point, so the grid shows the
        // existing attachments.
        refreshAttachments()
        // Needs startTimeDesc already set: in any mode an empty start text keeps the button
        // disabled.
        updateSubmitButton()
        // The grid's add tile opens the same member picker as the member row.
        findViewById<VoipInviteMemberGridView>(ViewIds17.memberGridView).onAddClickCallback = {
            selectMembers()
        }
    }

    /**
     * Binds clicks on the back button, submit button, the three time rows and the more-options
     * link to onClick, and sets up the touch and long-click handling of the remark box.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindViewListeners() {
        // 监听
        findViewById<ImageView>(ViewIds17.backBtn).setOnClickListener(this)
        findViewById<Button>(ViewIds17.voip_post_btn).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_start_time).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time).setOnClickListener(this)
        findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_end_time).setOnClickListener(this)
        findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option).setOnClickListener(this)

        MessageManager.get().initDocSpanEdit(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark), 2)
        // The remark box has to stay focusable so that the delayed requestFocus after a tap can
        // place the cursor in it.
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).isFocusable = true
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).isFocusableInTouchMode = true
        // The touch event is passed to MessageManager first, then the listener reacts to the
        // finger lifting.
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).setOnTouchListener {
            e, event ->
            MessageManager.get().handleTouchEvent(e, event)
            // Action 1 is MotionEvent.ACTION_UP, so this runs once per tap, when the finger lifts.
            if (event?.action == 1) {
                // After 200 ms the page scrolls to the bottom and focuses the remark box, unless a
                // long click was registered. In that case only the flag is cleared, so text
                // selection is not disturbed.
                ThreadUtil.postDelayed({
                    if (!isRemarkLongClicked) {
                        findViewById<NestedScrollView>(ViewIds17.scrollView).fullScroll(View.FOCUS_DOWN)
                        //将焦点定位在编辑框上，光标自然就在最后了
                        e?.requestFocus()
                    } else if (isRemarkLongClicked) {
                        isRemarkLongClicked = false
                    }
                }, 200L)
            }
            // Returning false lets the edit text still handle the touch itself, for example to
            // move the cursor or show selection.
            return@setOnTouchListener false
        }
        // Returning false leaves the default long-press behaviour running; the flag only
        // suppresses the next delayed scroll.
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).setOnLongClickListener {
            isRemarkLongClicked = true
            return@setOnLongClickListener false
        }
    }

    /** The status bar takes the page's background colour. */
    fun setStatusBarColor2() {
        window?.statusBarColor = WwUtil.getColor(ColorRes19.background_3)
    }

    /** Hides the soft keyboard of this page. */
    fun hideKeyboard() {
        WwUtil.hideSoftInputCompat(this)
    }

    /**
     * Converts the picked calendar to epoch seconds through a formatted string, so seconds and
     * milliseconds are dropped. Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH,
     * HOUR_OF_DAY and MINUTE; MONTH is zero-based, hence the +1.
     */
    fun calendarToSeconds(calendar: Calendar): Int {
        val pattern = ("yyyy-M-d H:mm")
        // For example, an afternoon pick of 14:05 gives the text hour 14, minute 5; the parsed
        // milliseconds are then divided by 1000.
        return (DateUtil3.stringToTimestamp(pattern, (calendar.get(1).toString() + "-" + (calendar.get(2) + 1) + "-" + calendar.get(5) + " " + calendar.get(11) + ":" + calendar.get(12))) / 1000L).toInt()
    }

    fun setEndTimeSecond(endTimeSecond: Int) {
        this.endTimeSecond = endTimeSecond
    }

    /**
     * Only for meetingType 2 (IMMEDIATELY) with an empty title: the hint is filled with the
     * current user's display name.
     */
    fun updateTitleHint(title: String) {
        if (this.meetingType == 2 && title.isEmpty()) {
            val runnable = Runnable {
                val userAbstract = ConversationManager2.get().getUserAbstractFromCache(AccountProvider.get().currentVid)
                if (userAbstract != null) {
                    val titleEdit = findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title)
                    titleEdit.setHint(WwUtil.getFormattedString(StringRes2.voip_meeting_title_hint, userAbstract.displayName))
                }
            }
            // Runs once with the cached user and again after updateUsers answers, so the hint
            // appears even when the cache was empty the first time.
            runnable.run()
            ConversationManager2.get().updateUsers(arrayListOf(AccountProvider.get().currentVid), UserSceneType(4, 0L)) { _, _ ->
                runnable.run()
            }
        }

    }

    /**
     * Builds a fresh picker for the start time each time it opens; confirming stores the picked
     * time and runs ensureStartTimeValid.
     */
    fun showStartTimePicker() {
        mDatePickerHelperForTime = DatePickerHelper(this, object : DatePickerViewGroup.OnDatePickListener {
            override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {
            }

            override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {
                // After a day is picked, the picker moves to tab 1 so the user can go on to choose
                // the time.
                this@VoipMeetingCreateActivity.mDatePickerHelperForTime.switchTab(1)
            }

            override fun onPickConfirm(pickedDayAndTime: Calendar) {
                this@VoipMeetingCreateActivity.startTimeSecond = this@VoipMeetingCreateActivity.calendarToSeconds(pickedDayAndTime)
                ensureStartTimeValid()
            }

            override fun onPickCancle(originalTime: Calendar) {}
        })
        //设置开始时间
        if (startTimeSecond == 0) {
            // A stored start of 0 opens the picker at the current time; any other value opens it
            // at that second. The minute step is 1 or 5, depending on AppConfig.useOneMinuteStep.
            mDatePickerHelperForTime.show(2, System.currentTimeMillis(), if (AppConfig.useOneMinuteStep) 1 else 5, false, 0, 0, 0, true)
        } else {
            mDatePickerHelperForTime.show(2, startTimeSecond * 1000L, if (AppConfig.useOneMinuteStep) 1 else 5, false, 0, 0, 0, true)
        }

    }

    /**
     * Same picker setup as the start picker, but confirming stores the end, marks it as chosen by
     * the user, and checks it against the start.
     */
    fun showEndTimePicker() {
        mDatePickerHelperForTime = DatePickerHelper(this, object : DatePickerViewGroup.OnDatePickListener {
            override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {
            }

            override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {
                this@VoipMeetingCreateActivity.mDatePickerHelperForTime.switchTab(1)
            }

            // mhaveChooseEndTime is set before the check, so a later start change keeps this end
            // while it stays after the start.
            override fun onPickConfirm(pickedDayAndTime: Calendar) {
                setEndTimeSecond(this@VoipMeetingCreateActivity.calendarToSeconds(pickedDayAndTime))
                mhaveChooseEndTime = true
                ensureEndTimeAfterStart()
            }

            override fun onPickCancle(originalTime: Calendar) {}
        })
        if (endTimeSecond == 0) {
            mDatePickerHelperForTime.show(2, System.currentTimeMillis(), if (AppConfig.useOneMinuteStep) 1 else 5, false, 0, 0, 0, true)
        } else {
            mDatePickerHelperForTime.show(2, endTimeSecond * 1000L, if (AppConfig.useOneMinuteStep) 1 else 5, false, 0, 0, 0, true)
        }
    }

    /**
     * Decides the end time after a start change. A start in the past is replaced by
     * getDefaultStartTime. A later start keeps a user-chosen end that is still after it. Otherwise
     * the end becomes start plus one hour and both rows are redrawn.
     */
    fun ensureStartTimeValid() {
        // Compares in seconds against the current clock. For example, a confirmed start one minute
        // ago falls into the first branch and moves to the next quarter-hour mark.
        if (startTimeSecond < System.currentTimeMillis() / 1000) {
            //开始时间比当前时间早, 使用默认开始时间
            startTimeSecond = (getDefaultStartTime() / 1000).toInt()
            updateStartTimeDesc()
        } else if (startTimeSecond < endTimeSecond && mhaveChooseEndTime) {
            updateStartTimeDesc()
        } else {
            // Covers a start at or past the end, or an end never chosen by the user. For example,
            // a start of 10:00 gives an end of 11:00 before the duration rule below applies.
            endTimeSecond = startTimeSecond + 3600
            updateStartTimeDesc()
            updateEndTimeDesc()
            refreshEndTimeText()
        }
        refreshStartTimeText()

        // While the duration row is shown, a positive preset duration wins over the branches
        // above: end = start + durationTime. With custom duration (0) the end from above stays.
        if (durationTime > 0) {
            if (findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time).visibility == View.VISIBLE) {
                endTimeSecond = startTimeSecond + durationTime
            }
            ensureEndTimeAfterStart()
        }

    }

    /**
     * Ensures end is strictly after start: an end at or before the start becomes start plus 3600
     * s. Either way the end description is rebuilt and shown.
     */
    fun ensureEndTimeAfterStart() {
        if (endTimeSecond <= startTimeSecond) {
            endTimeSecond = (startTimeSecond + 3600L).toInt()
            updateEndTimeDesc()
        } else {
            updateEndTimeDesc()
        }
        refreshEndTimeText()
    }

    /**
     * Shows the cached end day and time texts; it does not recompute them from endTimeSecond.
     */
    fun refreshEndTimeText() {
        val text = "$endMonthDayDesc $endTimeDesc"
        val endTimeView = findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_end_time)
        endTimeView?.setContent(text)
        Logger3.log(TAG, "refreshEndSelectTime text", text)
    }

    /**
     * Rounds the current time up to the next quarter-hour. The minute is formatted with a pattern
     * resource and parsed as an integer.
     */
    fun getDefaultStartTime(): Long {
        // For example, minute 07 adds (15 - 7) = 8 minutes, and minute 30 adds a full 15, since 30
        // % 15 is 0. Seconds are kept here and are dropped later by truncateToMinute.
        val currentTimeMillis = System.currentTimeMillis()
        // 往上靠拢十五分钟
        return currentTimeMillis + (15 - DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_minute), currentTimeMillis).toInt() % 15) * 60 * 1000L
    }

    /**
     * Reports an entry event only for pages opened from the conversation list; the event name
     * depends on video or voice mode.
     */
    fun reportCreateEntryStatistics() {
        if (!isFromConversationList) {
            return
        }
        //创建数据统计
        if (isVideoMode) {
            SS.reportEvent("meeting_sys")
        } else {
            SS.reportEvent("meeting_syy")
        }
    }

    /**
     * Sets the initial SCHEDULE times. The start is the intent's start extra when it is positive,
     * otherwise the next quarter-hour. The end is start plus durationTime, or the end extra taken
     * from initData.
     */
    fun initDefaultTimes() {
        var currentTime = getDefaultStartTime()
        if (hasStartTimeExtra()) {
            Logger3.log(TAG, "hasExtraTimeStamp", startTimeSecond)
            currentTime = startTimeSecond * 1000L
        }
        // A non-blank relative-day text from getDayPreAfterDesc replaces the plain date and gets
        // the day suffix pattern appended.
        if (StringUtils3.isBlankString(EnterpriseProvider.get().getDayPreAfterDesc(currentTime))) {
            startMonthDayDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_M_d_E), currentTime)
        } else {
            startMonthDayDesc = EnterpriseProvider.get().getDayPreAfterDesc(currentTime) + DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_day_suffix), currentTime)
        }
        startTimeDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_H_m), currentTime)
        startTimeSecond = (currentTime / 1000).toInt()
        endMonthDayDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_M_d_E), currentTime)
        endTimeDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_H_m), durationTime * 1000L + currentTime)
        // A preset end switches the form from the duration row to the explicit end row, then
        // checks that end against the start and rebuilds its text.
        if (hasEndTimeExtra()) {
            Logger3.log(TAG, "hasExtraEndTimeStamp", endTimeSecond)
            findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time).visibility = View.GONE
            findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_end_time).visibility = View.VISIBLE
            ensureEndTimeAfterStart()
        } else {
            // For example, a default start at 10:15 with the one-hour default gives an end of
            // 11:15, in epoch seconds.
            endTimeSecond = ((currentTime + durationTime * 1000L) / 1000).toInt()
        }
        formatDurationText(durationTime)
        refreshSelectTimeText()
    }

    fun refreshSelectTimeText() {
        refreshStartTimeText()
        refreshEndTimeText()
    }

    /**
     * Rebuilds the end day and time texts from endTimeSecond, then shows them. Dates in another
     * year use the pattern with the year, from getDatePattern.
     */
    fun updateEndTimeDesc() {
        val endTime = endTimeSecond * 1000L
        val datePattern = getDatePattern(endTime)
        val hourPattern = getHourMinutePattern()
        if (StringUtils3.isBlankString(EnterpriseProvider.get().getDayPreAfterDesc(endTime))) {
            endMonthDayDesc = DateUtil3.timestampToString(datePattern, endTime)
        } else {
            endMonthDayDesc = EnterpriseProvider.get().getDayPreAfterDesc(endTime) + DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_day_suffix), endTime)
        }

        endTimeDesc = DateUtil3.timestampToString(hourPattern, endTime)
        refreshEndTimeText()
    }

    /**
     * Mirrors updateEndTimeDesc for the start row.
     */
    fun updateStartTimeDesc() {
        val startTime = startTimeSecond * 1000L
        val datePattern = getDatePattern(startTime)
        val hourPattern = getHourMinutePattern()

        if (StringUtils3.isBlankString(EnterpriseProvider.get().getDayPreAfterDesc(startTime))) {
            startMonthDayDesc = DateUtil3.timestampToString(datePattern, startTime)
        } else {
            startMonthDayDesc = EnterpriseProvider.get().getDayPreAfterDesc(startTime) + DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_day_suffix), startTime)
        }

        startTimeDesc = DateUtil3.timestampToString(hourPattern, startTime)
        refreshStartTimeText()
    }

    fun refreshStartTimeText() {
        val text = "$startMonthDayDesc $startTimeDesc"
        val startTimeView = findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_start_time)
        startTimeView.setContent(text)
        Logger3.log(TAG, "refreshStartSelectTime text", text)
    }

    /**
     * Clears seconds and milliseconds in the default time zone. For example, 10:15:42 becomes
     * 10:15:00. The result is in seconds.
     */
    fun truncateToMinute(seconds: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = seconds * 1000L
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000L
    }

    /**
     * Copies the form into the given appointment. That is a new object when creating, and the
     * loaded meetingInfo when editing, in which case reused member objects keep their other
     * fields.
     */
    fun fillAppointFromForm(appoint: VoipConference.MeetingAppoint) {
        val titleEdit = findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title)
        appoint.theme = Utf8Kt.stringToBytes(titleEdit.text.toString())
        // Times are cut to whole minutes, so a default start taken from the clock with seconds is
        // sent on the minute.
        appoint.beginTime = truncateToMinute(startTimeSecond)
        appoint.endTime = truncateToMinute(endTimeSecond)
        val members = ArrayList<VoipConference.MeetingMember>()
        val wxIds = ArrayList<VoipConference.WxId>()

        // Each selected user becomes a WxId when it is a Weixin xid user, otherwise a
        // MeetingMember. Objects from the edited appointment are reused when the id was loaded by
        // loadUsersByIds.
        for (user in userSelected) {
            if (user.isWeixinXidUser) {
                if (memberXidSet.contains(user.remoteId)) {
                    wxIds.add(wxMemberSet.get(user.remoteId))
                } else {
                    val wxId = VoipConference.WxId()
                    wxId.xid = user.remoteId
                    wxIds.add(wxId)
                }
            } else if (memberVidSet.contains(user.remoteId)) {
                // A reused member keeps its fields; only b2Bchainid is replaced, and only when a
                // picker selection recorded info for this user.
                val member = memberSet.get(user.remoteId)
                if (selectedUserInfoList.get(user.remoteId) != null) {
                    member.b2Bchainid = selectedUserInfoList.get(user.remoteId)?.groupId ?: 0L
                }
                members.add(member)
            } else {
                // A newly added member gets the SaaS vid when that mode is on, else the remoteId.
                // roomid and b2Bchainid fall back to 0 when the user was not recorded by the
                // picker.
                val member = VoipConference.MeetingMember()
                if (FeatureSwitch.isSaasEnabled()) {
                    member.memberVid = user.getSaasVid()
                } else {
                    member.memberVid = user.remoteId
                }
                member.roomid = selectedUserInfoList.get(user.remoteId)?.convId ?: 0L
                member.b2Bchainid = selectedUserInfoList.get(user.remoteId)?.groupId ?: 0L
                members.add(member)
            }
        }

        // Selected hardware devices are sent as extra members that carry only their vid, after all
        // users.
        for (device in this.deviceSelected) {
            val member = VoipConference.MeetingMember()
            member.memberVid = device.vid
            members.add(member)
        }

        appoint.members = members.toTypedArray()
        appoint.wxidList = wxIds.toTypedArray()
        // The stored reminder is negative; the appointment gets its magnitude, for example -900
        // becomes 900.
        appoint.reminderTime = abs(remindTime)
        if (!WwUtil.isNullOrEmpty(wxIds) && meetingType == SCHEDULE) {
            SS.reportEvent("meeting_ywxid")
        }

        val remarkEdit = findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark)
        // Doc spans are stored as docShareInfo. The trimmed plain text is stored as remark.
        if (remarkEdit.getText() != null) {
            val docInfoFromSpan = MessageManager.get().getDocInfoFromSpan(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).text)
            if (docInfoFromSpan != null) {
                appoint.docShareInfo = docInfoFromSpan.toShareInfo()
            }
            appoint.remark = Utf8Kt.stringToBytes(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).text.toString().trim())
            if (!StringUtils3.isBlankString(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).text.toString()) && meetingType == SCHEDULE) {
                SS.reportKv(79505634, "meeting_appoint_comment", 1)
            }
        }
        // reminderType 0 marks no reminder and 1 a set reminder; bindData reads it back the same
        // way.
        if (abs(remindTime) == 0) {
            appoint.reminderType = 0
        } else {
            appoint.reminderType = 1
        }
        // bOpenVideo 1 means video and 2 means voice; bindData treats only 1 as video.
        if (isVideoMode) {
            appoint.bOpenVideo = 1
        } else {
            appoint.bOpenVideo = 2
        }
        appoint.bSlient = if (isSilenceMode) 1 else 2
        appoint.meetingType = 2
        appoint.starNowFutureSubtype = 1
        val meetingAttach = VoipConference.MeetingAttach()
        val containerAttachment = findViewById<CommonItemChooseGridContainer>(ViewIds17.attachmentChooseContainer)
        meetingAttach.items = containerAttachment.getAttachmentList().toTypedArray()
        appoint.meetingAttach = meetingAttach
        // Copied to a local so the null check and the conversion use one value.
        val appointId = this.appointId
        if (appointId != null) {
            appoint.appointmentid = appointId!!.toByteArray()
        }

        // Sets localInterior from VoipUtil2.checkUsers applied to the current selection.
        appoint.localInterior = VoipUtil2.checkUsers(userSelected)
        Logger3.log(TAG, "configScheduleMeetingAppoint", appoint.beginTime, appoint.endTime, appoint.reminderTime, appoint.reminderType, appoint.meetingType, remindTime, durationTime, WwUtil.collectionToString(deviceSelected), WwUtil.collectionToString(userSelected))
    }

    /**
     * Shows the progress dialog; CreateResultCallback dismisses it when the server answers.
     */
    open fun sendAppoint(meetingAppoint: VoipConference.MeetingAppoint) {
        showProgress(WwUtil.getString(StringRes2.voip_meeting_loading))
        MeetingLimits.createMeetingAppoint(meetingAppoint, CreateResultCallback())
    }

    /**
     * Builds a new appointment from the form and sends it.
     */
    fun submitNewAppoint() {
        val appoint = VoipConference.MeetingAppoint()
        if (isVideoMode) {
            appoint.bOpenVideo = 1
        } else {
            appoint.bOpenVideo = 2
        }

        fillAppointFromForm(appoint)
        sendAppoint(appoint)
    }

    /**
     * Shows the current reminder in the row; tapping the row hides the keyboard and opens the
     * reminder choice dialog.
     */
    fun initRemindRow() {
        findViewById<ConfigurableTextView>(ViewIds17.remindTimeDesc).setText(EnterpriseProvider.get().formatDurationWithFlag(remindTime.toLong() shl EnterpriseProvider.get().get_BIT_SHIFT()))
        findViewById<LinearLayout>(ViewIds17.remindTimeContainer).setOnClickListener {
            hideKeyboard()
            showRemindDialog()
        }
    }

    /**
     * Applies two limits to the remark box, 1000 via limitLength and 500 via limitEnglishLength.
     */
    fun initRemarkLimits() {
        InputLengthLimiter.limitLength(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark), null, DEFAULT_REMARK_MAX_LENGTH)
        InputLengthLimiter.limitEnglishLength(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark), null, DEFAULT_REMARK_EN_MAX_LENGTH)
    }

    /**
     * Opens the keyboard on the title and caps it at 40 by both length limiters. Each text change
     * re-checks the submit button and the placeholder hint.
     */
    fun initTitleInput() {

        WwUtil.showSoftInputFor(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title))
        InputLengthLimiter.limitLength(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title), null, DEFAULT_TITLE_MAX_LEGTH)
        InputLengthLimiter.limitEnglishLength(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title), null, DEFAULT_TITLE_MAX_LEGTH)
        // Returning true for the Done action consumes it, so the default Done handling does not
        // run; other actions are left to the default.
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).setOnEditorActionListener { widget, action, event ->
            action == EditorInfo.IME_ACTION_DONE
        }

        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button depends on a non-blank title in most modes, so it has to be re-checked on
            // every edit.
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
                updateTitleHint(editable.toString())
            }
        })
    }

    /**
     * Binds the mode row to the voice or video dialog and sets the icon to match isVideoMode; the
     * dialog calls it again after each choice.
     */
    fun bindVideoModeOption() {
        findViewById<FrameLayout>(ViewIds17.videoModeChooseLayout).setOnClickListener {
            hideKeyboard()
            showMeetingTypeDialog()
        }
        if (isVideoMode) {
            findViewById<AlphaImageView>(ViewIds17.voip_meeting_video_icon).setImageDrawable(WwUtil.getDrawable(ResourceIds30.icon_video_mode))
        } else {
            findViewById<AlphaImageView>(ViewIds17.voip_meeting_video_icon).setImageDrawable(WwUtil.getDrawable(ResourceIds30.icon_voice_mode))
        }

    }

    /**
     * Item ids match the bOpenVideo values, 1 for video and 2 for voice; the current mode is
     * preselected. A null item leaves the mode unchanged.
     */
    fun showMeetingTypeDialog() {
        val items = ArrayList<DialogListItem>()
        val selectedId = if (isVideoMode) 1 else 2
        items.add(DialogListItem(WwUtil.getString(StringRes2.voip_meeting_type_voice), 2))
        items.add(DialogListItem(WwUtil.getString(StringRes2.voip_meeting_type_video), 1))
        BaseDialogUtil.showListDialog(this, WwUtil.getString(StringRes2.voip_meeting_type_title), items, false, selectedId, ResourceIds30.icon_list_check) { item ->
            if (item == null) {
                return@showListDialog
            }
            isVideoMode = item.id == 1
            bindVideoModeOption()
        }
    }

    /**
     * New meetings start the picker from the helper's list; edit mode starts from userSelected,
     * which loadUsersByIds filled. Other types open nothing.
     */
    fun selectMembers() {
        when (meetingType) {
            SCHEDULE, IMMEDIATELY -> {
                val userList = mSelectUserHelper.selectedUsers
                this.openContactPicker(userList)
                return
            }

            MODIFY -> {
                this.openContactPicker(userSelected)
                return
            }

            else -> return
        }
    }

    /**
     * Open, so a subclass can supply other picker parameters; here the current account's vid is
     * passed as the long array argument.
     */
    open fun buildContactParams(members: List<User>): CommonSelectFragment_CommonSelectParams {
        return MeetingSelectHelper.createSelectParams(0L, 3, members, longArrayOf(AccountProvider.get().currentVid))
    }

    /**
     * Opens the contact picker, then turns its result into the new user selection, records
     * conversation and group ids per user, and refreshes the member row and submit button.
     */
    fun openContactPicker(members: List<User>) {
        startActivity(ContactSelectRouter.get().obtainIntent(this, buildContactParams(members), object :
                ContactSelectCallback2 {
            override fun onSelectReulst(activity: Activity?, canceled: Boolean, items: Array<IContactItem>?) {
                // A cancelled picker leaves the selection as it was.
                if (canceled) {
                    return
                }

                // Confirming with nothing selected clears the selection.
                if (WwUtil.isArrayEmpty(items)) {
                    mSelectUserHelper.selectedUsers = ArrayList()
                } else {
                    val contact = ContactNavigator.get()
                    val memberItems = ContactNavigator.get().toArray_ContactItem(members, ContactItemMapper.USER_TO_CONTACT_ITEM)
                    // The picked items are filtered against the members passed in, through
                    // filterAndAlertIfInRedList.
                    val selectedItems = contact.filterAndAlertIfInRedList(memberItems.toTypedArray(), items)
                    for (contactItem in selectedItems) {
                        var convRemoteId = 0L
                        // The group id comes from the item's department extras; a conversation id
                        // is taken only when the item's data is a ConversationID. Both default to
                        // 0.
                        val groupId = contactItem?.department?.info?.extras?.groupId ?: 0L
                        if (contactItem.data is ConversationID) {
                            convRemoteId = (contactItem.data as ConversationID).remoteId
                            Logger3.log(TAG, "doSelectMembers", "vid", contactItem.user?.remoteId, "convRemoteId", convRemoteId, "groupId", groupId)
                        }
                        if (contactItem.user != null) {
                            // Entries are keyed by user remoteId, so picking the same user again
                            // overwrites the earlier ids.
                            selectedUserInfoList.put(contactItem.user.remoteId, SelectedUserInfo2(contactItem.user, convRemoteId, groupId))
                        }
                    }
                    val users = ContactNavigator.get().toArray_ContactItem(selectedItems, ContactItemMapper.CONTACT_ITEM_TO_USER)
                    val filteredUsers = ArrayList<User>()
                    if (users != null) {
                        // The current account is removed from the users taken from the filtered
                        // items.
                        for (user in users.filterNotNull() as ArrayList<User>) {
                            if (user.remoteId != (MK.service(IAccount::class.java) as IAccount).currentVid) {
                                filteredUsers.add(user)
                            }
                        }
                    }
                    if (users == null) {
                        mSelectUserHelper.selectedUsers = ArrayList()
                    } else {
                        mSelectUserHelper.selectedUsers = filteredUsers
                    }
                }
                // userSelected and the helper share one list object after this line.
                userSelected = mSelectUserHelper.selectedUsers as ArrayList<User>
                refreshMemberDesc()
                updateSubmitButton()
            }
        }))
    }

    /**
     * Shows the member count text, or an empty text when no one is selected, and redraws the grid.
     */
    fun refreshMemberDesc() {
        val size = userSelected.size
        findViewById<ConfigurableTextView>(ViewIds17.memberChooseDesc).setText(if (size > 0) String.format(getStringRes(StringRes2.voip_meeting_member_count), size) else "")
        findViewById<VoipInviteMemberGridView>(ViewIds17.memberGridView).updateMembers(userSelected)
    }

    fun refreshAttachments() {
        findViewById<CommonItemChooseGridContainer>(ViewIds17.attachmentChooseContainer).setAttachmentList(attachmentList)
    }

    /**
     * Enables submit only when a start text exists and, outside IMMEDIATELY, the trimmed title is
     * not empty.
     */
    fun updateSubmitButton() {
        if (meetingType != IMMEDIATELY) {
            if (StringUtils3.isNullOrEmpty(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).text.toString().trim()) || StringUtils3.isNullOrEmpty(startTimeDesc)) {
                findViewById<Button>(ViewIds17.voip_post_btn).isEnabled = false
                return
            }
        } else if (StringUtils3.isNullOrEmpty(startTimeDesc)) {
            findViewById<Button>(ViewIds17.voip_post_btn).isEnabled = false
            return
        }

        findViewById<Button>(ViewIds17.voip_post_btn).isEnabled = true
    }

    /**
     * Both the row and the grid's add tile open selectMembers; the grid starts from the current
     * selection.
     */
    fun initMemberRow() {
        findViewById<LinearLayout>(ViewIds17.memberChooseLayout).setOnClickListener {
            selectMembers()
        }
        findViewById<VoipInviteMemberGridView>(ViewIds17.memberGridView).updateMembers(userSelected)

    }

    fun getHourMinutePattern(): String {
        return WwUtil.getString(StringRes2.voip_meeting_time_H_m)
    }

    /**
     * Uses the month-day pattern within the current year and the pattern with the year otherwise.
     */
    fun getDatePattern(timeMillis: Long): String {
        val time = Time()
        time.set(timeMillis)
        val now = Time()
        now.setToNow()
        var datePattern = WwUtil.getString(StringRes2.voip_meeting_time_M_d_E)
        if (!DateUtil2.isSameYear(time, now)) {
            datePattern = WwUtil.getString(StringRes2.voip_meeting_time_with_year)
        }
        return datePattern
    }

    /**
     * The device row starts with the empty-device text. Its visibility is first set from
     * hasMeetingHardware's return value, then set again when its callback answers.
     */
    fun initDeviceRow() {
        findViewById<BaseLinearLayout>(ViewIds17.deviceChooseLayout).setOnClickListener {
            openDeviceSelector()
        }
        findViewById<ConfigurableTextView>(ViewIds17.selectedDeviceDesc).text = WwUtil.getString(StringRes2.voip_meeting_device_empty)
        ViewUtil.setVisible(findViewById<BaseLinearLayout>(ViewIds17.deviceChooseLayout), MeetingHardwareHelper.hasMeetingHardware { visible ->
            ViewUtil.setVisible(findViewById<BaseLinearLayout>(ViewIds17.deviceChooseLayout), visible)
        })
    }

    /**
     * Only button id 1 closes the page.
     */
    override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }

    }

    /**
     * True only for a positive extra: a missing extra (-1) or a null intent counts as absent.
     * hasEndTimeExtra works the same way for the end time.
     */
    fun hasStartTimeExtra(): Boolean {
        if ((intent?.getLongExtra(MEETING_START_TIME, -1L) ?: 0L) > 0L) return true
        return false
    }

    fun hasEndTimeExtra(): Boolean {
        if ((intent?.getLongExtra(MEETING_END_TIME, -1L) ?: 0L) > 0L) return true
        return false
    }

    /**
     * Reads invitee vids from the intent and drops the current user. It then fetches the users
     * asynchronously and stores them both as userSelected and in the helper.
     */
    open fun loadAttendeesFromIntent() {
        intent?.getLongArrayExtra(ATTENDANCE_VID_LIST)?.toList()?.let { vids ->
            val attendeeVids = vids.filter { it != AccountProvider.get().currentVid }
            if (!WwUtil.isNullOrEmpty(attendeeVids)) {
                ContactNavigator.get().getUserByIdWithScene(attendeeVids.toLongArray(), UserSceneType(4, 0L)) { _, users ->
                    userSelected = users.toMutableList() as ArrayList<User>
                    mSelectUserHelper.selectedUsers = this@VoipMeetingCreateActivity.userSelected
                    refreshMemberDesc()
                }
            }
        }
    }

    /**
     * Builds a throwaway appointment whose members are the selected devices and asks
     * MeetingHardwareHelper for a summary text.
     */
    fun refreshDeviceDesc() {
        if (WwUtil.isNullOrEmpty(deviceSelected)) {
            findViewById<ConfigurableTextView>(ViewIds17.selectedDeviceDesc).text = WwUtil.getString(StringRes2.voip_meeting_device_empty)
            return
        }

        val members = ArrayList<VoipConference.MeetingMember>()
        for (device in deviceSelected) {
            val member = VoipConference.MeetingMember()
            member.memberVid = device.vid
            members.add(member)
        }

        val appoint = VoipConference.MeetingAppoint()
        appoint.members = members.toTypedArray()
        MeetingHardwareHelper.getMeetingDeviceData(appoint) { code, str, count ->
            Logger3.log(TAG, "getMeetingDeviceData", code, count)
            // A non-empty summary with code 0 is cut to one line within the row's width, ending
            // with the device-count text; any other answer shows the empty-device text.
            if (code == 0 && str.isNotEmpty()) {
                val descView = findViewById<ConfigurableTextView>(ViewIds17.selectedDeviceDesc)
                descView.text = TextEllipsizeHelper.ellipsize(SpannableString(str), findViewById<ConfigurableTextView>(ViewIds17.selectedDeviceDesc).paint, WwUtil.getDimensionPixelSize(DimenIds.voip_meeting_device_desc_max_width), 1, WwUtil.getFormattedString(StringRes2.voip_meeting_device_count, count))
                return@getMeetingDeviceData
            }
            findViewById<ConfigurableTextView>(ViewIds17.selectedDeviceDesc).text = WwUtil.getString(StringRes2.voip_meeting_device_empty)
        }

    }

    //选择设备
    fun openDeviceSelector() {
        // Opens the device list with the current selection and replaces deviceSelected with the
        // devices returned on code 0.
        val req = FlutterHardware.DeviceListRouterReq()
        req.type = 2
        req.alwaysShowBotoomBar = true
        req.selectedDevices = deviceSelected.toTypedArray()
        BoxNavigator.get().doSelectDevice(this, req) { code, extra1, extra2, data ->
            Logger3.log(TAG, "doSelectDevice", code, extra1, extra2)
            if (code != 0) {
                return@doSelectDevice
            }
            try {
                deviceSelected.clear()
                val selectedDevices = FlutterHardware.SelectDeviceRsp.parseFrom(data).selectedDevices
                for (device in selectedDevices) {
                    deviceSelected.add(device)
                }

                refreshDeviceDesc()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Records the edited appointment's members and WxIds for reuse in fillAppointFromForm. It then
     * fetches all their users in one batch, which replaces userSelected when the fetch answers.
     */
    fun loadUsersByIds(members: List<VoipConference.MeetingMember>, wxIds: Array<VoipConference.WxId>) {
        val ids = ArrayList<Long>()
        for (member in members) {
            ids.add(member.memberVid)
            memberVidSet.add(member.memberVid)
            memberSet.put(member.memberVid, member)
        }
        for (wxId in wxIds) {
            ids.add(wxId.xid)
            memberXidSet.add(wxId.xid)
            wxMemberSet.put(wxId.xid, wxId)
        }
        ContactNavigator.get().getUserByIdWithScene(ids.toLongArray(), UserSceneType(13, 0L)) { _, users ->
            userSelected = users.toMutableList() as ArrayList<User>
            refreshMemberDesc()
        }
    }

    /**
     * Adds one device per member holding only its vid. Nothing is removed first, so a repeated
     * call adds the members again.
     */
    fun addDevicesFromMembers(members: List<VoipConference.MeetingMember>) {
        if (WwUtil.isNullOrEmpty(members)) {
            return
        }
        // 处理设备
        for (member in members) {
            val device = DeviceInfo2()
            device.vid = member.memberVid
            deviceSelected.add(device)
        }
        refreshDeviceDesc()
    }

    /**
     * Offers no reminder, 5 minutes, 15 minutes, 1 hour and 1 day, as 0 and negative seconds, with
     * the current value preselected.
     */
    fun showRemindDialog() {
        WwUtil.hideSoftInputCompat(this)
        val config = DialogHelper.Config()
        config.cancelable = true
        config.selectedIndex = getRemindIndex()
        config.title = WwUtil.getString(StringRes2.voip_meeting_remind_title)
        config.items = ArrayList()

        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_remind_option_none), 0))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_remind_five_minutes), -300))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_remind_fifteen_minutes), -900))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_remind_one_hour), -3600))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_remind_one_day), -86400))
        DialogHelper.show(this, config, object : DialogHelper.Callback {
            override fun onItemClick(index: Int, dialog: Dialog?, item: DialogHelper.Item?) {
                findViewById<ConfigurableTextView>(ViewIds17.remindTimeDesc).setText(item?.text)
                // A missing item or a non-Int value stores 0, the no-reminder value.
                remindTime = (item?.value as? Int) ?: 0
                dialog?.dismiss()
            }

            override fun onCancel(dialog: Dialog?) {}
        })

    }

    /**
     * Maps the stored reminder to its dialog row. Any value not listed, including the -900
     * default, selects row 2, the fifteen-minute entry.
     */
    fun getRemindIndex(): Int {
        var index = 2
        when (remindTime) {
            -86400 -> index = 4
            -3600 -> index = 3
            -300 -> index = 1
            0 -> index = 0
        }

        return index
    }

    /**
     * Choosing a duration moves the end to start plus that many seconds. The custom entry (0)
     * swaps the duration row for the end row, and nothing here swaps it back.
     */
    fun showDurationDialog() {
        WwUtil.hideSoftInputCompat(this)
        val config = DialogHelper.Config()
        config.cancelable = true
        config.selectedIndex = getDurationIndex()
        config.title = WwUtil.getString(StringRes2.voip_meeting_duration_title)
        config.items = ArrayList()
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_duration_half_hour), 1800))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_duration_one_hour), 3600))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_duration_two_hours), 7200))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_duration_three_hours), 10800))
        config.items.add(DialogHelper.Item(WwUtil.getString(StringRes2.voip_meeting_duration_custom), 0))

        DialogHelper.show(this, config, object : DialogHelper.Callback {
            override fun onItemClick(index: Int, dialog: Dialog?, item: DialogHelper.Item?) {
                durationTime = (item?.value as? Int) ?: 0
                // With the custom choice the end equals the start here. ensureEndTimeAfterStart
                // below then moves it to start plus 3600, so a 10:00 start shows 11:00.
                setEndTimeSecond(startTimeSecond + durationTime)
                if (durationTime <= 0) {
                    findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time).visibility = View.GONE
                    findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_end_time).visibility = View.VISIBLE
                }
                formatDurationText(durationTime)
                ensureEndTimeAfterStart()

                dialog?.dismiss()
            }

            override fun onCancel(dialog: Dialog?) {}
        })

    }

    /**
     * Maps the duration to its dialog row. 3600 and any value not listed, including the custom 0,
     * select row 1.
     */
    fun getDurationIndex(): Int {
        var index = 1
        when (durationTime) {
            1800 -> index = 0
            7200 -> index = 2
            10800 -> index = 3
        }

        return index
    }

    /**
     * Formats the seconds via EnterpriseProvider, shows the text in the duration row and returns
     * it; null counts as 0.
     */
    fun formatDurationText(duration: Int?): String {
        val ret = EnterpriseProvider.get().formatDuration(duration?.toLong() ?: 0L)
        val durationView = findViewById<CalendarDisplayItewView>(ViewIds17.voip_meeting_duration_time)
        durationView?.setContent(ret)
        return ret
    }

    /**
     * Stops with a toast when there is no network. Only SCHEDULE and MODIFY send anything here;
     * other types do nothing in this method, which is open.
     */
    open fun submitForm() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(StringRes2.network_unavailable, 0)
            return
        }

        when (meetingType) {
            SCHEDULE -> submitNewAppoint()
            MODIFY -> modifyAppointment()
            else -> {
            }
        }

    }

    /**
     * Fills the loaded appointment from the form and sends it as a modification. On success it
     * posts the updated appointment as an event and finishes through checkVersionAndRun.
     */
    fun modifyAppointment() {
        val meetingInfo = this.meetingInfo
        if (meetingInfo != null) {
            fillAppointFromForm(meetingInfo)
        }

        showProgress(WwUtil.getString(StringRes2.voip_meeting_loading))
        PvMergeService.getInstance().modifyMeetingAppoint(this.meetingInfo) { code, msg, data ->
            Logger3.log(TAG, "modifyMeetingInfo", code, msg)
            dismissProgress()
            // handleErrorCode runs for every code, success included; its result only decides
            // whether a toast is still shown.
            val handled = MeetingLimits.handleErrorCode(this@VoipMeetingCreateActivity, code, msg)
            if (code == 0) {
                try {
                    val rsp = VoipConference.UpdateMeetingInfoRsp.parseFrom(data)
                    val updateAppint = rsp.updateAppint
                    // Event 101 on CLOUD_MEETING_TOPIC carries the server's updated appointment to
                    // other listeners.
                    WwUtil.getEventCenter().notifyEvent("CLOUD_MEETING_TOPIC", 101, 0, 0, updateAppint)
                    // The page closes only inside this runnable, which checkVersionAndRun receives
                    // together with the rsp.versionSmallerVids list.
                    MeetingLimits.checkVersionAndRun(this@VoipMeetingCreateActivity, rsp.versionSmallerVids, Runnable {
                        try {
                            this@VoipMeetingCreateActivity.finish()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                    })
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else if (msg.length > 0 && !handled) {
                ToastUtil2.showToastText(msg, 0)
            } else if (!handled) {
                ToastUtil2.showToastRes(StringRes2.voip_meeting_save_failed, 0)
            }

        }
    }

    // 成功创建了会议
    open fun onCreateSuccess(meetingData: VoipConference.MeetingAppoint) {
        //创建数据统计
        MeetingStatsKeys.reportMeetingItem(MeetingStatsKeys.getStartAppointWs(), isVideoMode, meetingData.meetingId.toString())
        // The detail page opens only when the launch asked for it; the page finishes in both
        // cases.
        if (isCreatedJumpDetail) {
            MeetingLimits.openMeetingDetail(this, meetingData.meetingId, meetingData.providerType)
        }

        finish()
    }

    /**
     * Handles the create answer. On code 0 it parses the returned appointment, reports the entry
     * event and calls onCreateSuccess. Otherwise it shows the server message, or a generic failure
     * text, unless handleErrorCode already handled it.
     */
    inner class CreateResultCallback : ICommonPbDataCallback {
        override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            dismissProgress()
            val handled = MeetingLimits.handleErrorCode(this@VoipMeetingCreateActivity, errorCode, errorMsg)
            if (errorCode == 0) {
                try {
                    // A parse error is only printed; the page then stays open.
                    val appoint = VoipConference.MeetingAppoint.parseFrom(data)
                    reportCreateEntryStatistics()
                    onCreateSuccess(appoint)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            } else if (!errorMsg.isNullOrEmpty() && !handled) {
                ToastUtil2.showToastText(errorMsg, 0)
            } else if (!handled) {
                ToastUtil2.showToastRes(StringRes2.voip_meeting_save_failed, 0)
            }

        }
    }


    /**
     * Fills the form from an existing appointment: title with the cursor at the end, time texts,
     * members and devices, reminder, remark, flags, id and attachments.
     */
    private fun bindData(appoint: VoipConference.MeetingAppoint) {
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).setText(Utf8Kt.bytesToString(appoint.theme))
        findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).setSelection(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title).length())
        // These texts always use the month-day pattern, whatever year the appointment is in.
        startMonthDayDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_M_d_E), appoint.beginTime * 1000L)
        endMonthDayDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_M_d_E), appoint.endTime * 1000L)
        startTimeDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_H_m), appoint.beginTime * 1000L)
        endTimeDesc = DateUtil3.timestampToString(WwUtil.getString(StringRes2.voip_meeting_time_H_m), appoint.endTime * 1000L)
        val members = MeetingAppointHelper.getInvitedMembers(appoint)
        val wxidList = appoint.wxidList
        // Member loading is asynchronous; the member row updates when the user lookup answers.
        loadUsersByIds(members, wxidList)
        addDevicesFromMembers(MeetingAppointHelper.getExternalMembers(appoint))
        // The reminder is stored negative as in the dialogs; a reminderType of 0 overrides it to
        // no reminder.
        remindTime = -abs(appoint.reminderTime)
        if (appoint.reminderType == 0) {
            remindTime = 0
            findViewById<ConfigurableTextView>(ViewIds17.remindTimeDesc).text = WwUtil.getString(StringRes2.voip_meeting_remind_none)
        } else {
            findViewById<ConfigurableTextView>(ViewIds17.remindTimeDesc).text = EnterpriseProvider.get().getRemindStringByTime(false, false, remindTime)
        }

        // When transShareDocInfoToSpan builds a span from the remark and its shared-doc info, the
        // span is shown; otherwise the plain remark text is shown.
        val remarkSpan = MessageManager.get().transShareDocInfoToSpan(if (appoint.remark != null) Utf8Kt.bytesToString(appoint.remark) else null, appoint.docShareInfo)
        if (remarkSpan != null) {
            findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).setText(remarkSpan)
        } else {
            findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_remark).setText(if (appoint.remark != null) Utf8Kt.bytesToString(appoint.remark) else null)
        }
        startTimeSecond = appoint.beginTime.toInt()
        endTimeSecond = appoint.endTime.toInt()
        isSilenceMode = appoint.bSlient == 1
        isVideoMode = appoint.bOpenVideo == 1
        appointId = Utf8Kt.bytesToString(appoint.appointmentid)
        // Attachments are added to the list; initView shows them through refreshAttachments after
        // this method returns.
        if (appoint.meetingAttach?.items != null) {
            attachmentList.addAll(appoint.meetingAttach.items)
        }

    }

    /**
     * Unreadable bytes are only printed; an empty appointment is bound instead, so the form opens
     * blank rather than failing.
     */
    fun loadAppointFromBytes(bytes: ByteArray) {
        val appoint: VoipConference.MeetingAppoint = try {
            VoipConference.MeetingAppoint.parseFrom(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            VoipConference.MeetingAppoint()
        }

        // meetingInfo is never null after this assignment, so the id is copied and the form is
        // always bound.
        meetingInfo = appoint
        if (meetingInfo != null) {
            modifyMeetingId = meetingInfo!!.meetingId
            bindData(meetingInfo!!)
        }

    }

    /**
     * The title keyboard is hidden before any click is handled.
     */
    override fun onClick(view: View?) {
        WwUtil.hideSoftInputFromView(findViewById<ConfigurableEditText>(ViewIds17.voip_meeting_title))
        when (view?.id) {
            ViewIds17.backBtn -> {
                finish()
                return
            }
            ViewIds17.voip_meeting_start_time -> {
                showStartTimePicker()
                return
            }

            ViewIds17.voip_meeting_end_time -> {
                showEndTimePicker()
                return
            }

            ViewIds17.voip_meeting_duration_time -> {
                hideKeyboard()
                showDurationDialog()
                return
            }

            // Shows the reminder, remark and attachment rows that SCHEDULE hides at start, and
            // removes the link itself.
            ViewIds17.voip_meeting_more_option -> {
                val moreOption = findViewById<ConfigurableTextView>(ViewIds17.voip_meeting_more_option)
                moreOption.visibility = View.GONE
                findViewById<LinearLayout>(ViewIds17.remindTimeContainer).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds17.voip_meeting_remark_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds17.attachmentChooseLayout).visibility = View.VISIBLE
                return
            }

            // Click statistics are reported per type before submitForm checks the network, so they
            // are reported even when nothing is sent.
            ViewIds17.voip_post_btn -> {
                when (meetingType) {
                    SCHEDULE -> {
                        MeetingStatsKeys.report(MeetingStatsKeys.getAppointNewClick(), 1, AccountProvider.get().corpId)
                    }
                    IMMEDIATELY -> {
                        MeetingStatsKeys.report(MeetingStatsKeys.getImmNewClick(), 1, AccountProvider.get().corpId)
                    }
                }
                OSSLOG_Meeting.reportWhyBookMeeting().report()
                submitForm()
                return
            }
            else-> {
            }
        }

    }

    /**
     * Intent keys, mode values and builders for the launch intents read in initData and initView.
     */
    companion object {
        val ATTENDANCE_VID_LIST = "attendance_vid_list"
        val CONVERSATION_ID = "conversation_id"
        val MEETING_END_TIME = "meeting_end_time"
        val MEETING_INFO_BY_INTENT = "modify_meetingInfo"
        val MEETING_START_TIME = "meeting_start_time"
        val TYPE_NAME = "MeetingType"

        /**
         * Static wrappers give Java callers access to the private log tag and to the entry report.
         */
        @JvmStatic
        fun getLogTag(activity: VoipMeetingCreateActivity): String = activity.TAG

        @JvmStatic
        fun triggerCreateEntryReport(activity: VoipMeetingCreateActivity) = activity.reportCreateEntryStatistics()

        const val EXTRA_KEY_IS_CREATED_JUMP_DETAIL = "extra_key_is_created_jump_detail"
        const val EXTRA_KEY_IS_FROM_CONVERSATION_LIST = "extra_key_is_from_conversation_list"
        /**
         * Mode values are plain numbers, and VIDEO (8) is a bit added on top of them, so a launch
         * type can be, for example, SCHEDULE plus VIDEO, which is 9.
         */
        const val SCHEDULE = 1
        const val IMMEDIATELY = 2
        const val WX_IMMEDIATELY = 3
        const val MODIFY = 4
        const val VIDEO = 8

        /**
         * The type is stored as given, VIDEO bit included. A null context falls back to the
         * application context for the class.
         */
        @JvmStatic
        @JvmOverloads
        fun obtainIntent(context: Context?, type: Int, isCreatedJumpDetail: Boolean, isFromConversationList: Boolean = false): Intent {
            val intent = Intent()
            context?.let { intent.setClass(it, VoipMeetingCreateActivity::class.java) }
                ?: intent.setClass(WwUtil.appContext, VoipMeetingCreateActivity::class.java)
            intent.putExtra(TYPE_NAME, type)
            intent.putExtra(EXTRA_KEY_IS_CREATED_JUMP_DETAIL, isCreatedJumpDetail)
            intent.putExtra(EXTRA_KEY_IS_FROM_CONVERSATION_LIST, isFromConversationList)
            return intent
        }

        /**
         * Serializes the appointment into MEETING_INFO_BY_INTENT with type MODIFY. No VIDEO bit is
         * set; the mode comes from the appointment's bOpenVideo in bindData.
         */
        fun obtainModifyIntent(context: Context, appoint: VoipConference.MeetingAppoint?): Intent {
            val intent = Intent()
            intent.setClass(context, VoipMeetingCreateActivity::class.java)
            intent.putExtra(TYPE_NAME, MODIFY)
            intent.putExtra(MEETING_INFO_BY_INTENT, MessageNano.toByteArray(appoint))
            return intent
        }
    }

}
