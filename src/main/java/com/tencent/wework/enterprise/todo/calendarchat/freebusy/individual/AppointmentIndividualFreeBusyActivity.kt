/*
 * Shows a day view of attendees' free and busy time so the user can choose a time slot and confirm
 * it to the caller's callback. initData reads times, attendee ids and the source type from the
 * intent, then picks a ContactSelectorDelegate strategy that decides permissions, column count,
 * selection parameters and what confirming does. initView then wires the top bar, OK bar,
 * IndividualFreeBusyLayout and a month calendar that slides down from the title. The layout
 * reports time-range changes back to refresh the OK bar. Member pickers rebuild the attendee list
 * and source list, then reload the layout.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.common.primitives.Longs
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.todo.calendar.views.CalendarLayout
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentFreeBusyActivity
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

import unnamed.Anims
import unnamed.AttendeeSourceHelper
import unnamed.B2bFreeBusyStrategy
import unnamed.ByteUtil
import unnamed.CalendarConfig3
import unnamed.CalendarCreateStrategy
import unnamed.CalendarTimeUtil
import unnamed.ChooseItemData
import unnamed.Colors
import unnamed.ConvGroupFreeBusyStrategy
import unnamed.ConvSingleFreeBusyStrategy
import unnamed.ActivityCallback
import unnamed.CalendarSelectDelegate
import unnamed.CallbackSerializer
import unnamed.CommonChooseCallback
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ContactSelectorDelegate
import unnamed.DayItemData
import unnamed.EnterpriseProvider
import unnamed.ContactItemMapper
import unnamed.ConversationManager2
import unnamed.Dimens
import unnamed.Drawables
import unnamed.FreeBusyConfig
import unnamed.AbstractFreeBusyCallback
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger3
import unnamed.MailFreeBusyStrategy
import unnamed.MeetingFreeBusyStrategy
import unnamed.OnAfterRemoveListener
import unnamed.KeyFrequencyChecker
import unnamed.ListDataObserver
import unnamed.Strings
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.UserManagerProvider

/**
 * initData must run before initView, because the view setup reads the strategy, times and ids that
 * initData fills in.
 */
class AppointmentIndividualFreeBusyActivity : SuperActivity() {
    /**
     * Chosen start and end times as read from the intent; the defaults in initData make them
     * seconds, and they are multiplied by 1000 wherever milliseconds are needed.
     */
    private var choseEndTime = 0L
    private var choseStartTime = 0L
    /**
     * Day index of the initial start time; unlike selectedDayPos it is not changed by calendar
     * picks and is used only to place the initial range.
     */
    private var currentDayPos = 0
    private var editStartTime = 0L
    private var freeBusyCallback: ActivityCallback? = null
    /**
     * True when the current range overlaps any attendee's events; onTimeRangeChanged recomputes it
     * from conflictVids.
     */
    private var isBusy = false
    private var isMonthCalendarShow = false
    private var isTencentMeeting = false
    private var isWholeDay = false
    private var meetingType = 0
    private var scheduleId: String? = null
    /**
     * Range reported by the layout; both stay 0 until the first onTimeRangeChanged, so the OK bar
     * stays hidden until then.
     */
    private var selectedEndTime = 0L
    private var selectedStartTime = 0L
    /**
     * Ids of attendees who are busy in the selected range; its size is the count shown in the
     * conflict tip.
     */
    private var conflictVids = LongArray(0)
    /**
     * Day index the view currently shows; buildSelectedDateText multiplies it by a day's
     * milliseconds, so it counts days from the epoch.
     */
    private var selectedDayPos = 0
    /**
     * Remote ids of the shown attendees; replaced on every member selection from the helper's
     * selected users.
     */
    private var vids = LongArray(0)
    private var initBusyVids = LongArray(0)
    /**
     * Attendees known only by name; each still takes a column in updateDayWidth and makes
     * isOnlySelfSelected false.
     */
    private var noVidNames = arrayOf<String>()
    /**
     * -1 means no conversation was passed in the intent.
     */
    private var conversationId = -1L
    private val mSelectUserHelper = EnterpriseProvider.get().initToDoSelectUserHelper()
    private val mSelectedMemberIdList = ArrayList<Long>()
    /**
     * Items the member picker starts from; selectMembers overwrites this with its result even when
     * the picker is canceled.
     */
    private var mSelectedContactItems = arrayOf<IContactItem>()
    /**
     * Initial attendee items sorted by remote id; the picker gets them as its base list through
     * the strategy's sortItems.
     */
    private var mInitContactItems = arrayOf<IContactItem>()
    private var fromType = AppointmentFreeBusyActivity.fromAppointment
    /**
     * Placeholder until initStrategy replaces it based on fromType.
     */
    private var freeBusyStrategy: ContactSelectorDelegate = CalendarSelectDelegate()
    /**
     * Per-attendee source records sent along on confirm; merged again on each member change.
     */
    private var initAttendeeSourceList: CalendarCgi.AttendeeSourceList = CalendarCgi.AttendeeSourceList()
    private val topics: Array<String> = arrayOf("event_topic_calendar_event")
    /**
     * Reloads the selected day when the calendar event topic reports type 102, so the columns
     * follow event changes made elsewhere.
     */
    private val eventListener: TPFEventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, type: Int, arg1: Int, arg2: Int, data: Any?) {
            if (TextUtils.equals("event_topic_calendar_event", topic) && type == 102) {
                findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setCurrentDay(selectedDayPos)
            }
        }
    }

    /**
     * Extras with lowercase key values and EXTRA_INIT_ATTENDEE_SOURCE_LIST are only read here;
     * neither factory below sets them.
     */
    companion object {
        const val EXTRA_INIT_ATTENDEE_SOURCE_LIST = "EXTRA_INIT_ATTENDEE_SOURCE_LIST"
        const val EXTRA_KEY_CALLBACK = "EXTRA_KEY_CALLBACK"
        const val EXTRA_KEY_CONVERSTAIONID = "EXTRA_KEY_CONVERSTAIONID"
        const val EXTRA_KEY_EDIT_START_TIME = "EXTRA_KEY_EDIT_START_TIME"
        const val EXTRA_KEY_END_TIME = "EXTRA_KEY_END_TIME"
        const val EXTRA_KEY_FROM_TYPE = "EXTRA_KEY_FROM_TYPE"
        const val EXTRA_KEY_INIT_BUSY_VIDS = "extra_key_init_busy_vids"
        const val EXTRA_KEY_IS_BUSY = "EXTRA_KEY_IS_BUSY"
        const val EXTRA_KEY_MEETING_TYPE = "extra_key_meeting_type"
        const val EXTRA_KEY_NO_VID_NAMES = "extra_key_no_vid_names"
        const val EXTRA_KEY_SCHEDULE_ID = "EXTRA_KEY_SCHEDULE_ID"
        const val EXTRA_KEY_START_TIME = "EXTRA_KEY_TIME"
        const val EXTRA_KEY_TENCENT_MEETING = "extra_key_tencent_meeting"
        const val EXTRA_KEY_VIDS = "extra_key_vids"
        const val EXTRA_WHOLE_DAY = "EXTRA_WHOLE_DAY"
        const val FROM_B2B = 4
        const val FROM_CALENDAR_CREATE = 1
        const val FROM_CONV = 0
        const val FROM_MAIL = 2
        const val FROM_MEETING = 3
        private const val TAG = "AppointmentIndividualFreeBusyActivity"

        @JvmStatic
        fun newIntent(context: Context, editStartTime: Long, startTime: Long, endTime: Long, vids: LongArray, scheduleId: String?, isBusy: Boolean, isWholeDay: Boolean, conversationId: Long, callback: AbstractFreeBusyCallback?): Intent {
            val intent = Intent(context, AppointmentIndividualFreeBusyActivity::class.java)
            intent.putExtra(EXTRA_KEY_CALLBACK, CallbackSerializer.serialize(callback))
            intent.putExtra(EXTRA_KEY_START_TIME, startTime)
            intent.putExtra(EXTRA_KEY_EDIT_START_TIME, editStartTime)
            intent.putExtra(EXTRA_KEY_END_TIME, endTime)
            intent.putExtra(EXTRA_KEY_VIDS, vids)
            intent.putExtra(EXTRA_WHOLE_DAY, isWholeDay)
            intent.putExtra(EXTRA_KEY_FROM_TYPE, 1)
            intent.putExtra(EXTRA_KEY_SCHEDULE_ID, scheduleId)
            intent.putExtra(EXTRA_KEY_IS_BUSY, isBusy)
            intent.putExtra(EXTRA_KEY_CONVERSTAIONID, conversationId)
            return intent
        }

        @JvmStatic
        fun newIntentForVids(context: Context, vids: LongArray, conversationId: Long): Intent {
            val intent = Intent(context, AppointmentIndividualFreeBusyActivity::class.java)
            intent.putExtra(EXTRA_KEY_VIDS, vids)
            intent.putExtra(EXTRA_KEY_CONVERSTAIONID, conversationId)
            return intent
        }
    }

    /**
     * Read by the layout listener to choose which statistics key to report.
     */
    fun getFromType(): Int {
        return fromType
    }

    /**
     * Resets the layout's move handle, but only for strategies that allow searching and ranges
     * that pass isShortDuration.
     */
    fun updateBusyIndicator() {
        if (freeBusyStrategy.isSearchable && isShortDuration()) {
            findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).resetMoveHandLocation()
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated toggles never restart an animation.
     * On show, the wrapper must become VISIBLE before the slide-in starts. On hide, the wrapper
     * becomes GONE only when the slide-out animation ends.
     */
    fun setMonthCalendarVisible(isVisible: Boolean) {
        if (this.isMonthCalendarShow == isVisible) {
            return
        }
        this.isMonthCalendarShow = isVisible
        if (isVisible) {
            findViewById<LinearLayout>(Ids.calendarMonthWarp).visibility = 0
        }
        if (this.isMonthCalendarShow) {
            showCalendarAnimation()
        } else {
            hideCalendarAnimation()
        }
    }

    /**
     * True only for exactly one vid equal to the logged-in account's vid with no name-only
     * attendees; this chooses the "self" wording for the OK bar tips.
     */
    fun isOnlySelfSelected(): Boolean {
        return vids.size == 1 && vids[0] == IAccount.get().currentVid && noVidNames.isEmpty()
    }

    fun buildSelectedDateText(): String {
        // For example, day position 1 gives 86,400,000 ms, which is then formatted with its label.
        return CalendarTimeUtil.formatDateWithLabel(selectedDayPos * 86400L * 1000L)
    }

    /**
     * Compares the span between the chosen start and end with a fixed threshold in the same units
     * as those times.
     */
    fun isShortDuration(): Boolean {
        return choseEndTime - choseStartTime < 84960
    }

    /**
     * Resets columns to the side width, then counts vids plus name-only attendees, plus one more
     * column when the strategy contains the item or is enabled. Zero counts as 1 to avoid dividing
     * by zero. Example: screen 1080 px, time axis 120 px, so 960 px are free; with 3 columns of
     * 200 px, 600 < 960, so each column becomes 320 px and each block 320 minus two gaps. Writes
     * global FreeBusyConfig, which other views read.
     */
    fun updateDayWidth() {
        FreeBusyConfig.columnWidth = FreeBusyConfig.sideWidth
        FreeBusyConfig.blockWidth = FreeBusyConfig.columnWidth - FreeBusyConfig.gapSize * 2
        val timeAxisWidth = WwUtil.getDimensionPixelSize(Dimens.freeBusyTimeAxisWidth)
        val availableWidth = WwUtil.getScreenWidth() - timeAxisWidth
        var length = vids.size + noVidNames.size
        if (freeBusyStrategy.containsItem(vids.toList(), conversationId)) {
            length++
        } else if (freeBusyStrategy.isEnabled) {
            length++
        }
        if (length == 0) {
            length = 1
        }
        // Widen the columns so that few attendees still fill the screen width
        if (FreeBusyConfig.columnWidth * length < availableWidth) {
            FreeBusyConfig.columnWidth = availableWidth / length
            FreeBusyConfig.blockWidth = FreeBusyConfig.columnWidth - FreeBusyConfig.gapSize * 2
        }
    }

    /**
     * If the strategy's checkPermission returns true, it logs and finishes the activity. For the
     * conversation flow (fromType 0) with no source list in the intent, it then builds one: group
     * sources for group conversations, otherwise conversation sources.
     */
    fun checkParams() {
        if (freeBusyStrategy.checkPermission(vids, conversationId, noVidNames)) {
            Logger3.warn(TAG, "checkParams failed: vids.size " + vids.size + " conversationId " + conversationId)
            finish()
        }
        // Runs after the finish call too, so the source list is still built before the activity
        // closes.
        if (initAttendeeSourceList.source.isEmpty() && fromType == 0) {
            initAttendeeSourceList = if (ConversationManager2.get().isGroupConversation(conversationId)) buildGroupAttendeeSources() else AttendeeSourceHelper.buildConversationSources(conversationId)
        }
    }

    /**
     * Maps 1, 2, 3 and 4 to calendar-create, mail, meeting and B2B strategies. Any other value,
     * including 0, picks a group or single conversation strategy by conversation type. Must run
     * before checkParams and updateDayWidth, which both query the strategy.
     */
    fun initStrategy() {
        val type = fromType
        if (type == 1) {
            freeBusyStrategy = CalendarCreateStrategy()
        } else if (type == 2) {
            freeBusyStrategy = MailFreeBusyStrategy()
        } else if (type == 3) {
            freeBusyStrategy = MeetingFreeBusyStrategy()
        } else if (type != 4) {
            freeBusyStrategy = if (ConversationManager2.get().isGroupConversation(conversationId)) ConvGroupFreeBusyStrategy() else ConvSingleFreeBusyStrategy()
        } else {
            freeBusyStrategy = B2bFreeBusyStrategy()
        }
    }

    /**
     * Uses the conversation's remote id, or 0 when the conversation is not found, together with
     * the current vids and the schedule id bytes.
     */
    fun buildGroupAttendeeSources(): CalendarCgi.AttendeeSourceList {
        val conversationItem = ConversationManager2.get().getConversationItem(conversationId)
        return AttendeeSourceHelper.buildGroupSources(vids, ByteUtil.getBytes(scheduleId), if (conversationItem != null) conversationItem.remoteId else 0L)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Resets the shared layout config first, because updateDayWidth below writes new widths
        // into it.
        FreeBusyConfig.resetLayout()
        freeBusyCallback = PendingMethod.fromIntent(intent, EXTRA_KEY_CALLBACK)
        vids = intent.getLongArrayExtra(EXTRA_KEY_VIDS) ?: LongArray(0)
        conversationId = intent.getLongExtra(EXTRA_KEY_CONVERSTAIONID, conversationId)
        // Defaults to now in seconds; the end default adds the calendar settings' duration to the
        // same now.
        choseStartTime = intent.getLongExtra(EXTRA_KEY_START_TIME, System.currentTimeMillis() / 1000)
        editStartTime = intent.getLongExtra(EXTRA_KEY_EDIT_START_TIME, -1L)
        choseEndTime = intent.getLongExtra(EXTRA_KEY_END_TIME, System.currentTimeMillis() / 1000 + CalendarConfig3.getCalendarSettings().duration)
        isWholeDay = intent.getBooleanExtra(EXTRA_WHOLE_DAY, false)
        fromType = intent.getIntExtra(EXTRA_KEY_FROM_TYPE, 0)
        scheduleId = intent.getStringExtra(EXTRA_KEY_SCHEDULE_ID)
        isBusy = intent.getBooleanExtra(EXTRA_KEY_IS_BUSY, false)
        val byteArrayExtra = intent.getByteArrayExtra(EXTRA_INIT_ATTENDEE_SOURCE_LIST)
        if (byteArrayExtra != null) {
            initAttendeeSourceList = CalendarCgi.AttendeeSourceList.parseFrom(byteArrayExtra)
        }
        initBusyVids = intent.getLongArrayExtra(EXTRA_KEY_INIT_BUSY_VIDS) ?: LongArray(0)
        noVidNames = intent.getStringArrayExtra(EXTRA_KEY_NO_VID_NAMES) ?: arrayOf<String>()
        meetingType = intent.getIntExtra(EXTRA_KEY_MEETING_TYPE, meetingType)
        isTencentMeeting = intent.getBooleanExtra(EXTRA_KEY_TENCENT_MEETING, isTencentMeeting)
        // Order matters: the strategy must exist before checkParams and updateDayWidth, and the
        // day positions come from the chosen start time.
        initStrategy()
        checkParams()
        updateDayWidth()
        // Converts seconds to milliseconds for the day index; both positions start on the day of
        // the chosen start.
        val dayIndexOfMillis = CalendarTimeUtil.getDayIndexOfMillis(choseStartTime * 1000).toInt()
        currentDayPos = dayIndexOfMillis
        selectedDayPos = dayIndexOfMillis
        // Starts an asynchronous user lookup; its results arrive later through the callback.
        loadInitialMembers()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set here, before the base class continues building the view.
        setContentView(Layouts.appointmentIndividualFreeBusy)
        return super.initLayout(inflater)
    }

    /**
     * The right button, which opens the member picker, is VISIBLE only for multi-select strategies
     * and GONE otherwise. The title and its arrow both toggle the month calendar. The left icon
     * stays disabled until a different day is picked.
     */
    fun initTopBar() {
        findViewById<ImageView>(Ids.freeBusyBackButton).setOnClickListener { finish() }
        findViewById<AlphaImageView>(Ids.freeBusyRightButton).visibility = if (freeBusyStrategy.isMultiSelect) 0 else 8
        findViewById<AlphaImageView>(Ids.freeBusyRightButton).setOnClickListener { selectMembers() }
        findViewById<TextView>(Ids.freeBusyTitle).text = buildSelectedDateText()
        findViewById<TextView>(Ids.freeBusyTitle).setOnClickListener { setMonthCalendarVisible(!isMonthCalendarShow) }
        findViewById<AlphaImageView>(Ids.titleRightIcon).setOnClickListener { setMonthCalendarVisible(!isMonthCalendarShow) }
        findViewById<AlphaImageView>(Ids.titleLeftIcon).isEnabled = false
        adjustSystemStatusBar(null, WwUtil.getColor(Colors.freeBusyBackground), !WwUtil.isDarkMode())
    }

    /**
     * Binds confirm and sets the OK bar's initial state, which is hidden while no range has been
     * reported.
     */
    fun bindOkButton() {
        findViewById<TextView>(Ids.okTxt).setOnClickListener { confirmFreeBusy() }
        updateOkButton()
    }

    fun showCalendarAnimation() {
        // Relative-to-self slide from one full height above down to its place, combined with a
        // fade in over 200 ms; at the end the title arrow points up.
        val translateAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f)
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = 200L
        animationSet.isFillEnabled = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<AlphaImageView>(Ids.titleRightIcon).setImageResource(Drawables.arrowUp)
            }
        })
        findViewById<LinearLayout>(Ids.calendarMonthWarp).startAnimation(animationSet)
    }

    /**
     * Slides up by one full height; the fade has a 200 ms start offset, so it begins after the
     * slide's 200 ms.
     */
    fun hideCalendarAnimation() {
        val translateAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.startOffset = 200L
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = 200L
        animationSet.isFillEnabled = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

            // At the end the arrow points down and the wrapper is set GONE. The title is reset to
            // the selected date 100 ms later, replacing any month text shown while browsing.
            override fun onAnimationEnd(animation: Animation) {
                findViewById<AlphaImageView>(Ids.titleRightIcon).setImageResource(Drawables.arrowDown)
                ThreadUtil.postDelayed(Runnable {
                    findViewById<TextView>(Ids.freeBusyTitle).text = buildSelectedDateText()
                }, 100L)
                findViewById<LinearLayout>(Ids.calendarMonthWarp).visibility = 8
            }
        })
        findViewById<LinearLayout>(Ids.calendarMonthWarp).startAnimation(animationSet)
    }

    /**
     * Fetches users for getUserRemoteIds asynchronously. The callback builds contact items, sorts
     * them by remote id, and uses them as both the initial and the selected items. It appends
     * their ids to mSelectedMemberIdList and seeds the select helper with the same users.
     */
    fun loadInitialMembers() {
        val initItems = ArrayList<IContactItem>()
        UserManagerProvider.getUserManager().getUserByIdWithScene(getUserRemoteIds(), 3, 0L, IGetUserByIdCallback { errCode, users ->
            for (i in users.indices) {
                val item = IContact.get().initContactItem(1, users[i], false)
                initItems.add(item)
            }
            mInitContactItems = initItems.toTypedArray()
            mInitContactItems.sortWith(compareBy<IContactItem> { IContact.get().getContactItemUser(it).remoteId })
            mSelectedContactItems = mInitContactItems
            for (i in mSelectedContactItems.indices) {
                mSelectedMemberIdList.add(IContact.get().getContactItemUser(mSelectedContactItems[i]).remoteId)
            }
            val userList = ArrayList<User>()
            for (user in users) {
                userList.add(user)
            }
            mSelectUserHelper.setSelectedUsers(userList)
        })
    }

    /**
     * Non-empty vids are deduplicated through a HashSet, so the returned order does not follow
     * vids. Otherwise it returns the conversation's members without app users or group robots, or
     * an empty array if the conversation is not found.
     */
    fun getUserRemoteIds(): LongArray {
        if (!WwUtil.isEmpty(vids)) {
            val vidSet = HashSet<Long>()
            for (vid in vids) {
                vidSet.add(vid)
            }
            return Longs.toArray(vidSet)
        }
        val conversationItem = ConversationManager2.get().getConversationItem(conversationId)
        val userRemoteIds = ArrayList<Long>()
        if (conversationItem != null) {
            for (memberId in conversationItem.memberIds) {
                if (!BaseUser.isAppUser(memberId) && !User.isGroupRobot(memberId)) {
                    userRemoteIds.add(memberId)
                }
            }
        }
        return Longs.toArray(userRemoteIds)
    }

    fun setupCalendar() {
        findViewById<CalendarLayout>(Ids.calendarMonthLayout).setBackgroundColor(WwUtil.getColor(Colors.freeBusyBackground))
        findViewById<CalendarLayout>(Ids.calendarMonthLayout).setHideLunarAndFestival(true)
        // While the user browses months, the title shows the browsed month; on the selected day's
        // own month it goes back to the full date text.
        findViewById<CalendarLayout>(Ids.calendarMonthLayout).setCurrentMonthListener(object : KeyFrequencyChecker() {
            override fun onFrequentKey(currentMonth: String) {
                if (CalendarTimeUtil.formatYearMonth(selectedDayPos) != currentMonth) {
                    findViewById<TextView>(Ids.freeBusyTitle).text = currentMonth
                } else {
                    findViewById<TextView>(Ids.freeBusyTitle).text = buildSelectedDateText()
                }
            }
        })
        findViewById<CalendarLayout>(Ids.calendarMonthLayout).setPressedPos(selectedDayPos)
        findViewById<CalendarLayout>(Ids.calendarMonthLayout).setCalendarListener(object : ListDataObserver() {
            override fun onStateChanged(state: Int) {
            }

            // Ignores a repeat pick of the same day. Otherwise it updates the title, enables the
            // left icon, shows the progress overlay, reloads the layout for the new day and clears
            // the strategy's selection. The calendar collapses 200 ms later, so the pressed day
            // stays visible briefly.
            override fun onItemsChanged(day: DayItemData, startPos: Int, endPos: Int) {
                if (selectedDayPos == day.dayPos) {
                    return
                }
                selectedDayPos = day.dayPos
                findViewById<TextView>(Ids.freeBusyTitle).text = buildSelectedDateText()
                findViewById<AlphaImageView>(Ids.titleLeftIcon).isEnabled = true
                showProgress()
                findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setCurrentDay(selectedDayPos)
                freeBusyStrategy.clearSelection()
                ThreadUtil.postDelayed(Runnable {
                    setMonthCalendarVisible(false)
                }, 200L)
            }
        })
        // Matches the initial wrapper visibility to the state flag. The top bar is raised so the
        // sliding calendar passes beneath it.
        findViewById<LinearLayout>(Ids.calendarMonthWarp).visibility = if (isMonthCalendarShow) 0 else 8
        findViewById<BaseRelativeLayout>(Ids.freeBusyTopBar).bringToFront()
    }

    /**
     * Shows the progress overlay for a fixed 300 ms; the delay is not tied to when loading
     * finishes.
     */
    fun showProgress() {
        findViewById<RelativeLayout>(Ids.progress_warp).visibility = 0
        findViewById<RelativeLayout>(Ids.progress_warp).postDelayed(Runnable {
            findViewById<RelativeLayout>(Ids.progress_warp).visibility = 8
        }, 300L)
    }

    fun setupFreeBusyLayout() {
        // Passes all intent-derived state and the strategy to the layout before the listener and
        // initial range are set.
        findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setParams(vids, conversationId, initAttendeeSourceList, initBusyVids, noVidNames, scheduleId, freeBusyStrategy)
        findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setListener(object : IndividualFreeBusyLayout.FreeBusyListener {
            override fun onDataUpdated() {
                selectMembers()
            }

            override fun onTouchEnd() {
                setMonthCalendarVisible(false)
            }

            // Reports a statistic only for the calendar-create (1) and meeting (3) flows, then
            // opens the other-contacts chooser in every flow.
            override fun onDataRefreshed() {
                val type = getFromType()
                if (type != 1) {
                    if (type == 3) {
                        SS.report(79503251, "meet_xm_djcyr", 1)
                    }
                } else {
                    SS.report(79503251, "cal_xm_djcyr", 1)
                }
                chooseOtherContacts()
            }

            // Any drag of the range clears whole-day mode and recomputes busy from the conflict
            // list before the OK bar is redrawn.
            override fun onTimeRangeChanged(startTime: Long, endTime: Long, conflictVids: LongArray) {
                selectedStartTime = startTime
                selectedEndTime = endTime
                isWholeDay = false
                this@AppointmentIndividualFreeBusyActivity.conflictVids = conflictVids
                isBusy = conflictVids.isNotEmpty()
                updateOkButton()
            }
        })
        // Places the initial range on the initial day, not on selectedDayPos.
        findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setStartTimeEndTime(currentDayPos, choseStartTime, choseEndTime, isWholeDay)
    }

    /**
     * Opens the contact picker; when it is not canceled, the result replaces the attendees through
     * updateSelectedUsers.
     */
    fun selectMembers() {
        startActivity(ContactSelectRouter.get().obtainIntent(this, buildSelectParams(), object : ContactSelectCallback2 {
            override fun onSelectReulst(activity: Activity, canceled: Boolean, items: Array<IContactItem>) {
                mSelectedContactItems = items
                if (canceled) {
                    return
                }
                updateSelectedUsers(items)
            }
        }))
    }

    /**
     * Prefers the users in the layout's loaded one-day events over mSelectedContactItems, so the
     * picker starts from what is on screen. The strategy builds the final parameters from these
     * and the sorted initial items.
     */
    fun buildSelectParams(): CommonSelectFragment_CommonSelectParams {
        var contactItems = mSelectedContactItems
        val individualOneDayEvents = findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).getIndividualOneDayEvents()
        if (individualOneDayEvents != null) {
            contactItems = individualOneDayEvents.map { IContact.get().initContactItem(1, it.user, false) }.toTypedArray()
        }
        val strategy = freeBusyStrategy
        return strategy.buildSelectParams(contactItems, strategy.sortItems(mInitContactItems), conversationId)
    }

    /**
     * Sets the helper's users, clearing them when the input is empty or the mapping returns null,
     * then derives vids from the helper. The existing source records are merged with the new items
     * under the schedule id and rebuilt for the new vids. The vids are saved per conversation.
     * Widths are recomputed before the layout reloads, so the columns fit the new count.
     */
    fun updateSelectedUsers(selectedItems: Array<IContactItem>) {
        if (selectedItems.isEmpty()) {
            mSelectUserHelper.setSelectedUsers(ArrayList())
        } else {
            val contactUsers = IContact.get().toArray_ContactItem(selectedItems, ContactItemMapper.INSTANCE)
            val users = ArrayList<User>()
            if (contactUsers != null) {
                for (user in contactUsers) {
                    users.add(user as User)
                }
            }
            if (contactUsers == null) {
                mSelectUserHelper.setSelectedUsers(ArrayList())
            } else {
                mSelectUserHelper.setSelectedUsers(users)
            }
        }
        vids = mSelectUserHelper.selectedUsers.map { it.remoteId }.toLongArray()
        val sourceMap: LongSparseArray<CalendarCgi.AttendeeSource> = AttendeeSourceHelper.toSourceMap(initAttendeeSourceList)
        val scheduleIdBytes = ByteUtil.getBytes(scheduleId)
        val mergedSourceMap = AttendeeSourceHelper.INSTANCE.mergeAttendeeSources(scheduleIdBytes, selectedItems.toList().toTypedArray(), sourceMap)
        initAttendeeSourceList = AttendeeSourceHelper.buildSourceList(vids, mergedSourceMap)
        FreeBusyConfig.saveCalendarSetVids(conversationId, vids)
        updateDayWidth()
        // In the conversation flow the layout gets group-built sources; in other flows it gets the
        // merged list.
        val attendeeSources = if (fromType == 0) buildGroupAttendeeSources() else initAttendeeSourceList
        findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).setAttendees(selectedDayPos, mSelectUserHelper.selectedUsers, attendeeSources)
    }

    /**
     * Collects attendees from the layout's loaded one-day events. The strategy receives both the
     * original chosen range and the newly selected range, along with busy, whole-day and source
     * state.
     */
    fun confirmFreeBusy() {
        val list = ArrayList<IContactItem>()
        val individualOneDayEvents = findViewById<IndividualFreeBusyLayout>(Ids.individualFreeBusyLayout).getIndividualOneDayEvents()
        if (individualOneDayEvents != null) {
            list.addAll(individualOneDayEvents.map { IContact.get().initContactItem(1, it.user, false) })
        }
        // Without a callback from the caller, confirm with an empty one
        val callback = (freeBusyCallback as AbstractFreeBusyCallback?) ?: object : AbstractFreeBusyCallback() {}
        freeBusyStrategy.startSelect(this, conversationId, choseStartTime, choseEndTime, selectedStartTime, selectedEndTime, list, callback, isBusy, isWholeDay, initAttendeeSourceList)
    }

    /**
     * Asks the strategy for chooser and data-provider parameters built from the current users,
     * meeting type and meeting flag, then starts the chooser.
     */
    fun chooseOtherContacts() {
        val strategy = freeBusyStrategy
        val selectedUsers = mSelectedContactItems.map { it.user }
        val chooseParams = strategy.createAdapter(conversationId, selectedUsers, meetingType, isTencentMeeting)
        val chooseIntent = IContact.get().obtainIntent_OtherContactItemChooseDataProvider(this, chooseParams.chooseParam, chooseParams.dataProviderParam, object : CommonChooseCallback<ChooseItemData> {
            override fun onItemSelect(activity: Activity?, data: ChooseItemData?, currSee: Boolean, list: List<ChooseItemData>?, list1: List<ChooseItemData>?): Boolean {
                return false
            }

            // Keeps only non-null entries whose data is an IContactItem. On cancel nothing
            // changes; otherwise the result replaces both the selected and the initial items
            // before the layout is updated. Every path returns false.
            override fun onChooseComplete(caller: Activity?, canceled: Boolean, allSelected: Boolean, selectedItems: List<ChooseItemData?>): Boolean {
                val items = ArrayList<IContactItem>()
                if (WwUtil.sizeOf(selectedItems) > 0) {
                    for (itemData in selectedItems) {
                        if (itemData != null && itemData.data is IContactItem) {
                            items.add(itemData.data as IContactItem)
                        }
                    }
                }
                if (canceled) {
                    return false
                }
                mSelectedContactItems = items.toTypedArray()
                mInitContactItems = items.toTypedArray()
                updateSelectedUsers(items.toTypedArray())
                return false
            }

            override fun onItemRemove(data: ChooseItemData?, currPageDataList: List<ChooseItemData>, currSelectedList: List<ChooseItemData>, otherCount: Int, callback: OnAfterRemoveListener<ChooseItemData>) {
            }
        })
        WwUtil.startActivity(chooseIntent)
    }

    /**
     * Hides the bar when the range is empty or reversed, including the initial 0 to 0. Otherwise
     * it shows the strategy's subtitle and the range converted to milliseconds. The tip shows the
     * conflict count in the conflict color, or an all-free or self-free message in the normal
     * color; the self wording comes from isOnlySelfSelected.
     */
    fun updateOkButton() {
        if (selectedStartTime >= selectedEndTime) {
            findViewById<BaseRelativeLayout>(Ids.okLl).visibility = 8
            return
        }
        findViewById<BaseRelativeLayout>(Ids.okLl).visibility = 0
        findViewById<TextView>(Ids.okTxt).setText(freeBusyStrategy.subtitle)
        findViewById<TextView>(Ids.okTimeTxt).text = CalendarTimeUtil.formatDateTimeRange(selectedStartTime * 1000, selectedEndTime * 1000, isWholeDay)
        if (conflictVids.isNotEmpty()) {
            findViewById<TextView>(Ids.okConflictTips).text = if (isOnlySelfSelected()) WwUtil.getString(Strings.freeBusySelfConflict) else WwUtil.getFormattedString(Strings.freeBusyMembersConflict, conflictVids.size)
            findViewById<TextView>(Ids.okConflictTips).setTextColor(WwUtil.getColor(Colors.conflictTipsText))
            return
        }
        findViewById<TextView>(Ids.okConflictTips).text = WwUtil.getString(if (isOnlySelfSelected()) Strings.freeBusySelfFree else Strings.freeBusyAllFree)
        findViewById<TextView>(Ids.okConflictTips).setTextColor(WwUtil.getColor(Colors.normalTipsText))
    }

    override fun finish() {
        // The page transition is applied after super.finish so it covers the closing transition.
        super.finish()
        overridePendingTransition(Anims.pageEnter, Anims.pageExit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(Anims.pageEnter, Anims.pageExit)
    }

    /**
     * Order matters: the layout gets its params before updateBusyIndicator resets its handle, and
     * the event listener is registered last, once the layout is ready to reload.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        bindOkButton()
        setupFreeBusyLayout()
        updateBusyIndicator()
        setupCalendar()
        WwUtil.getEventCenter().register(eventListener, *topics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same topics array used in initView.
        WwUtil.getEventCenter().unregister(eventListener, *topics)
    }
}
