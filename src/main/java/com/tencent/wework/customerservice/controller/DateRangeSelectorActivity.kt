/*
 * Shows a two-field date range picker over a scrolling month calendar and reports the chosen range
 * to a callback registered statically through setCallback. parseIntentParam seeds the start and
 * end timestamps from the intent. setupCalendarAdapter builds the calendar and its selectable
 * window, and that window is refreshed whenever the user switches between picking the start (type
 * 1) and the end (type 2). Day taps write mStartTime or mEndTime depending on mDatePickType, and
 * the confirm button validates the pair before handing it back and finishing; tapping the cover
 * cancels with a zeroed pair. The container height follows the current month's height: it is set
 * once on first layout and animated on later month changes.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.mail.calendar.view.CalendarScrollView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.api.DateRangeSelectorParam
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback

import java.lang.ref.SoftReference
import java.util.Calendar
import java.util.GregorianCalendar

import kotlin.Pair
import kotlin.jvm.JvmStatic

import unnamed.AnimIds
import unnamed.CalendarDay
import unnamed.CalendarHeightAnimation
import unnamed.CalendarUtil
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MonthAdapter
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ThreadUtil
import unnamed.ToastUtil2

class DateRangeSelectorActivity : SuperActivity(), View.OnClickListener {
    /**
     * Cleared by the first layout pass that sizes the calendar container, so that one-off sizing
     * runs only once.
     */
    private var isFirstShow = true

    /**
     * 1 while picking the start date, 2 while picking the end; day taps and invalid-day taps
     * branch on this value.
     */
    private var mDatePickType = 1

    private lateinit var mStartTimeLayout: View

    private lateinit var mEndTimeLayout: View

    private lateinit var mStartTimeTitle: ConfigurableTextView

    private lateinit var mStartTimeBtn: ConfigurableTextView

    private lateinit var mEndTimeTitle: ConfigurableTextView

    private lateinit var mEndTimeBtn: ConfigurableTextView

    private lateinit var dateCover: View

    private lateinit var dateHeader: ViewGroup

    private lateinit var dateConfirmBt: TextView

    private lateinit var calendarPage: View

    private lateinit var calendarView: CalendarScrollView

    private lateinit var calendarContainer: View // for animation

    private var animation: CalendarHeightAnimation? = null

    /**
     * Last known container height in pixels; it is the starting point of the next height animation
     * and the height applied on first layout.
     */
    private var currentCalendarHeight = 0

    /**
     * Millisecond timestamps being edited; 0 means not chosen, which the date buttons show as the
     * not-selected label.
     */
    private var mStartTime: Long = 0L

    private var mEndTime: Long = 0L

    /**
     * Set only when a range passes validation; setupCalendarDisplay prefers these over mStartTime
     * and mEndTime when both are positive.
     */
    private var mConfirmStart: Long = 0L

    private var mConfirmEnd: Long = 0L

    private lateinit var monthAdapter: MonthAdapter

    /**
     * Launch options read from the intent; stays null when no extra was given, in which case the
     * built-in defaults apply.
     */
    private var param: DateRangeSelectorParam? = null

    /**
     * Looks up every view and wires the four clickable ones to onClick; it must run before
     * anything that touches these lateinit fields, including highlightStartTime in initData.
     */
    override fun bindView() {
        super.bindView()
        mStartTimeLayout = findViewById(IdRes6.start_time_layout)
        mStartTimeLayout.setOnClickListener(this)
        mStartTimeTitle = findViewById(IdRes6.start_time_title)
        mStartTimeBtn = findViewById(IdRes6.start_time_button)
        mEndTimeLayout = findViewById(IdRes6.end_time_layout)
        mEndTimeLayout.setOnClickListener(this)
        mEndTimeTitle = findViewById(IdRes6.end_time_title)
        mEndTimeBtn = findViewById(IdRes6.end_time_button)
        dateCover = findViewById(IdRes6.cover)
        dateCover.setOnClickListener(this)
        dateHeader = findViewById(IdRes6.calendar_header_container)
        dateHeader.setOnClickListener(this)
        dateConfirmBt = findViewById(IdRes6.confirm_btn)
        dateConfirmBt.setOnClickListener(this)
        calendarPage = findViewById(IdRes6.calendar_page)
        calendarView = findViewById(IdRes6.calendar_scroll_view)
        calendarContainer = findViewById(IdRes6.calendar_container)
    }

    /**
     * Logs both timestamps, then reports code 0 with the pair to the registered callback if the
     * soft reference still holds one. If no callback was set or it was collected, the result is
     * dropped, but the screen still finishes.
     */
    fun confirmDateRange(start: Long, end: Long) {
        Logger3.info(TAG, "calendarConfirmBtnClick beginTs", start, DateUtil2.formatTime(start), "endTs", end, DateUtil2.formatTime(end))
        callbackRef?.get()?.onResult(
            0,
            "", Pair(start, end)
        )
        finish()
    }

    /**
     * Reports code 1 with a (0, 0) pair, so receivers can tell cancellation apart from a real
     * range.
     */
    fun cancelDateSelection() {
        callbackRef?.get()?.onResult(
            1,
            "", Pair(0L, 0L)
        )
        finish()
    }

    /**
     * Takes second-based timestamps. Example with the 30-day limit: a start at day 1 00:00:00 and
     * an end at day 30 23:59:59 differ by 2591999 s, which is under 30*86400 = 2592000, so the
     * range passes; ending one day later fails with the range-too-long toast.
     */
    fun validateDateRange(bts: Int, ets: Int): Boolean {
        // An end of 0 means no end day has been picked yet.
        if (ets == 0) {
            ToastUtil2.show(WwUtil.getString(StringRes8.end_date_empty_tip), 0)
            return false
        } else if (bts > ets) {
            ToastUtil2.show(WwUtil.getString(StringRes8.start_after_end_tip), 0)
            return false
        } else {
            val maxDay = this.getMaxSelectDaysLimit()
            if (ets - bts >= maxDay * 24 * 3600) {
                ToastUtil2.show(
                    WwUtil.getString(StringRes8.range_too_long_tip),
                    0
                )
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Pairs the exit transition with the enter transition set in initLayout.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(AnimIds.activity_stay, AnimIds.activity_exit)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.parseIntentParam()
        this.highlightStartTime()
    }

    /**
     * Sets the content view directly and returns null, so no view is handed back to the base
     * class.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        this.overridePendingTransition(AnimIds.activity_enter, AnimIds.activity_stay)
        this.setContentView(ResourceIds13.date_range_selector_activity)
        return null
    }

    override fun initView() {
        this.adjustSystemStatusBar(false, 0)
        super.initView()
        this.setupCalendarAdapter()
        this.setupCalendarDisplay()
    }

    /**
     * Used while picking the start. It allows days from (limit - 1) days before today up to today
     * plus getFutureDaysOffset(); with limit 30 and offset 0 that is the 30 days ending today. The
     * scroll view and the adapter get the same bounds, then the adapter redraws.
     */
    fun refreshEndRangeLimits() {
        val earliestEndDate = this.getDaysAgoTimestamp(this.getMaxSelectDaysLimit() - 1)
        calendarView.setInVaildStartTimeStamp(earliestEndDate)
        monthAdapter.setInvalidStartTimeStamp(earliestEndDate)
        val todayEndTimestamp = this.getDaysAgoTimestamp(this.getFutureDaysOffset())
        calendarView.setInVaildEndTimeStamp(todayEndTimestamp)
        monthAdapter.setInvalidEndTimeStamp(todayEndTimestamp)
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    /**
     * Used while picking the end. The window opens at the chosen start and closes limit - 1 days
     * later, capped at today's bound. Example: a start 10 days ago gives start + 29 days, which is
     * 19 days ahead, so the cap moves it back to today.
     */
    fun refreshStartRangeLimits() {
        var maxSelectableEnd =
            this.mStartTime + (this.getMaxSelectDaysLimit() - 1) * 24L * 60L * 60L * 1000L
        val todayEndTimestamp = this.getDaysAgoTimestamp(this.getFutureDaysOffset())
        if (maxSelectableEnd >= todayEndTimestamp) {
            maxSelectableEnd = todayEndTimestamp
        }

        calendarView.setInVaildStartTimeStamp(this.mStartTime)
        monthAdapter.setInvalidStartTimeStamp(this.mStartTime)
        calendarView.setInVaildEndTimeStamp(maxSelectableEnd)
        monthAdapter.setInvalidEndTimeStamp(maxSelectableEnd)
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    /**
     * Moves the adapter's highlighted day to the given timestamp; if DateUtil3 returns fewer than
     * three parts, nothing changes.
     */
    fun updateMonthSelection(timestamp: Long) {
        val dateParts = DateUtil3.getYearMonthDay(timestamp)
        if (dateParts.size > 2) {
            val year = dateParts.get(0)
            val month = dateParts.get(1)
            val day = dateParts.get(2)
            monthAdapter.setSelectedDate(year, month, day)
            monthAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Type 1 writes the start button and any other value writes the end button; a 0 timestamp
     * shows the not-selected label instead of a date.
     */
    fun updateDateButton(timestamp: Long, type: Int) {
        if (timestamp == 0L) {
            if (type == 1) {
                mStartTimeBtn.setText(WwUtil.getString(StringRes8.date_not_selected))
            } else {
                mEndTimeBtn.setText(WwUtil.getString(StringRes8.date_not_selected))
            }
        } else {
            val dateParts = DateUtil3.getYearMonthDay(timestamp)
            if (dateParts.size > 2) {
                val year = dateParts.get(0)
                val month = dateParts.get(1)
                val day = dateParts.get(2)
                if (type == 1) {
                    mStartTimeBtn.setText(WwUtil.getFormattedString(StringRes8.date_year_month_day, year, month, day))
                } else {
                    mEndTimeBtn.setText(WwUtil.getFormattedString(StringRes8.date_year_month_day, year, month, day))
                }
            }
        }
    }

    /**
     * The month from DateUtil3 is decremented because GregorianCalendar months start at zero,
     * while the adapter elsewhere receives it unchanged. The offset is measured against the
     * current month, so scrolling is relative to now. Any failure is swallowed and the calendar
     * stays where it was.
     */
    fun scrollCalendarTo(timestamp: Long) {
        try {
            val dateParts = DateUtil3.getYearMonthDay(timestamp)
            if (dateParts.size > 2) {
                val year = dateParts.get(0)
                val month = dateParts.get(1) - 1
                val day = dateParts.get(2)
                val monthOffset = CalendarUtil.getMonthOffset(GregorianCalendar(year, month, day), Calendar.getInstance())
                calendarView.scrollToMonth(monthOffset)
            }
        } catch (ex: Throwable) {
            // Ignore
        }
    }

    /**
     * Fills both buttons, shows the page, applies the start-pick window and selection, and scrolls
     * to the start month. The delayed notifyMonthChanged gives the calendar half a second to lay
     * out first.
     */
    fun setupCalendarDisplay() {
        if (mConfirmStart > 0 && mConfirmEnd > 0) {
            mStartTime = mConfirmStart
            mEndTime = mConfirmEnd
        }
        this.updateDateButton(mStartTime, 1)
        this.updateDateButton(mEndTime, 2)
        calendarPage.visibility = View.VISIBLE
        if (this.isInvalidDateSelectEnabled()) {
            this.refreshEndRangeLimits()
        }
        this.updateMonthSelection(mStartTime)
        if (this.isScrollToStartEnabled()) {
            this.scrollCalendarTo(mStartTime)
        }

        highlightStartTime()
        ThreadUtil.postDelayed(Runnable {
            calendarView.notifyMonthChanged()
        }, 500)
    }

    /**
     * Gives the start title and button the active color and the end pair the inactive one;
     * highlightEndTime swaps the two.
     */
    fun highlightStartTime() {
        mStartTimeTitle.setTextColor(Color.parseColor("#2F7DCD"))
        mStartTimeBtn.setTextColor(Color.parseColor("#2F7DCD"))
        mEndTimeTitle.setTextColor(Color.parseColor("#3E3E3E"))
        mEndTimeBtn.setTextColor(Color.parseColor("#3E3E3E"))
    }

    fun highlightEndTime() {
        mStartTimeTitle.setTextColor(Color.parseColor("#3E3E3E"))
        mStartTimeBtn.setTextColor(Color.parseColor("#3E3E3E"))
        mEndTimeTitle.setTextColor(Color.parseColor("#2F7DCD"))
        mEndTimeBtn.setTextColor(Color.parseColor("#2F7DCD"))
    }

    /**
     * Resets to start-pick mode so that a reopened page begins with the start field.
     */
    fun hideCalendarPage() {
        mDatePickType = 1
        calendarPage.visibility = View.GONE
    }

    /**
     * Mirrors the start branch of onClick for the end field: it narrows the window to what may
     * follow mStartTime, then selects the current end day.
     */
    fun switchToEndPick() {
        if (this.isInvalidDateSelectEnabled()) {
            this.refreshStartRangeLimits()
        }
        highlightEndTime()
        mDatePickType = 2
        this.updateMonthSelection(mEndTime)
        ThreadUtil.postDelayed(Runnable {
            calendarView.notifyMonthChanged()
        }, 500)
    }

    /**
     * Builds the adapter in select mode 1 without lunar or event marks, and gives it and the
     * scroll view the same invalid-day settings. setSeletedDayChangeAuto(false) leaves selection
     * to onDayClick, which sets it explicitly.
     */
    fun setupCalendarAdapter() {
        monthAdapter = MonthAdapter(this)
        monthAdapter.setShowLunar(false)
        monthAdapter.setShowEventMark(false)
        calendarView.setAdapter(monthAdapter)
        calendarView.setEnableInVaildSelectDate(this.isInvalidDateSelectEnabled())
        calendarView.setInVaildEndTimeStamp(this.getDaysAgoTimestamp(this.getFutureDaysOffset()))
        monthAdapter.setSelectMode(1)
        monthAdapter.setCalendarView(calendarView)
        monthAdapter.setEnableInvalidSelectDate(this.isInvalidDateSelectEnabled())
        monthAdapter.setInvalidEndTimeStamp(this.getDaysAgoTimestamp(this.getFutureDaysOffset()))

        calendarView.setDateActionListener(object : CalendarScrollView.DateActionListener {
            override fun onDateClick(date: CalendarDay, view: View) {
            }

            override fun onDayClick(
                year: Int,
                month: Int,
                date: CalendarDay,
                view: View
            ) {
                monthAdapter.setSelectedDate(year, month, date.dayValue)
                // The timestamp for the tapped day is stored as is for the start; the end branch
                // below pushes it to the day's last second.
                val selectedDate = DateUtil3.getTimestamp(
                    year,
                    month,
                    date.dayValue
                )
                if (this@DateRangeSelectorActivity.getDatePickType()
                    == 1
                ) {
                    this@DateRangeSelectorActivity.setStartTime(selectedDate)
                    this@DateRangeSelectorActivity.updateDateButton(
                        selectedDate,
                        1
                    )
                } else if (this@DateRangeSelectorActivity.getDatePickType()
                    == 2
                ) {
                    // end time is the last second of the chosen day
                    this@DateRangeSelectorActivity.setEndTime(selectedDate + (86400L * 1000L) - 1000L)
                    // The end button is fed the tapped day's timestamp rather than the stored end,
                    // so it shows the tapped date.
                    this@DateRangeSelectorActivity.updateDateButton(
                        selectedDate,
                        2
                    )
                }
            }

            override fun onMonthChanged(
                year: Int,
                month: Int
            ) {
                // Each month change animates the container to the new month's height.
                this@DateRangeSelectorActivity.startCalendarAnimation()
            }

            override fun onDayLongClick(
                year: Int,
                month: Int,
                date: CalendarDay,
                view: View
            ) {
            }
        })
        calendarView.setSeletedDayChangeAuto(false)
        calendarView.setInvalidDateClickListener(object : CalendarScrollView.InvalidDateClickListener {
            // Explains why a disabled day was tapped. While picking the start, only the
            // exceed-range message applies. While picking the end, a day before the start gets the
            // end-before-start tip. A day from limit days ago up to the end of today is treated as
            // too far from the start. Anything else, such as a future day, gets the exceed-range
            // message.
            override fun onInvalidDateClick(timestamp: Long) {
                if (this@DateRangeSelectorActivity.getDatePickType() == 1) {
                    var exceedMinHint: Int = StringRes8.exceed_range_tip
                    // A positive exceedRangeTextResId from the launch param replaces the default
                    // message; the day limit is formatted into whichever text is used.
                    if (param != null && param!!.exceedRangeTextResId > 0) {
                        exceedMinHint = param!!.exceedRangeTextResId
                    }

                    val interceptMsg: String = WwUtil.getFormattedString(
                        exceedMinHint,
                        this@DateRangeSelectorActivity.getMaxSelectDaysLimit()
                    )
                    ToastUtil2.show(interceptMsg, 0)
                } else if (timestamp < this@DateRangeSelectorActivity.getStartTime()) {
                    ToastUtil2.show(
                        WwUtil.getString(
                            StringRes8.end_before_start_tip
                        ), 0
                    )
                } else if (timestamp >= this@DateRangeSelectorActivity.getDaysAgoTimestamp(
                        this@DateRangeSelectorActivity.getMaxSelectDaysLimit()
                    )
                    && timestamp < DateUtil2.getTodayMillis() + (86400L * 1000)
                ) {
                    ToastUtil2.show(
                        WwUtil.getString(
                            StringRes8.range_too_long_tip
                        ), 0
                    )
                } else {
                    var exceedMinHint: Int = StringRes8.exceed_range_tip
                    if (param != null && param!!.exceedRangeTextResId > 0) {
                        exceedMinHint = param!!.exceedRangeTextResId
                    }

                    val interceptMsg: String = WwUtil.getFormattedString(
                        exceedMinHint,
                        this@DateRangeSelectorActivity.getMaxSelectDaysLimit()
                    )
                    ToastUtil2.show(interceptMsg, 0)
                }
            }
        })

        // On the first layout, records the current month height and, 200 ms later, fixes the
        // container to that height. The listener then removes itself, so later height changes are
        // left to the animation.
        calendarContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int,
                bottom: Int, oldLeft: Int, oldTop: Int,
                oldRight: Int, oldBottom: Int
            ) {
                this@DateRangeSelectorActivity.setCurrentCalendarHeight(calendarView.getCurrentMonthHeight())
                if (this@DateRangeSelectorActivity.isFirstShowing()) {
                    this@DateRangeSelectorActivity.calendarContainer.postDelayed(Runnable {
                        val params = this@DateRangeSelectorActivity.calendarContainer.layoutParams
                        params.height = this@DateRangeSelectorActivity.getCurrentCalendarHeight()
                        this@DateRangeSelectorActivity.calendarContainer.setLayoutParams(params)
                    }, 200)
                    this@DateRangeSelectorActivity.setFirstShow(false)
                    this@DateRangeSelectorActivity.calendarContainer.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    /**
     * Creates the animation once and reuses it. Each run goes from the last known height to the
     * current month's height over 300 ms, and the listener keeps currentCalendarHeight in step so
     * the next run starts where this one ended.
     */
    fun startCalendarAnimation() {
        if (animation == null) {
            animation = CalendarHeightAnimation(calendarContainer,
                object : CalendarHeightAnimation.HeightListener {
                    override fun onHeightChanged(height: Int) {
                        setCurrentCalendarHeight(height)
                    }
                })
        }
        animation?.setDuration(300L)
        animation?.setHeightRange(
            currentCalendarHeight.toFloat(),
            calendarView.getCurrentMonthHeight()
        )
        calendarView.startAnimation(animation)
    }

    /**
     * The start field reapplies the start window and selection, and the end field calls
     * switchToEndPick. Confirm converts both millisecond times to seconds for validation and stops
     * on failure; the cover cancels. The header is registered as a listener but matches no branch,
     * so taps on it do nothing here.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == IdRes6.start_time_layout) {
            if (this.isInvalidDateSelectEnabled()) {
                this.refreshEndRangeLimits()
            }
            this.highlightStartTime()
            mDatePickType = 1
            this.updateMonthSelection(mStartTime)
        } else if (id == IdRes6.end_time_layout) {
            this.switchToEndPick()
        } else if (id == IdRes6.confirm_btn) {
            if (!this.validateDateRange(
                    (mStartTime / 1000).toInt(),
                    (mEndTime / 1000).toInt()
                )
            ) {
                return
            } else {
                this.mConfirmStart = mStartTime
                this.mConfirmEnd = mEndTime
                this.hideCalendarPage()
                this.confirmDateRange(mStartTime, mEndTime)
            }
        } else if (id == IdRes6.cover) {
            this.hideCalendarPage()
            this.cancelDateSelection()
        }
    }

    /**
     * The start is kept as given, while the end is moved to the last second of its day
     * (getDayStart + 86400000 - 1000). With no usable start, the default becomes
     * DEFAULT_START_DAY_AGO days before today; a missing end stays 0 until the user picks one.
     */
    fun parseIntentParam() {
        val intent = intent
        if (intent != null) {
            val localparam = intent
                .getParcelableExtra<DateRangeSelectorParam>(EXTRA_KEY_PARAM)
            if (localparam != null) {
                this.param = localparam
                val initStartTime = localparam.initStartTime
                if (initStartTime > 0) {
                    mStartTime = initStartTime
                    Logger3.info(
                        TAG,
                        "initStartEndTime mStartTime",
                        DateUtil2.formatTime(
                            initStartTime
                        )
                    )
                }

                val initEndTime = localparam.initEndTime
                if (initEndTime > 0) {
                    mEndTime = (DateUtil2.getDayStart(initEndTime)
                            + 24L * 60L * 60L * 1000L) - 1000L
                    Logger3.info("DateRangeSelectorActivity", "initStartEndTime mEndTime", DateUtil2.formatTime(mEndTime))
                }
            }
        }
        if (mStartTime < 1) {
            mStartTime = this.getDaysAgoTimestamp(DEFAULT_START_DAY_AGO)
        }
    }

    /**
     * Fixed policy values: scrolling to the start month and blocking invalid days are on, the
     * range is capped at 30 days, and the latest selectable day is today.
     */
    fun isScrollToStartEnabled() = true

    fun isInvalidDateSelectEnabled() = true

    fun getMaxSelectDaysLimit() = 30

    fun getFutureDaysOffset() = 0

    /**
     * Shifts getTodayMillis() back by whole days, and a negative argument shifts it forward.
     * Example: 7 gives today minus 604800000 ms.
     */
    fun getDaysAgoTimestamp(days: Int): Long {
        return DateUtil2.getTodayMillis() + -days * (24 * 60 * 60 * 1000).toLong()
    }

    fun getDatePickType(): Int {
        return mDatePickType
    }

    fun isFirstShowing(): Boolean {
        return isFirstShow
    }

    fun getCurrentCalendarHeight(): Int {
        return currentCalendarHeight
    }

    fun getStartTime(): Long {
        return mStartTime
    }

    fun setStartTime(timestamp: Long) {
        mStartTime = timestamp
    }

    fun setEndTime(timestamp: Long) {
        mEndTime = timestamp
    }

    fun setCurrentCalendarHeight(height: Int) {
        currentCalendarHeight = height
    }

    fun setFirstShow(isFirst: Boolean) {
        isFirstShow = isFirst
    }

    companion object {
        const val TAG = "DateRangeSelectorActivity"

        const val EXTRA_KEY_PARAM = "extra_key_param"

        /**
         * Shared by all instances and held through a SoftReference, so the callback can be
         * collected before a result arrives.
         */
        private var callbackRef: SoftReference<ICommonPbParsedDataCallback<Pair<Long, Long>>?>? = null

        const val DEFAULT_START_DAY_AGO = 7

        /**
         * Must be called before the screen is launched for the result to arrive; each call
         * replaces the previous callback.
         */
        @JvmStatic
        fun setCallback(callback: ICommonPbParsedDataCallback<Pair<Long, Long>>?) {
            callbackRef = SoftReference<ICommonPbParsedDataCallback<Pair<Long, Long>>?>(callback)
        }
    }
}
