/*
 * Shows a paged list of member moments task records that can be filtered by member or department,
 * by message type and by time range. The fragment keeps one request filter, mFilter, and a paging
 * cursor, searchKey. Each filter change writes mFilter, clears searchKey and calls onDataRefresh.
 * refreshParam and loadMoreParam then build a 30-record request from them, and createCells turns
 * each returned page into day header cells and record cells. A three-tab switch opens a contact
 * chooser, a type dialog or a time dialog. The custom time option shows a panel with a month
 * calendar, where timeMode decides whether a tapped day sets startTime or endTime. initView must
 * run before the rest, because it builds mFilter and monthAdapter, which most later methods read.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.mail.calendar.view.CalendarScrollView
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.moments.views.MomentsListCommonContentView
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.User
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CalendarDay
import unnamed.CalendarHeightAnimation
import unnamed.CalendarUtil
import unnamed.ChooseResultListener
import unnamed.ColorUtil
import unnamed.CommonChooseCallback
import unnamed.ConfigManager2
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.DateTimeUtil
import unnamed.DateUtil2
import unnamed.DialogListItem
import com.tencent.wework.contact.api.IContact
import unnamed.MemberTaskPage
import unnamed.MembersMsgListParam
import unnamed.MemberTaskRecordsViewModel as MembersMsgListViewModel
import unnamed.MonthAdapter
import unnamed.ProtoDataItem
import unnamed.SnsTimelineHelper
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.toUtf8BytesAlt

/**
 * 员工朋友圈群发记录列表
 */
class MomentsEnterpriseMembersMsgListFragment : EasyListFragment<MembersMsgListParam, MemberTaskPage>(),
    View.OnClickListener {

    companion object {
        const val TAG = "MomentsEnterpriseMembersMsgListFragment"
    }

    /**
     * Load-more is turned on at construction, so loadMoreParam and checkNoMore take part in paging
     * from the first page on.
     */
    init {
        setEnableLoadMore(true)
    }

    // ===== Calendar =====
    private lateinit var monthAdapter: MonthAdapter
    /**
     * Created lazily by showCalendarAnimation on the first month change, then reused with a new
     * height range each time.
     */
    private var heightAnimation: CalendarHeightAnimation? = null

    // ===== State =====
    var currentMonthHeight: Int = 0
    /**
     * Millisecond start of the custom range being edited, always a local day start; initTimeRange
     * sets it to yesterday's midnight.
     */
    var startTime: Long = 0L
    /**
     * Millisecond end of the custom range, set to the chosen day's start plus 86399000 ms
     * (23:59:59.000); 0 means no end day chosen, and the label then shows the placeholder.
     */
    var endTime: Long = 0L
    /**
     * The last range accepted by the confirm button; restoreTimeRange uses the pair only when both
     * values are above 0, so until the first confirm the working startTime and endTime are shown
     * instead.
     */
    private var savedStartTime: Long = 0L
    private var savedEndTime: Long = 0L
    /**
     * Shared filter sent with every request; its fromTime and endTime are in seconds, unlike the
     * millisecond fields above.
     */
    private lateinit var mFilter: Wxtimeline.GetMemberSnsTaskRecordReq.RecordFilter
    /**
     * Starts true so the first layout of the calendar container sets its height once; the layout
     * listener clears it and unregisters.
     */
    var needsHeightRestore: Boolean = true
    /**
     * Holds a DateSelectMode value; a calendar tap writes startTime under ONE and endTime under
     * TWO, and the invalid-date toast also branches on it.
     */
    var timeMode: Int = DateSelectMode.ONE
    /**
     * Cursor string taken from the last page's nextSeq; each filter change sets it to "" so the
     * next request doesn't carry the previous filter's cursor.
     */
    private var searchKey: String = ""
    /**
     * True only until the first page reaches createCells; refreshParam passes it into the request
     * parameter.
     */
    private var needRefresh: Boolean = true
    /**
     * Kept so the contact chooser opens with the previous choices, and so buildSelectedNames can
     * build the member tab title.
     */
    var selectedUsers: List<IContactItem> = ArrayList()
    var selectedDepartments: List<IContactItem> = ArrayList()
    /**
     * The TimeFilterOption preselected in the time dialog; it changes only when an option is
     * actually applied, so choosing Custom and then cancelling keeps the earlier mark.
     */
    private var timeFilterType: Int = TimeFilterOption.OPTION_ALL

    // ===== Constant Provider =====
    interface DateSelectMode {
        /**
         * ONE means the start date is being edited and TWO the end date.
         */
        companion object {
            val ONE = 1
            val TWO = 2
        }
    }

    /**
     * Positions in the tab array built by initSwitchTab: index 0 opens the contact chooser, index
     * 1 the message type dialog and index 2 the time dialog.
     */
    interface TabIndex {
        companion object {
            val TAB_ALL = 0
            val TAB_PERSON = 1
            val TAB_TIME = 2
        }
    }

    /**
     * Used both as DialogListItem values in the time dialog and as the value stored in
     * timeFilterType.
     */
    interface TimeFilterOption {
        companion object {
            val OPTION_ALL = 1
            val OPTION_TODAY = 2
            val OPTION_7_DAYS = 3
            val OPTION_30_DAYS = 4
            val OPTION_CUSTOM = 5
        }
    }

    // ===== EasyListFragment overrides =====

    override fun checkNoMore(d: MemberTaskPage, isRefresh: Boolean, direction: LoadMoreDirection): Boolean =
        !d.hasMore()

    /**
     * Stores the page's nextSeq as the cursor for the next request and clears needRefresh. It then
     * refreshes the empty-view text. Without the required right, it clears the adapter and returns
     * no cells, so the empty view shows the permission message.
     */
    override fun createCells(c: MemberTaskPage, isRefresh: Boolean): List<BaseCell<out Any>> {
        searchKey = c.nextSeq
        needRefresh = false
        setupEmptyCell()

        if (isNoPermission()) {
            adapter.clearData()
            return emptyList()
        }

        val cells = mutableListOf<BaseCell<out Any>>()
        for ((idx, task) in c.taskRecords.withIndex()) {
            // Despite its name, showHeader is true when a record falls on the same day as the one
            // before it. A header is therefore added for the first record and wherever the day
            // changes. Times are seconds and are scaled to ms. Example: records at day A 10:00,
            // day A 09:00 and day B 20:00 give header A, cell, cell, header B, cell.
            val showHeader = idx > 0 && DateTimeUtil.isSameDay(
                task.info.time * 1000L,
                c.taskRecords[idx - 1].info.time * 1000L
            )
            if (!showHeader) {
                cells.add(TimeHeaderCell(formatDayTitle(task.info.time * 1000L)))
            }
            // Types 2 and 3 get a group cell and type 0 a single record cell; any other type gets
            // no cell, though a day header may already have been added for it.
            when (task.info.type) {
                2, 3 -> cells.add(MemberTaskGroupCell(task))
                0 -> cells.add(MemberTaskRecordCell(task))
            }
        }
        return cells
    }

    /**
     * The offset is the adapter's current cell count, day header cells included.
     */
    override fun getOffset(d: MemberTaskPage, isRefresh: Boolean): Any = adapter.itemCount

    /**
     * Builds the same request as refreshParam, with the current filter, a limit of 30 and the
     * cursor as UTF-8 bytes, but without the needRefresh flag.
     */
    override fun loadMoreParam(dir: LoadMoreDirection): MembersMsgListParam {
        return MembersMsgListParam(Wxtimeline.GetMemberSnsTaskRecordReq().apply {
            filter = mFilter
            limit = 30
            nextSeq = searchKey.toUtf8BytesAlt()
        })
    }

    /**
     * Differs from loadMoreParam only by passing needRefresh, which is true only before the first
     * page has arrived.
     */
    override fun refreshParam(): MembersMsgListParam {
        return MembersMsgListParam(Wxtimeline.GetMemberSnsTaskRecordReq().apply {
            filter = mFilter
            limit = 30
            nextSeq = searchKey.toUtf8BytesAlt()
        }, needRefresh)
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
    }

    override fun showEmpty(d: MemberTaskPage) {
        super.showEmpty(d)
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it lasts as long as
     * the fragment does.
     */
    override fun initViewModel(): EasyViewModel<MembersMsgListParam, MemberTaskPage> {
        return ViewModelProviders.of(this).get(MembersMsgListViewModel::class.java)
    }

    // ===== Lifecycle =====

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.moments_enterprise_members_msg_list_fragment_layout, container, false)
    }

    // ===== UI Setup =====

    override fun initView(view: View) {
        // Order matters here: initFilter must come before setupEmptyCell, because isFiltered reads
        // mFilter, and setupCalendar creates monthAdapter, which selectMonth and the range setters
        // use.
        super.initView(view)

        // 注册点击监听器
        view.findViewById<LinearLayout>(R.id.moments_members_type_title_tab_container).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.moments_members_time_title_tab_container).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.moment_members_custom_date_cancel_click_area).setOnClickListener(this)
        view.findViewById<ConfigurableTextView>(R.id.moment_member_custom_date_confirm).setOnClickListener(this)

        // initTimeRange sets startTime to yesterday before any label or calendar selection uses
        // it.
        initFilter()
        initTopBar()
        initSwitchTab()
        initTimeRange()
        highlightTimeTab()
        setupCalendar()

        // 默认空视图
        setupEmptyCell()
    }

    /** 点击事件分发：开始 / 结束日期标签、自定义日期取消与确定。 */
    override fun onClick(v: View?) {
        // Handles the clicks on the custom date panel: the two label containers switch which end
        // is being edited, confirm applies the range and the cancel area closes the panel.
        when (v?.id) {
            // This container edits the start date: it restores the default range limits when the
            // calendar is locked, highlights the start labels, switches timeMode to ONE and
            // selects startTime in the calendar.
            R.id.moments_members_type_title_tab_container -> {
                if (isCalendarLocked()) {
                    setCalendarRangeDefault()
                }
                highlightTimeTab()
                timeMode = DateSelectMode.ONE
                selectMonth(startTime)
            }
            // This container edits the end date, through switchToRangeMode.
            R.id.moments_members_time_title_tab_container -> {
                switchToRangeMode()
            }
            // The check uses whole seconds. On success, the range is saved for restoreTimeRange,
            // the panel closes and the range goes into mFilter. Example: start 1 Mar 00:00 with no
            // end day (0) passes and gives a tab title like "3/1-".
            R.id.moment_member_custom_date_confirm -> {
                if (!checkDateRange((startTime / 1000).toInt(), (endTime / 1000).toInt())) return
                savedStartTime = startTime
                savedEndTime = endTime
                resetTimeMode()
                applyTimeRange(startTime, endTime)
            }
            // Cancel only hides the panel and resets the mode; mFilter, the saved range and the
            // tab title stay as they were.
            R.id.moment_members_custom_date_cancel_click_area -> {
                resetTimeMode()
                onCustomDateCancel()
            }
        }
    }

    /**
     * 初始化日历控件：绑定 monthAdapter、滚动视图、日期选择回调，并在首次布局后恢复日历容器高度。
     */
    private fun setupCalendar() {
        // Lunar dates and event marks are turned off on the month adapter.
        monthAdapter = MonthAdapter(activity)
        monthAdapter.setShowLunar(false)
        monthAdapter.setShowEventMark(false)

        // The empty listener makes the calendar area clickable, so taps on it are consumed there
        // and don't reach views beneath it.
        requireView().findViewById<RelativeLayout>(R.id.moment_members_month_calendar_area)
            .setOnClickListener { }

        val scrollView = requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2)
        scrollView.adapter = monthAdapter
        // Each limit is set on both the scroll view and the adapter. Limits apply only when
        // isCalendarLocked is true, which it never is here. The end limit is yesterday's midnight.
        scrollView.setEnableInVaildSelectDate(isCalendarLocked())
        scrollView.setInVaildEndTimeStamp(daysAgoTimestamp(1))
        monthAdapter.setSelectMode(1)
        monthAdapter.setCalendarView(scrollView)
        monthAdapter.setEnableInvalidSelectDate(isCalendarLocked())
        monthAdapter.setInvalidEndTimeStamp(daysAgoTimestamp(1))

        scrollView.dateActionListener = object : com.tencent.mail.calendar.view.CalendarScrollView.DateActionListener {
            // The tapped day becomes the adapter's selected date. Its local day start becomes
            // startTime in mode ONE. In mode TWO, endTime becomes that day start plus 86399000 ms.
            // Either label shows the day start.
            override fun onDayClick(year: Int, month: Int, day: CalendarDay, view: View) {
                monthAdapter.setSelectedDate(year, month, day.dayValue)
                val timestamp = DateTimeUtil.dayStartMillis(year, month, day.dayValue)
                when (timeMode) {
                    DateSelectMode.ONE -> {
                        startTime = timestamp
                        updateTimeLabel(timestamp, DateSelectMode.ONE)
                    }
                    DateSelectMode.TWO -> {
                        // 86399000 ms is 23 h 59 min 59 s, so a day starting at T ends at T +
                        // 86399000.
                        endTime = timestamp + 86399000L
                        updateTimeLabel(timestamp, DateSelectMode.TWO)
                    }
                }
            }

            // Changing month animates the container height to the new month's height.
            override fun onMonthChanged(year: Int, month: Int) {
                showCalendarAnimation()
            }

            override fun onDayLongClick(year: Int, month: Int, day: CalendarDay, view: View) {}
            override fun onDateClick(day: CalendarDay, view: View) {}
        }

        scrollView.setSeletedDayChangeAuto(false)
        // The branches are tested in order, and the first match picks the toast. In start mode the
        // generic tip is always used. In end mode, a day before startTime gets the before-start
        // tip. A day from 180 days ago up to, but not including, today's midnight gets the
        // range-limit tip. Any other day gets the generic tip.
        scrollView.setInvalidDateClickListener(CalendarScrollView.InvalidDateClickListener { timestamp ->
            when {
                timeMode == DateSelectMode.ONE -> ToastUtil2.show(WwUtil.getString(R.string.moments_members_invalid_date_tip), 0)
                timestamp < startTime -> ToastUtil2.show(WwUtil.getString(R.string.moments_members_before_start_date_tip), 0)
                timestamp >= daysAgoTimestamp(180) && timestamp < DateUtil2.todayMidnightMillis() -> ToastUtil2.show(WwUtil.getString(R.string.moments_members_range_limit_tip), 0)
                else -> ToastUtil2.show(WwUtil.getString(R.string.moments_members_invalid_date_tip), 0)
            }
        })

        // Each call records the calendar's current month height. While needsHeightRestore is true,
        // the call schedules the container resize, clears the flag and unregisters this listener,
        // so no later layout runs this code.
        requireView().findViewById<FrameLayout>(R.id.moments_members_calendar_anim_container).addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                currentMonthHeight = requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).currentMonthHeight
                if (needsHeightRestore) {
                    // The delayed block reads currentMonthHeight when it runs, 200 ms later, not
                    // when it was scheduled.
                    requireView().findViewById<FrameLayout>(R.id.moments_members_calendar_anim_container).postDelayed({
                        val params = requireView().findViewById<FrameLayout>(R.id.moments_members_calendar_anim_container).layoutParams
                        params.height = currentMonthHeight
                        requireView().findViewById<FrameLayout>(R.id.moments_members_calendar_anim_container).layoutParams = params
                    }, 200L)
                    needsHeightRestore = false
                    requireView().findViewById<FrameLayout>(R.id.moments_members_calendar_anim_container).removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    /** 构造过滤参数：默认全部成员、全部类型。 */
    private fun initFilter() {
        // sendAll 1 means every member, and type 0 matches the All item of the type dialog; the
        // time fields are not set here.
        mFilter = Wxtimeline.GetMemberSnsTaskRecordReq.RecordFilter().apply {
            sendAll = 1
            type = 0
        }
    }

    /** 初始化切换 Tab：成员、类型、时间三个页签的标题与切换监听。 */
    private fun initSwitchTab() {
        // The array has one slot per TabIndex value, and each tab's index equals its slot.
        val tabs = arrayOfNulls<EnterpriseCustomerSwitchTabView>(3)

        val allTabIndex = TabIndex.TAB_ALL
        tabs[allTabIndex] = EnterpriseCustomerSwitchTabView(activity).apply {
            setTabIndex(allTabIndex)
            setTitle(WwUtil.getString(R.string.moments_members_filter_left_title), R.drawable.switch_tab_arrow)
        }

        val personTabIndex = TabIndex.TAB_PERSON
        tabs[personTabIndex] = EnterpriseCustomerSwitchTabView(activity).apply {
            setTabIndex(personTabIndex)
            setTitle(WwUtil.getString(R.string.moments_members_filter_type_title), R.drawable.switch_tab_arrow)
        }

        val timeTabIndex = TabIndex.TAB_TIME
        tabs[timeTabIndex] = EnterpriseCustomerSwitchTabView(activity).apply {
            setTabIndex(timeTabIndex)
            setTitle(WwUtil.getString(R.string.moments_members_filter_time_title), R.drawable.switch_tab_arrow)
        }

        requireView().findViewById<SwitchTab>(R.id.switch_tab).setTabView(tabs)
        // A tab change and a repeated tap on the selected tab trigger the same action, so tapping
        // the current tab again reopens its picker; double taps do nothing.
        requireView().findViewById<SwitchTab>(R.id.switch_tab).setOnTabChangeListener(object : SwitchTab.TabChangeListener {
            override fun onTabChanged(prev: Int, current: Int) {
                when (current) {
                    TabIndex.TAB_ALL -> openContactChooser()
                    TabIndex.TAB_PERSON -> showTypeOptions()
                    TabIndex.TAB_TIME -> showTimeOptions()
                }
            }

            override fun onTabRepeatedTaped(index: Int) {
                when (index) {
                    TabIndex.TAB_ALL -> openContactChooser()
                    TabIndex.TAB_PERSON -> showTypeOptions()
                    TabIndex.TAB_TIME -> showTimeOptions()
                }
            }

            override fun onTabDoubleTaped(index: Int) {}
        })
    }

    /** 初始化自定义时间：开始日期默认为昨天，结束日期未设置。 */
    private fun initTimeRange() {
        // endTime 0 means no end day yet, so updateTimeLabel shows the placeholder and
        // applyTimeRange writes an open end.
        startTime = daysAgoTimestamp(1)
        endTime = 0L
    }

    /** 初始化标题栏：设置默认标题，点击返回按钮时关闭页面。 */
    private fun initTopBar() {
        topBarView.setDefaultStyle(BaseStringUtil.getString(R.string.moments_members_msg_list_title))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, type: Int) {
                // Only button type 1 closes the activity; other button types are ignored.
                if (type == 1) {
                    activity?.finish()
                }
            }
        })
    }

    /** 结束日期标签高亮，开始日期标签置灰。 */
    private fun highlightTypeTab() {
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_title_timeTab).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_start_time_value).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_title_timeSelectTab).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_end_time_value).setTextColor(Color.parseColor("#2F7DCD"))
    }

    /** 开始日期标签高亮，结束日期标签置灰。 */
    private fun highlightTimeTab() {
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_title_timeTab).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_start_time_value).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_title_timeSelectTab).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_end_time_value).setTextColor(Color.parseColor("#3E3E3E"))
    }

    /** 隐藏自定义日期面板，并把选择模式重置为开始日期。 */
    private fun resetTimeMode() {
        // Called from both the confirm and the cancel path, so the panel always opens again in
        // start-date mode.
        timeMode = DateSelectMode.ONE
        requireView().findViewById<LinearLayout>(R.id.moment_members_custom_date_panel).visibility = View.GONE
    }

    /**
     * 切换到结束日期选择：必要时限制日历可选区间，高亮结束日期并选中当前结束日期。
     */
    private fun switchToRangeMode() {
        // Switches to end-date editing. When locked, it first narrows the calendar to the days
        // allowed after startTime, then highlights the end labels and selects endTime.
        if (isCalendarLocked()) {
            setCalendarRangeCustom()
        }
        highlightTypeTab()
        timeMode = DateSelectMode.TWO
        selectMonth(endTime)
        // The scroll to the selected day is posted 500 ms later instead of running inline after
        // selectMonth has updated the adapter.
        ThreadUtil.postDelayed({ requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).scrollToSelectedDay() }, 500L)
    }

    /** 选择结束日期时限制日历可选区间：从开始日期起 29 天内，且不晚于昨天。 */
    private fun setCalendarRangeCustom() {
        // 2505600000 ms is 29 × 86400000, so the last allowed end day is 29 days after startTime,
        // capped at yesterday's midnight. Example: a start of 1 Mar allows ends up to 30 Mar
        // unless yesterday is earlier.
        val maxEnabled = minOf(startTime + 2505600000L, daysAgoTimestamp(1))
        requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).setInVaildStartTimeStamp(startTime)
        monthAdapter.setInvalidStartTimeStamp(startTime)
        requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).setInVaildEndTimeStamp(maxEnabled)
        monthAdapter.setInvalidEndTimeStamp(maxEnabled)
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    /** 恢复日历默认可选区间（最近 180 天）。 */
    private fun setCalendarRangeDefault() {
        // Allowed days run from 180 days before today's midnight to yesterday's midnight; refresh
        // and notifyDataSetChanged redraw the month with the new bounds.
        requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).setInVaildStartTimeStamp(daysAgoTimestamp(180))
        monthAdapter.setInvalidStartTimeStamp(daysAgoTimestamp(180))
        requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).setInVaildEndTimeStamp(daysAgoTimestamp(1))
        monthAdapter.setInvalidEndTimeStamp(daysAgoTimestamp(1))
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    /**
     * 弹出多选联系人选择器，多选后将联系人 / 部门转换为过滤参数。
     *
     * @see applyContactSelection
     */
    private fun openContactChooser() {
        // Reports a count event, then opens a multi-select chooser for members and departments.
        SS.report(SS.EmCountReportItem.STAFF_MOMENTS_ALLSTAFF, 1)

        val chooseParams = CommonChooseParams().apply {
            this.title = WwUtil.getString(R.string.moments_members_choose_title)
            this.isMultiSelectMode = true
            this.isShowAllSelectBtn = true
            this.mIsSupportSearch = true
            this.confirmBtnTextNormal = R.string.moments_members_choose_confirm
            this.confirmBtnTextWithCount = R.string.moments_members_choose_confirm_with_count
            this.isConfirmBtnAlwaysEnabled = true
            this.multiSelectViewState = 1
            this.isSelectDepartmentChildren = 0
        }

        val dataProviderParams = ContactItemChooseDataProvider_Params().apply {
            this.chooseParams = chooseParams
            // Earlier users, then earlier departments, are converted back into chooser items and
            // passed as customItems. The !! throws if a conversion returns null.
            val existing = selectedUsers.map {
                IContact.get().initContactChooseItemData(it)!!
            }.toMutableList()
            existing.addAll(selectedDepartments.map {
                IContact.get().initContactChooseItemData(it)!!
            })
            this.customItems = existing
        }

        val chooseCallback = object : CommonChooseCallback<ContactChooseItemData> {
            override fun onItemChoose(
                data: ContactChooseItemData?,
                chosenCache: List<ContactChooseItemData>?,
                unchosenCache: List<ContactChooseItemData>?,
                index: Int,
                listener: ChooseResultListener<ContactChooseItemData>?
            ) {}

            override fun onItemSelect(activity: Activity?, data: ContactChooseItemData?, needPushToChosenBox: Boolean, chosenCache: List<ContactChooseItemData>?, unchosenCache: List<ContactChooseItemData>?): Boolean = false

            // Splits the chosen items into users (type 1) and departments (type 2). Items whose
            // data is not an IContactItem, or whose type is anything else, are skipped. A null or
            // empty result leaves both lists empty, which the filter treats as all members.
            override fun onChooseComplete(
                activity: Activity?,
                isEnterConfirmed: Boolean,
                isOuterLoading: Boolean,
                items: List<ContactChooseItemData>?
            ): Boolean {
                val selectedUserList = mutableListOf<IContactItem>()
                val selectedDeptList = mutableListOf<IContactItem>()
                val selectedUserIds = mutableListOf<Long>()
                val selectedDeptIds = mutableListOf<Long>()

                if (WwUtil.sizeOf(items) > 0) {
                    for (entry in items!!) {
                        val contactItem = entry.data as? IContactItem ?: continue
                        when (contactItem.type) {
                            1 -> {
                                selectedUserList.add(contactItem)
                                selectedUserIds.add(contactItem.itemId)
                            }
                            2 -> {
                                selectedDeptList.add(contactItem)
                                selectedDeptIds.add(contactItem.itemId)
                            }
                        }
                    }
                }

                // The fields are replaced before applyContactSelection runs, because
                // buildSelectedNames reads these fields rather than its arguments.
                selectedUsers = selectedUserList
                selectedDepartments = selectedDeptList
                applyContactSelection(selectedUserList, selectedDeptList, selectedUserIds, selectedDeptIds)
                return false
            }
        }

        val wxTimelineService = WxTimelineService.getWxTimelineService()!!
        val ownerAdminGroup = wxTimelineService.DefaultOwnerAdminGroup()
        // The chooser is launched as a new activity; results come back only through
        // chooseCallback.onChooseComplete.
        startActivity(
            MK.service(ICommonChoose::class.java).obtainIntent(
                activity,
                chooseParams,
                IContact.get().initMomentScopeChooseDataProvider(
                    activity, dataProviderParams, 2000,
                    ownerAdminGroup, false, chooseCallback
                )
            )
        )
    }

    /**
     * 把联系人选择结果写入 filter，并刷新 Tab 标题与列表。
     */
    private fun applyContactSelection(
        users: MutableList<IContactItem>,
        departments: MutableList<IContactItem>,
        userIds: MutableList<Long>,
        deptIds: MutableList<Long>
    ) {
        // The tab title comes from the selectedUsers and selectedDepartments fields, which the
        // caller has just replaced.
        val displayName = buildSelectedNames()
        updateTabTitle(TabIndex.TAB_ALL, displayName)

        // The id lists are copied into the filter's long arrays, replacing any earlier selection.
        mFilter.memberVid = userIds.toLongArray()
        mFilter.memberPartyid = deptIds.toLongArray()
        searchKey = ""

        // No ids means all members (sendAll 1); any id restricts the query. Example: one user id
        // 42 and no departments give memberVid [42], an empty memberPartyid and sendAll 0.
        if (userIds.isEmpty() && deptIds.isEmpty()) {
            mFilter.sendAll = 1
        } else {
            mFilter.sendAll = 0
        }
        onDataRefresh()
    }

    /** 汇总当前选中的联系人 / 部门为名字字符串，无选中时落到默认文案。 */
    private fun buildSelectedNames(): String {
        // Builds the member tab title from the current selection.
        val userCount = WwUtil.sizeOf(selectedUsers)
        val deptCount = WwUtil.sizeOf(selectedDepartments)

        // With nothing selected, a user who is not an enterprise admin sees the default owner
        // admin group's name, or the default left title when there is no such group. An admin sees
        // the "all" label.
        if (userCount <= 0 && deptCount <= 0) {
            val account = MK.service(IAccount::class.java)!!
            if (!account.isCurrentUserEnterpriseAdmin) {
                val service = CustomerServiceToolService.getService()!!
                return service.DefaultOwnerAdminGroup()?.groupName ?: WwUtil.getString(R.string.moments_members_filter_left_title)
            }
            return WwUtil.getString(R.string.moments_members_filter_all_label)
        }

        // Department names come first, then user display names, joined by commas. Example:
        // departments D1 and D2 with user U give "D1,D2,U".
        val sb = StringBuilder()
        for (dept in selectedDepartments) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(IContact.get().getDepartmentDisplayName(dept.department))
        }
        for (user in selectedUsers) {
            if (sb.isNotEmpty()) sb.append(",")
            sb.append(user.user.displayName)
        }
        return sb.toString()
    }

    /**
     * 展示消息类型单选弹窗，选择后更新页签标题并写入 filter.type。
     */
    private fun showTypeOptions() {
        // Reports a count event, then shows a single-choice dialog with values 0, 1 and 2. The
        // current mFilter.type is preselected.
        SS.report(SS.EmCountReportItem.STAFF_MOMENTS_TYPES, 1)

        val items = mutableListOf<DialogListItem>().apply {
            add(DialogListItem(WwUtil.getString(R.string.moments_members_type_filter_all), 0))
            add(DialogListItem(BaseStringUtil.getString(R.string.moments_members_type_filter_personal), 1))
            add(DialogListItem(WwUtil.getString(R.string.moments_members_type_filter_group), 2))
        }

        BaseDialogUtil.showSimpleListDialogWithTitle(activity, null, items, false, mFilter.type.toInt(), R.drawable.list_dialog_selected_icon, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    updateTabTitle(TabIndex.TAB_PERSON, item.label.toString())
                    // The item's value becomes the filter type, and the tab title becomes the
                    // item's label.
                    mFilter.type = item.value.toLong()
                    searchKey = ""
                    onDataRefresh()
                }
            }
        )
    }

    /** 弹出时间筛选单选弹窗，按所选项写入 filter 的时间范围并刷新。 */
    private fun showTimeOptions() {
        // Reports a count event, then shows the time options with the last applied option
        // preselected through timeFilterType.
        SS.report(SS.EmCountReportItem.STAFF_MOMENTS_TIME, 1)

        val items = mutableListOf<DialogListItem>().apply {
            add(DialogListItem(WwUtil.getString(R.string.moments_members_time_filter_all), TimeFilterOption.OPTION_ALL))
            add(DialogListItem(WwUtil.getString(R.string.moments_members_time_filter_today), TimeFilterOption.OPTION_TODAY))
            add(DialogListItem(WwUtil.getString(R.string.moments_members_time_filter_7_days), TimeFilterOption.OPTION_7_DAYS))
            add(DialogListItem(WwUtil.getString(R.string.moments_members_time_filter_30_days), TimeFilterOption.OPTION_30_DAYS))
            add(DialogListItem(WwUtil.getString(R.string.moments_members_time_filter_custom), TimeFilterOption.OPTION_CUSTOM))
        }

        BaseDialogUtil.showSimpleListDialogWithTitle(activity, null, items, false, timeFilterType, R.drawable.list_dialog_selected_icon, object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    // Every option except Custom rewrites the filter's time range, refreshes the
                    // list and records the option in timeFilterType.
                    when (item.value) {
                        TimeFilterOption.OPTION_ALL -> {
                            updateTabTitle(TabIndex.TAB_TIME, WwUtil.getString(R.string.moments_members_time_filter_all))
                            mFilter.endTime = 0
                            mFilter.fromTime = 0
                            searchKey = ""
                            onDataRefresh()
                            timeFilterType = item.value
                        }
                        TimeFilterOption.OPTION_TODAY -> {
                            updateTabTitle(TabIndex.TAB_TIME, WwUtil.getString(R.string.moments_members_time_filter_today))
                            // Today runs from local midnight to 23:59:59, in seconds. Example: a
                            // midnight of M ms gives fromTime M/1000 and endTime M/1000 + 86399.
                            val todayStartMs = DateUtil2.todayMidnightMillis()
                            mFilter.fromTime = todayStartMs / 1000L
                            mFilter.endTime = (todayStartMs + 86399000L) / 1000L
                            searchKey = ""
                            onDataRefresh()
                            timeFilterType = item.value
                        }
                        TimeFilterOption.OPTION_7_DAYS -> {
                            updateTabTitle(TabIndex.TAB_TIME, WwUtil.getString(R.string.moments_members_time_filter_7_days))
                            // Six days back plus today makes the 7-day range; the 30-day option
                            // below passes 29 for the same reason.
                            setRecentDaysRange(6)
                            timeFilterType = item.value
                        }
                        TimeFilterOption.OPTION_30_DAYS -> {
                            updateTabTitle(TabIndex.TAB_TIME, WwUtil.getString(R.string.moments_members_time_filter_30_days))
                            setRecentDaysRange(29)
                            timeFilterType = item.value
                        }
                        // Custom only opens the panel; mFilter and timeFilterType change later,
                        // when confirm calls applyTimeRange.
                        TimeFilterOption.OPTION_CUSTOM -> restoreTimeRange()
                    }
                }
            }
        )
    }

    /** 重显自定义日期面板，恢复上次确认的起止日期并定位日历。 */
    private fun restoreTimeRange() {
        // Reopens the custom panel. It restores the last confirmed range, or keeps the working
        // values when no range was confirmed. It then shows the labels, resets the limits when
        // locked, selects and scrolls to the start day, and highlights the start labels.
        if (savedStartTime > 0L && savedEndTime > 0L) {
            startTime = savedStartTime
            endTime = savedEndTime
        }
        // A zero endTime shows the placeholder in the end label.
        updateTimeLabel(startTime, DateSelectMode.ONE)
        updateTimeLabel(endTime, DateSelectMode.TWO)
        requireView().findViewById<LinearLayout>(R.id.moment_members_custom_date_panel).visibility = View.VISIBLE

        if (isCalendarLocked()) {
            setCalendarRangeDefault()
        }

        selectMonth(startTime)
        if (shouldShowCalendar()) {
            scrollCalendarTo(startTime)
        }
        highlightTimeTab()
        ThreadUtil.postDelayed({ requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).scrollToSelectedDay() }, 500L)
    }

    /**
     * 把最近 N 天（从 N 天前零点到今天结束）写入 filter 并刷新。
     *
     * @param daysAgo 起始日期距今天的天数
     */
    private fun setRecentDaysRange(daysAgo: Int) {
        // The range starts at local midnight daysAgo days back and ends at 23:59:59 today, both
        // written in seconds. Example: daysAgo 6 on 10 Mar gives 4 Mar 00:00 to 10 Mar 23:59:59.
        val startCal = Calendar.getInstance().apply {
            time = Date(daysAgoTimestamp(daysAgo))
        }
        // Calendar.MONTH is zero-based, so 1 is added for dayStartMillis, which takes one-based
        // months.
        val fromTimestamp = DateTimeUtil.dayStartMillis(startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH) + 1, startCal.get(Calendar.DAY_OF_MONTH))
        val endTimestamp = DateUtil2.todayMidnightMillis() + 86399000L
        mFilter.fromTime = fromTimestamp / 1000L
        mFilter.endTime = endTimestamp / 1000L
        searchKey = ""
        onDataRefresh()
    }

    /** 月份切换时以动画过渡日历容器高度。 */
    private fun showCalendarAnimation() {
        // The height animation is built once for the calendar container; its callback keeps
        // currentMonthHeight in step with the animated height.
        if (heightAnimation == null) {
            heightAnimation = CalendarHeightAnimation(requireView().findViewById(R.id.moments_members_calendar_anim_container)) { height -> currentMonthHeight = height }
        }
        // Each month change runs for 300 ms, from the last recorded height to the scroll view's
        // height for the newly shown month.
        heightAnimation!!.setDuration(300)
        heightAnimation!!.setHeightRange(currentMonthHeight.toFloat(), requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).currentMonthHeight)
        requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).startAnimation(heightAnimation)
    }

    /** 更新指定位置的 Tab 标题文案，保持 Tab 图标不变。 */
    private fun updateTabTitle(tabIndex: Int, title: String) {
        // Looks up the tab through the nullable view; if the view or tab is missing, the safe cast
        // and call leave the title unset after the assert.
        val tabView = view?.findViewById<SwitchTab>(R.id.switch_tab)?.getTabAt(tabIndex)
        WwUtil.assertNotNull(tabView)
        (tabView as EnterpriseCustomerSwitchTabView?)?.setTitle(title, R.drawable.switch_tab_arrow)
    }

    /**
     * 更新自定义日期面板上的起止时间文本。
     *
     * @param timestamp 0 表示占位
     */
    private fun updateTimeLabel(timestamp: Long, mode: Int) {
        // A zero timestamp shows the placeholder. Mode ONE writes the start label, and any other
        // mode the end label.
        if (timestamp == 0L) {
            when (mode) {
                DateSelectMode.ONE -> requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_start_time_value).setText(WwUtil.getString(R.string.moments_members_date_placeholder))
                else -> requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_end_time_value).setText(WwUtil.getString(R.string.moments_members_date_placeholder))
            }
            return
        }

        // The label is written only when year, month and day are all present; otherwise it keeps
        // its current text.
        val ymd = DateTimeUtil.getYearMonthDay(timestamp)
        if (ymd.size > 2) {
            when (mode) {
                DateSelectMode.ONE -> requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_start_time_value).setText(WwUtil.getString(R.string.moments_members_date_format, ymd[0], ymd[1], ymd[2]))
                else -> requireView().findViewById<ConfigurableTextView>(R.id.moments_members_filter_end_time_value).setText(WwUtil.getString(R.string.moments_members_date_format, ymd[0], ymd[1], ymd[2]))
            }
        }
    }

    /**
     * 选中自定义日期闭区间，写入 filter 并刷新列表。Tab 标题重写为 M/d-M/d（非当年时用 yy/M/d）。
     */
    private fun applyTimeRange(fromTimestampMs: Long, toTimestampMs: Long) {
        // Writes the range into the filter in seconds and clears the cursor. The tab title is then
        // built from the two dates.
        mFilter.fromTime = fromTimestampMs / 1000L
        mFilter.endTime = toTimestampMs / 1000L
        searchKey = ""

        // The start date drops the year only when it is in the current year. The end date drops it
        // only when both dates are. Example: 2 Mar to 9 Mar of this year gives "3/2-3/9", and an
        // end of 0 gives "3/2-".
        val shortFmt = if (DateUtil2.isInCurrentYear(fromTimestampMs)) "M/d" else "yy/M/d"
        val fromStr = DateTimeUtil.formatTime(shortFmt, fromTimestampMs)

        if (toTimestampMs != 0L) {
            val shortFmt2 = if (DateUtil2.isInCurrentYear(fromTimestampMs) && DateUtil2.isInCurrentYear(toTimestampMs)) "M/d" else "yy/M/d"
            val toStr = DateTimeUtil.formatTime(shortFmt2, toTimestampMs)
            updateTabTitle(TabIndex.TAB_TIME, fromStr + "-" + toStr)
        } else {
            updateTabTitle(TabIndex.TAB_TIME, fromStr + "-")
        }
        onDataRefresh()
        timeFilterType = TimeFilterOption.OPTION_CUSTOM
    }

    /**
     * 把日历滚动到指定时间对应的日期。
     */
    private fun scrollCalendarTo(timeTarget: Long) {
        // Scrolls by the day difference between the target day and today. Any exception is
        // swallowed, so a failed scroll leaves the calendar where it was.
        try {
            val ymd = DateTimeUtil.getYearMonthDay(timeTarget)
            if (ymd.size > 2) {
                // GregorianCalendar months are zero-based, while getYearMonthDay gives one-based
                // months, hence the minus 1.
                val diff = CalendarUtil.dayDiff(GregorianCalendar(ymd[0], ymd[1] - 1, ymd[2]), Calendar.getInstance())
                requireView().findViewById<com.tencent.mail.calendar.view.CalendarScrollView>(R.id.moments_calendarscrollview2).scrollToDayOffset(diff)
            }
        } catch (e: Throwable) {}
    }

    /** 在日历中选中指定时间戳对应的日期。 */
    private fun selectMonth(ts: Long) {
        // Marks the day of ts as selected and redraws; without all three date parts nothing
        // changes.
        val ymd = DateTimeUtil.getYearMonthDay(ts)
        if (ymd.size > 2) {
            monthAdapter.setSelectedDate(ymd[0], ymd[1], ymd[2])
            monthAdapter.notifyDataSetChanged()
        }
    }

    // ===== Validation =====

    private fun checkDateRange(start: Int, end: Int): Boolean {
        // Values are in seconds. An end of 0 counts as open and always passes; otherwise a start
        // later than the end shows a toast and returns false, while equal values pass. Example:
        // start 100 with end 50 is rejected.
        if (end != 0 && start > end) {
            ToastUtil2.show(WwUtil.getString(R.string.moments_members_date_range_error), 0)
            return false
        }
        return true
    }

    private fun isNoPermission(): Boolean =
        !SnsTimelineHelper.hasGroupRight(128 shl 7)

    /** 空视图 Cell 样式：按权限 / 过滤状态调整文案与警告文字颜色，权限缺失时隐藏切换 Tab。 */
    private fun setupEmptyCell() {
        // Runs from initView and from every createCells, so the empty text follows the current
        // permission and filter state. The empty image is set in every case.
        emptyCell.updateConfig { empty ->
            if (isNoPermission()) {
                empty.setDescText(WwUtil.getString(R.string.moments_members_no_permission_desc))
                empty.setWarningText(WwUtil.getString(R.string.moments_members_no_permission_warning))
                empty.setWarningTextShow(true)
                empty.setWarningTextColor(ColorUtil.parse("#737780"))
            } else {
                empty.setWarningTextShow(false)
                if (isFiltered()) {
                    empty.setDescText(WwUtil.getString(R.string.moments_members_filter_result_empty))
                } else {
                    empty.setDescText(WwUtil.getString(R.string.moments_members_list_empty))
                }
            }
            empty.setEmptyImage(WwUtil.getDrawable(R.drawable.moments_members_empty_icon))
        }

        // Without the required right, the whole filter tab bar is hidden as well.
        if (isNoPermission()) {
            requireView().findViewById<SwitchTab>(R.id.switch_tab).visibility = View.GONE
        } else {
            requireView().findViewById<SwitchTab>(R.id.switch_tab).visibility = View.VISIBLE
        }
    }

    /** 判断是否设置了成员、类型或时间筛选条件。 */
    private fun isFiltered(): Boolean =
        !(mFilter.sendAll != 0 && mFilter.memberVid.isEmpty() && mFilter.memberPartyid.isEmpty() &&
            mFilter.type == 0L && mFilter.fromTime == 0L && mFilter.endTime == 0L)

    // ===== Adapters =====

    /**
     * 类型为 0 的单条发表记录 Cell。
     */
    inner class MemberTaskRecordCell(taskData: Wxtimeline.MemberTaskRecord) :
        ProtoDataItem<Wxtimeline.MemberTaskRecord>(taskData) {

        // Two single-record cells are the same item when their postid contents match; other pairs
        // fall back to the base comparison.
        override fun areItemsTheSame(o: BaseCell<*>?): Boolean {
            if (o?.getData()?.javaClass == data.javaClass && o is MemberTaskRecordCell) {
                return o.getData().info.postid.contentEquals(data.info.postid)
            }
            return super.areItemsTheSame(o)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
            inflateLayout(R.layout.moments_enterprise_members_record_list_item_single_task, parent)

        // Binds content, an HH:mm time from the second-based record time, the sender name and the
        // customer count. Taps on the row or on the message text open the detail screen.
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            val snsEnvelope = WxtimelineModel.SnsInfoL()
            snsEnvelope.sns = data.info

            view.findViewById<MomentsListCommonContentView>(R.id.content_view)
                .setContentData(snsEnvelope.sns)
            view.findViewById<ConfigurableTextView>(R.id.time).setText(DateTimeUtil.formatTime("HH:mm", data.info.time * 1000L))

            // The record is stored as the row's tag, so the asynchronous name callback can tell
            // whether the row still shows this record.
            view.tag = data
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                longArrayOf(data.dispatcherVid.toLong()), 4, 0L, LeftNameCallback(view)
            )

            view.findViewById<ConfigurableTextView>(R.id.right_text).setText(
                BaseStringUtil.getString(R.string.moments_members_sent_customer_count, data.sentCustomerCnt)
            )

            // Builds a fresh SnsInfoL from the record for each tap and opens the detail activity
            // with it.
            val openDetailAction: Runnable = Runnable {
                val snsInfo = WxtimelineModel.SnsInfoL()
                snsInfo.sns = data.info
                val detailIntent = MomentsDetailActivity.createInfoLIntent(activity, snsInfo, 2)
                startActivity(detailIntent)
            }
            view.findViewById<LinearLayout>(R.id.moment_members_record_list_item_click_view)
                .setOnClickListener { openDetailAction.run() }
            view.findViewById<MomentsListCommonContentView>(R.id.content_view)
                .findViewById<MessageItemTextView>(R.id.msg_content_txt)
                .setOnClickListener { openDetailAction.run() }
            // In debug mode, a long press opens a debug screen showing the record's text form.
            if (AppConfig.debugMode) {
                view.findViewById<LinearLayout>(R.id.moment_members_record_list_item_click_view)
                    .setOnLongClickListener { ConfigManager2.get().startDebugInfoActivity(activity, data.toString()); true }
            }
        }

        private inner class LeftNameCallback(private val rootView: View) : IGetUserByIdCallback {
            override fun onResult(result: Int, users: Array<User>?) {
                // The name is set only when the lookup succeeds with at least one user. Otherwise
                // left_text keeps its current text. A result for a row rebound to another record
                // is dropped.
                if (result == 0 && users != null && users.size > 0 && rootView.tag === data) {
                    rootView.findViewById<ConfigurableTextView>(R.id.left_text).text = users[0].displayName
                }
            }
        }
    }

    /**
     * 群发任务记录 Cell（类型 2、3），显示成员数与送达客户数。
     */
    inner class MemberTaskGroupCell(taskData: Wxtimeline.MemberTaskRecord) :
        ProtoDataItem<Wxtimeline.MemberTaskRecord>(taskData) {

        /**
         * Same identity rule as the single-record cell: group cells match when their postid
         * contents are equal.
         */
        override fun areItemsTheSame(o: BaseCell<*>?): Boolean {
            if (o?.getData()?.javaClass == data.javaClass && o is MemberTaskGroupCell) {
                return o.getData().info.postid.contentEquals(data.info.postid)
            }
            return super.areItemsTheSame(o)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
            inflateLayout(R.layout.moments_enterprise_members_record_list_item_group_task, parent)

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            val snsEnvelope = WxtimelineModel.SnsInfoL()
            snsEnvelope.sns = data.info

            view.findViewById<MomentsListCommonContentView>(R.id.content_view)
                .setContentData(snsEnvelope.sns)
            view.findViewById<ConfigurableTextView>(R.id.time).setText(DateTimeUtil.formatTime("HH:mm", data.info.time * 1000L))

            view.tag = data
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                longArrayOf(data.dispatcherVid.toLong()), 4, 0L, BottomLeftNameCallback(view)
            )

            // When memCnt is 0 or less, the text is set to empty, so the view never keeps a count
            // bound earlier.
            if (data.memCnt > 0) {
                view.findViewById<ConfigurableTextView>(R.id.bottom_right_text).setText(
                    BaseStringUtil.getString(R.string.moments_members_group_sent_count, data.memCnt, data.sentCustomerCnt)
                )
            } else {
                view.findViewById<ConfigurableTextView>(R.id.bottom_right_text).setText("")
            }

            // Unlike the single-record cell, this opens the members moments detail activity and
            // passes the whole task record.
            val openDetailAction: Runnable = Runnable {
                activity!!.startActivity(
                    MomentsEnterpriseMembersMomentsDetailActivity.createIntent(activity!!, data)
                )
            }
            view.findViewById<LinearLayout>(R.id.moment_members_record_list_item_bottom_click_view)
                .setOnClickListener { openDetailAction.run() }
            view.findViewById<MomentsListCommonContentView>(R.id.content_view)
                .findViewById<MessageItemTextView>(R.id.msg_content_txt)
                .setOnClickListener { openDetailAction.run() }
            if (AppConfig.debugMode) {
                view.findViewById<LinearLayout>(R.id.moment_members_record_list_item_bottom_click_view)
                    .setOnLongClickListener { ConfigManager2.get().startDebugInfoActivity(activity, data.toString()); true }
            }
        }

        /**
         * Uses the same success and tag checks as LeftNameCallback, writing to bottom_left_text
         * instead.
         */
        private inner class BottomLeftNameCallback(private val rootView: View) : IGetUserByIdCallback {
            override fun onResult(result: Int, users: Array<User>?) {
                if (result == 0 && users != null && users.size > 0 && rootView.tag === data) {
                    rootView.findViewById<ConfigurableTextView>(R.id.bottom_left_text).text = users[0].displayName
                }
            }
        }
    }

    /**
     * 日期分组标题 Cell，显示在每天第一条记录之前。
     *
     * @param title 格式化后的时间字符串
     */
    inner class TimeHeaderCell(title: String) : BaseCell<String>(title) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder =
            inflateLayout(R.layout.moments_enterprise_members_record_list_time_item, parent)

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            view.findViewById<ConfigurableTextView>(R.id.time_header).setText(data)
        }
    }

    // ===== Date utilities =====

    private fun daysAgoTimestamp(daysAgo: Int): Long {
        // Today's local midnight minus N × 86400000 ms; 86400L makes the product a Long, so large
        // N don't overflow Int. Example: N 180 is 15552000000 ms before midnight.
        return DateUtil2.todayMidnightMillis() - daysAgo * 86400L * 1000L
    }

    /** 将毫秒时间戳格式化为日期标题，与今年同年时省略年份。 */
    private fun formatDayTitle(time: Long): String {
        // Only the years are compared; a record from the current year shows month and day, any
        // other shows year, month and day.
        val targetYmd = DateTimeUtil.getYearMonthDay(time)
        val todayYmd = DateTimeUtil.getYearMonthDay(System.currentTimeMillis())
        return if (targetYmd[0] == todayYmd[0]) {
            WwUtil.getString(R.string.moments_members_month_day, targetYmd[1], targetYmd[2])
        } else {
            WwUtil.getString(R.string.moments_members_year_month_day, targetYmd[0], targetYmd[1], targetYmd[2])
        }
    }

    // ===== Flags =====

    /** 恢复自定义日期时是否把日历滚动到开始日期。 */
    fun shouldShowCalendar(): Boolean = true

    /** 是否限制日历的可选日期范围。 */
    fun isCalendarLocked(): Boolean = false

    /**
     * Called from the cancel branch of onClick after resetTimeMode; its body is empty, so cancel
     * changes nothing further.
     */
    fun onCustomDateCancel() {}
}
