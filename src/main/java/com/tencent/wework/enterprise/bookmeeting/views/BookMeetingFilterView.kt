/*
 * A horizontal filter bar with date, time and "more" tabs that edits one shared
 * RoomBooking.MeetingRoomFilter and hands it to OnFilterChangedListener after each change. A tab
 * click toggles that tab's selection and clears the other two. The tab's selection listener then
 * opens a popup below the bar through showPopup. Each popup's callback writes into
 * mMeetingRoomFilter, retitles a tab and notifies the listener, and closing the popup clears the
 * tab's selection. The filter keeps the day as a yyyyMMdd int, while mDate keeps the same day as
 * epoch seconds for the date and time popups. hasBuildingOptions reads RoomBookingService options
 * to decide whether the more tab is shown.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.text.format.Time
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.google.gson.Gson
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.WwBasePopWindow
import com.tencent.wework.enterprise.bookmeeting.utils.BookMeetingUtils
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import com.tencent.wework.statistics.SS
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.DateUtil2
import unnamed.Logger3
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ViewIds10
import unnamed.ViewUtil

/**
 * The view is its own click listener; initViews registers it on all three tabs, and onClick
 * handles them.
 */
class BookMeetingFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
        View.OnClickListener {
    /**
     * Receives the live mMeetingRoomFilter instance itself, so edits this view makes later are
     * visible through the same reference.
     */
    interface OnFilterChangedListener {
        fun onFilterChanged(filter: RoomBooking.MeetingRoomFilter)
    }

    val TAG = "BookMeetingFilterView"
    /**
     * Starts as today's filter: date is the local start of today formatted as yyyyMMdd and parsed
     * to an Int; the other fields keep the proto defaults.
     */
    var mMeetingRoomFilter: RoomBooking.MeetingRoomFilter = RoomBooking.MeetingRoomFilter().apply {
        date = SimpleDateFormat("yyyyMMdd").format(DateUtil2.todayStartTime().toMillis(true)).toInt()
    }
        set(value) {
            field = value
            val t = Time()
            t.year = value.date / 10000
            t.month = value.date % 10000 / 100
            t.monthDay = value.date % 1000000
            // mDate has to follow the new date because the date and time popups open on mDate.
            mDate = (BookMeetingUtils.dateIntToCalendar(value.date).timeInMillis / 1000).toInt()
            val isToday = DateUtil2.isTodayMillis(mDate * 1000L)
            var newStr = SimpleDateFormat(resources.getString(StringRes9.date_title_format)).format(Date(mDate * 1000L))
            if (isToday) {
                newStr = resources.getString(StringRes9.today)
            }
            // startTime and duration are treated as epoch seconds and formatted in local time.
            val endstr = SimpleDateFormat("HH:mm").format(Date(value.startTime * 1000L))
            // The start time is added only when startTime is nonzero, and the end only when
            // duration is also nonzero. For example, duration 1800 shows an end half an hour after
            // the start, giving "<today text> HH:mm-HH:mm".
            if (value.startTime != 0) {
                newStr += " $endstr"
                if (value.duration != 0) {
                    newStr += "-" + SimpleDateFormat("HH:mm").format(Date((value.startTime + value.duration) * 1000L))
                }
            }
            if (value.startTime == 0) {
                resources.getString(StringRes9.more_title_default)
            }
            findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).run {
                setDefaultTitle(newStr)
            }
            // Runs after field = value, so the ids cleared here belong to the filter just
            // assigned.
            if (!hasBuildingOptions()) {
                // 如果不显示，则需要恢复一下地址
                mMeetingRoomFilter.run {
                    buildid = 0
                    cityid = 0
                    floorid = 0
                }
            }
        }
    /**
     * Set in init; the constructor's context is non-null, so init never takes its early return
     * here.
     */
    private lateinit var mContext: Context
    /**
     * Start of the selected day in epoch seconds. It is passed into BookMeetingDateView and
     * BookMeetingTimeView, and the date and time callbacks overwrite it.
     */
    private var mDate = (DateUtil2.todayStartTime().toMillis(true) / 1000).toInt()
    /**
     * The time and more callbacks use their stored window to dismiss it after a choice. The date
     * callback does not dismiss mDatePW.
     */
    var mDatePW: PopupWindow? = null
    var mTimePW: PopupWindow? = null
    var mMorePW: PopupWindow? = null
    var mOnBookMeetingFilterCallback: OnFilterChangedListener? = null

    init {
        init(context)
    }

    /**
     * Wraps the content in a full-size FrameLayout with the container background. The window fills
     * the screen below the bar and outside touches are off, so a click landing on this frame is
     * what dismisses it.
     */
    private fun wrapPopupContent(window: PopupWindow, content: View?) {
        val frameLayout = FrameLayout(mContext)
        frameLayout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frameLayout.setBackgroundResource(ResourceIds10.bg_filter_popup_container)
        frameLayout.addView(content)
        frameLayout.elevation = 0f
        frameLayout.setOnClickListener { window.dismiss() }
        window.contentView = frameLayout
    }

    private fun init(context: Context?) {
        if (context == null) {
            return
        }
        mContext = context
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Inflates the bar layout into this view; the findViewById calls in initViews depend on
        // the tabs being inflated first.
        View.inflate(mContext, ResourceIds17.book_meeting_filter_view, this)
        initViews()
        background = WwUtil.getDrawable(ResourceIds10.bg_filter_bar)
    }

    private fun initViews() {
        val currentDate = SimpleDateFormat(resources.getString(StringRes9.date_title_format)).format(Date(System.currentTimeMillis()))
        // The time tab starts with the "today" text and the more tab with its default title; the
        // date tab keeps the title from the layout.
        findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).setDefaultTitle(
                resources.getString(StringRes9.today))
        findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).setDefaultTitle(
                resources.getString(StringRes9.more_title_default))
        findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).setOnClickListener(this)
        findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).setOnClickListener(this)
        findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).setOnClickListener(this)
        // Each tab listener acts only when the tab becomes selected. Deselection comes from the
        // popup's dismiss listener or from onClick.
        findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mOnBookMeetingFilterTabListener =
                object : BookMeetingFilterTabView.SelectionListener {
                    override fun onSelectedChanged(selected: Boolean) {
                        if (selected) {
                            showDatePopup()
                        }
                    }
                }
        findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mOnBookMeetingFilterTabListener =
                object : BookMeetingFilterTabView.SelectionListener {
                    override fun onSelectedChanged(selected: Boolean) {
                        if (selected) {
                            showTimePopupWindow()
                        }
                    }
                }
        findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mOnBookMeetingFilterTabListener =
                object : BookMeetingFilterTabView.SelectionListener {
                    override fun onSelectedChanged(selected: Boolean) {
                        if (selected) {
                            showMorePopupWindow()
                        }
                    }
                }

        // Runs last, so the more tab is already wired before it may be hidden.
        updateTabVisibility()
    }


    /**
     * 是否显示地址列表，是否显示更多列表
     */
    private fun hasBuildingOptions(): Boolean {
        // Options come from RoomBookingService each time this is called, so the answer follows
        // whatever the service holds at that moment.
        val info = RoomBookingService.getService().GetRoomFilterOptions()
        // showMore is true when there are two or more capacity options or any device option. A
        // single capacity option with no devices gives false.
        val showMore = !((RoomBookingService.getService().GetRoomFilterCapacityOptions().isEmpty() ||
                RoomBookingService.getService().GetRoomFilterCapacityOptions().size <= 1) &&
                RoomBookingService.getService().GetRoomFilterDeviceOptions().isEmpty())
        return if (showMore) {
            true
        } else if (info?.city == null || info.city.isEmpty()) {
            false
        } else if (info.city.size == 1
                && (info.city[0].building == null || info.city[0].building.size == 1 && info.city[0].building[0].floor == null)) {
            false
        } else
            !(info.city.size == 1 && info.city[0].building != null
                    && info.city[0].building.size == 1
                    && info.city[0].building[0].floor != null
                    && info.city[0].building[0].floor.size == 1)
    }

    private fun showDatePopup() {
        // The date popup opens on the day held in mDate.
        val datePopView = BookMeetingDateView(mContext, mDate)
        datePopView.callback = object : BookMeetingDateView.OnDateSelectedListener {
            override fun onDateSelected(timestamp: Int) {
                Logger3.log(TAG, "onDateSelected:",
                        SimpleDateFormat("yyyyMMdd HH:mm").format(Date(timestamp * 1000L)))
                // Converts the picked timestamp to the filter's yyyyMMdd form by formatting its
                // local day and parsing the digits.
                mMeetingRoomFilter.date = SimpleDateFormat("yyyyMMdd").format(Date(timestamp * 1000L)).toInt()
                // The listener is called before mDate is updated below; anything it reads from the
                // filter already has the new date.
                mOnBookMeetingFilterCallback?.let {
                    it.onFilterChanged(mMeetingRoomFilter)
                }
                Logger3.log(TAG, "onFilterChanged:", Gson().toJson(mMeetingRoomFilter))
                val isToday = DateUtil2.isTodayMillis(timestamp * 1000L)
                var newStr = SimpleDateFormat(resources.getString(StringRes9.date_title_format)).format(Date(timestamp * 1000L))
                if (isToday) {
                    newStr = resources.getString(StringRes9.today)
                }
                // The day text goes on the time tab, the same tab the setter and onTimeChanged
                // write their titles to.
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).run {
                    setDefaultTitle(newStr)
                }
                // Stored last so the next date or time popup opens on this day.
                mDate = timestamp
            }
        }
        mDatePW = showPopup(datePopView, object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected = false
            }
        })
    }

    /**
     * Builds a full-width WwBasePopWindow directly under this bar, wraps the content, sets the
     * dismiss listener and shows it; returns the window so callers can dismiss it later.
     */
    private fun showPopup(content: View?, listener: PopupWindow.OnDismissListener?): PopupWindow {
        val window = WwBasePopWindow(mContext)
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        val location = IntArray(2)
        getLocationInWindow(location)
        window.height = WwUtil.getScreenHeight() - bottom + WwUtil.getNavigationBarHeight(mContext) - WwUtil.getStatusBarHeight()
        // Height runs from the bar's bottom to the screen bottom, plus the navigation bar. For
        // example, a screen of 2000, a bar at y 300 with height 100 and a navigation bar of 0 give
        // 1600.
        window.height = WwUtil.getScreenHeight() - location[1] - height + WwUtil.getNavigationBarHeight(mContext)
        wrapPopupContent(window, content)
        window.isOutsideTouchable = false
        // The window is focusable with outside touches off, so it takes input until dismissed.
        window.isFocusable = true
        window.elevation = 0f
        window.setOnDismissListener(listener)
        window.setBackgroundDrawable(WwUtil.getDrawable(ResourceIds10.bg_filter_popup_window))
        // y is the bar's bottom edge in window coordinates (300 + 100 = 400 in the example above).
        window.showAtLocation(this, Gravity.START, 0, location[1] + height)
        return window
    }

    private fun showMorePopupWindow() {
        val morePopView = BookMeetingMoreView(mContext)
        // Seeds the more view with the current location ids, capacity range and device types so it
        // opens on the current selection.
        morePopView.setInitData(mMeetingRoomFilter.cityid, mMeetingRoomFilter.buildid, mMeetingRoomFilter.floorid,
                mMeetingRoomFilter.range, mMeetingRoomFilter.devicetype)
        morePopView.mOnBookMeetingMoreChangedCallback = object : BookMeetingMoreView.CallBookMeetingMoreChangedCallback {
            override fun onChanged(city: RoomBooking.City?, building: RoomBooking.Building?,
                                   floor: RoomBooking.Floor?, selectedDevices: IntArray?, capatityRange:
                                   RoomBooking.CapatityRange?) {
                // isSelect is true when devices or a range are given, or when any non-null city,
                // building or floor has an id different from the filter. For example, only the
                // same city id with everything else null gives false.
                var isSelect = !(selectedDevices == null && capatityRange == null && (city == null || city.cityid == mMeetingRoomFilter.cityid) &&
                        (building == null || building.buildid == mMeetingRoomFilter.buildid) &&
                        (floor == null || floor.floorid == mMeetingRoomFilter.floorid))
                if (city == null && building == null && floor == null && selectedDevices == null && capatityRange == null) {
                    isSelect = false
                }
                // Each level copies the given id, or 0 when none is given. A changed id sends a
                // report, and all three levels report under the key "meetingbook_city".
                if (city != null) {
                    if (mMeetingRoomFilter.cityid != city.cityid) {
                        SS.report(79505807, "meetingbook_city", 1)
                    }
                    mMeetingRoomFilter.cityid = city.cityid
                } else {
                    mMeetingRoomFilter.cityid = 0L
                }
                if (building != null) {
                    if (mMeetingRoomFilter.buildid != building.buildid) {
                        SS.report(79505807, "meetingbook_city", 1)
                    }
                    mMeetingRoomFilter.buildid = building.buildid
                } else {
                    mMeetingRoomFilter.buildid = 0L
                }
                if (floor != null) {
                    if (mMeetingRoomFilter.floorid != floor.floorid) {
                        SS.report(79505807, "meetingbook_city", 1)
                    }
                    mMeetingRoomFilter.floorid = floor.floorid
                } else {
                    mMeetingRoomFilter.floorid = 0L
                }
                if (selectedDevices != null) {
                    // IntArray != compares references in Kotlin, so any different array instance
                    // triggers the report even with equal contents.
                    if (mMeetingRoomFilter.devicetype != selectedDevices) {
                        SS.report(79505807, "meetingbook_device", 1)
                    }
                    mMeetingRoomFilter.devicetype = selectedDevices
                } else {
                    // No selection stores an empty array rather than null.
                    mMeetingRoomFilter.devicetype = WireFormatNano.EMPTY_INT_ARRAY
                }
                if (capatityRange != null) {
                    // Ranges are compared by min and max; a report is also sent when the filter
                    // had no range before.
                    if (mMeetingRoomFilter.range == null ||
                            mMeetingRoomFilter.range.capatityMin != capatityRange.capatityMin ||
                            mMeetingRoomFilter.range.capatityMax != capatityRange.capatityMax) {
                        SS.report(79505807, "meetingbook_room", 1)
                    }
                    mMeetingRoomFilter.range = capatityRange
                } else {
                    mMeetingRoomFilter.range = null
                }
                // A selection gives the more tab its selected title, and an all-null result
                // restores the default title. Any other result, such as the unchanged location
                // alone, leaves the title as it was.
                if (isSelect) {
                    findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).setSelectedTitle(
                            resources.getString(StringRes9.more_title_default))
                } else {
                    if (city == null && building == null && floor == null &&
                            selectedDevices == null && capatityRange == null) {
                        findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).setDefaultTitle(
                                resources.getString(StringRes9.more_title_default))
                    }
                }
                // The listener is notified only after every field is written, then the popup is
                // closed.
                mOnBookMeetingFilterCallback?.let {
                    it.onFilterChanged(mMeetingRoomFilter)
                }
                Logger3.log(TAG, "onFilterChanged:", Gson().toJson(mMeetingRoomFilter))
                mMorePW?.let {
                    it.dismiss()
                }
            }
        }
        mMorePW = showPopup(morePopView, object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected = false
            }
        })
    }

    private fun showTimePopupWindow() {
        // The time popup gets the current day and the filter's start and duration, so it opens on
        // the current choice.
        val timePopView = BookMeetingTimeView(mContext, mDate, mMeetingRoomFilter.startTime, mMeetingRoomFilter.duration)
        timePopView.mDate = mDate
        timePopView.mOnBookMeetingTimeChangedCallback = object : BookMeetingTimeView.OnTimeChangedListener {
            override fun onTimeChanged(date: Int, startTime: Int, endTime: Int) {
                Logger3.log(TAG, "onDateSelected:",
                        SimpleDateFormat("yyyyMMdd HH:mm").format(Date(date * 1000L)))
                // The day comes from the popup's date in epoch seconds, turned into the yyyyMMdd
                // form as in showDatePopup.
                mMeetingRoomFilter.date = SimpleDateFormat("yyyyMMdd").format(Date(date * 1000L)).toInt()
                Logger3.log(TAG, "onFilterChanged:", Gson().toJson(mMeetingRoomFilter))
                val isToday = DateUtil2.isTodayMillis(date * 1000L)
                var newStr = SimpleDateFormat(resources.getString(StringRes9.date_title_format)).format(Date(date * 1000L))
                if (isToday) {
                    newStr = resources.getString(StringRes9.today)
                } else {
                    // The "meetingbook_day" report is sent only when the chosen day is not today.
                    SS.report(79505807, "meetingbook_day", 1)
                }
                mDate = date
                Logger3.log(TAG, "onTimeChanged startTime:",
                        SimpleDateFormat("yyyyMMdd HH:mm").format(Date(startTime * 1000L)),
                        " endTime:",
                        SimpleDateFormat("yyyyMMdd HH:mm").format(Date(endTime * 1000L)))
                mMeetingRoomFilter.startTime = startTime
                // Duration is end minus start, floored at 0. An end one hour after the start gives
                // 3600; an end of 0 or one before the start gives 0.
                mMeetingRoomFilter.duration = (endTime - startTime).coerceAtLeast(0)
                // The listener runs before the tab title is rebuilt and the popup is dismissed.
                mOnBookMeetingFilterCallback?.let {
                    it.onFilterChanged(mMeetingRoomFilter)
                }
                Logger3.log(TAG, "onFilterChanged:", Gson().toJson(mMeetingRoomFilter))
                val endstr = SimpleDateFormat("HH:mm").format(Date(startTime * 1000L))
                // The start is shown only when nonzero, and the end only when it is nonzero and
                // after the start. The time report fires whenever a start is set.
                if (startTime != 0) {
                    newStr += " $endstr"
                    if (endTime != 0 && endTime > startTime) {
                        newStr += "-" + SimpleDateFormat("HH:mm").format(Date(endTime * 1000L))
                    }
                    SS.report(79505807, "meetingbook_time", 1)
                }
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).run {
                    setDefaultTitle(newStr)
                }
                // Dismissing runs the dismiss listener below, which clears the time tab's
                // selection.
                mTimePW?.let {
                    it.dismiss()
                }
            }
        }
        mTimePW = showPopup(timePopView, object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected = false
            }
        })
    }

    /**
     * The more tab and its divider are shown or hidden together. Showing them also puts back the
     * default title, replacing any selected title.
     */
    fun updateTabVisibility() {
        if (!hasBuildingOptions()) {
            ViewUtil.setVisibleOrGone(findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab), false)
            ViewUtil.setVisibleOrGone(findViewById<View>(ViewIds10.more_tab_divider), false)
        } else {
            ViewUtil.setVisibleOrGone(findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab), true)
            ViewUtil.setVisibleOrGone(findViewById<View>(ViewIds10.more_tab_divider), true)
            findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).run {
                setDefaultTitle(resources.getString(StringRes9.more_title_default))
            }
        }
    }

    /** Back to the options RoomBookingService holds now: the more tab's visibility and title. */
    fun reset() {
        updateTabVisibility()
    }

    /**
     * Clicking the selected tab deselects it. Clicking another tab selects it and clears the other
     * two, so after any click at most one of the three is selected.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v.id == ViewIds10.date_tab) {
            if (findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected) {
                findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected = false
            } else {
                findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected = true
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected = false
                findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected = false
            }
        } else if (v.id == ViewIds10.time_tab) {
            if (findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected) {
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected = false
            } else {
                findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected = false
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected = true
                findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected = false
            }
        } else if (v.id == ViewIds10.more_tab) {
            if (findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected) {
                findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected = false
            } else {
                findViewById<BookMeetingFilterTabView>(ViewIds10.date_tab).mIsSelected = false
                findViewById<BookMeetingFilterTabView>(ViewIds10.time_tab).mIsSelected = false
                findViewById<BookMeetingFilterTabView>(ViewIds10.more_tab).mIsSelected = true
            }
        }
    }

}
