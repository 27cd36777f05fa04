/*
 * Shows a paged list of sent notification records, grouped under day headers, with optional
 * filters by creator and by send time. Each refresh or load-more builds a GetNotificationListReq
 * from the launch Param, the selected users and departments, and filterCondition's time range, and
 * createCells turns each response into list cells. In the send view type, a two-tab bar opens
 * either a contact selector or a time filter dialog. The dialog's custom option opens an inline
 * calendar panel where start and end days are picked into beginTime and endTime in milliseconds,
 * and they are copied into filterCondition in seconds only on confirm. initView must read the
 * Param before setupSwitchTab runs, because the view type decides whether the tabs exist at all.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mail.calendar.view.CalendarScrollView
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.list.sticky.StickyLinearLayoutManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState
import com.tencent.wework.edutrain.notification.model.NotificationSendRecordResponse
import com.tencent.wework.edutrain.notification.model.NotificationTask
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarDay
import unnamed.CalendarUtil
import unnamed.CalendarHeightAnimation
import unnamed.ColorRes9
import unnamed.ConfigManager2
import unnamed.ConfigurableItem
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DialogListItem
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MonthAdapter
import unnamed.NotificationListPager
import unnamed.NotificationSendRecordViewModel
import unnamed.NotificationTaskItem
import unnamed.NotificationTaskListener
import unnamed.getNotificationTitle
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TabItem
import unnamed.ThreadUtil
import unnamed.TimestampItem
import unnamed.TipsTextView
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * Acts as the list fragment, the row listener for task items, the top bar listener, and the click
 * listener for the calendar panel's start, end, confirm and cancel views.
 */
class EduTrainNotificationSendRecordFragment : EasyListFragment<NotificationListPager, NotificationSendRecordResponse>(),
    NotificationTaskListener, TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * createIntent hosts this fragment inside BaseContentActivity by naming its class in the
     * "fragment_class" extra, and writes the Param into the same intent, where initView reads it
     * back with AbsIntentParam.fromIntent.
     */
    companion object Launcher {
        private const val TAG = "EduTrainNotificationSendRecordFragment"

        /**
         * View types stored in Param; only VIEW_TYPE_SEND shows the filter tabs and sends
         * viewOther = 1 together with the creator ids and the time range.
         */
        private const val VIEW_TYPE_DEFAULT = 0
        private const val VIEW_TYPE_SEND = 1

        fun getSendViewType() : Int{
            return VIEW_TYPE_SEND
        }
        fun createIntent(context: Context, param: Param) : Intent{
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", EduTrainNotificationSendRecordFragment::class.java.name)
            param.putIntoIntent(intent)
            return intent
        }
    }

    /**
     * The views below are all looked up from the hosting activity in bindViews and stay null until
     * then, so each use goes through a safe call.
     */
    private var confirmView: View? = null
    private var startDateHint: ConfigurableTextView? = null
    private var endDateHint: ConfigurableTextView? = null

    private var calendarAdapter: MonthAdapter? = null

    private var intentParam: Param? = null
    /**
     * beginTime and endTime hold the range being edited in the calendar, in milliseconds, with 0
     * meaning not chosen. savedBeginTime and savedEndTime keep the last confirmed range, so
     * reopening the custom picker starts from it.
     */
    private var beginTime = 0L
    private var endTime = 0L
    private var savedBeginTime = 0L
    private var savedEndTime = 0L
    private var contentView: View? = null
    private var calendarContainer: View? = null
    private var calendarScrollView: CalendarScrollView? = null
    private var expandAnimation: CalendarHeightAnimation? = null
    /**
     * Height of the month shown in the calendar; it is the start height of the next resize
     * animation, and that animation keeps it updated.
     */
    private var currentMonthHeight = 0



    private var startDateView: View? = null
    private var submitView: View? = null
    private var startTitleView: ConfigurableTextView? = null
    private var endTitleView: ConfigurableTextView? = null
    private var rangeToggleView: View? = null
    /**
     * The current creator selection; each contact picker result replaces it wholesale, and
     * collectItemIds reads it when building requests.
     */
    private var selectedUsers : ArrayList<IContactItem>? = ArrayList()
    private var selectedDepartments : ArrayList<IContactItem>? = ArrayList()
    /**
     * Id of the checked item in the time filter dialog (1 all, 2 today, 3 seven days, 4 thirty
     * days, 5 custom). It starts on "all" and becomes 5 only when a custom range is confirmed in
     * applyDateRange.
     */
    private var timeFilterType : Int = 1
    init {
        // Load-more is on, the end-of-list cell is hidden, and the empty state shows its own image
        // and text.
        enableLoadMore = true
        noMoreCell = ConfigurableItem {
            setVisibility(View.GONE)
        }

        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(DrawableRes7.empty_send_record_image))
            setDescText(WwUtil.getString(StringRes8.send_record_empty_desc))
        }
    }


    /**
     * Holds the chosen time range in seconds; buildNotificationListReq reads only its timeRange,
     * while applySelectedContacts also stores creator ids in it.
     */
    private var filterCondition: WwCustomer.MsgListFilterCondition? = WwCustomer.MsgListFilterCondition()


    /**
     * Paging stops once the response reports the end of its data.
     */
    override fun checkNoMore(data: NotificationSendRecordResponse, isRefresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return data.isDataEnd()
    }

    /**
     * Inserts a TimestampItem before a task whenever its createdAt falls on a different day from
     * the last header, so tasks on days A, A, B give header A, task, task, header B, task.
     * lastTime is local, so grouping restarts on each page.
     */
    override fun createCells(data: NotificationSendRecordResponse, isRefresh: Boolean): List<BaseCell<*>>{
        var lastTime = 0L
        val cellList = mutableListOf<BaseCell<*>>()
        Logger3.debug(TAG, "[CreateTemplateNotiMassSend createcell] size", data.taskList?.size)
        data.taskList.forEachIndexed { index, notificationTask ->
            if (!DateUtil2.isSameDay(lastTime, notificationTask.createdAt)) {
                lastTime = notificationTask.createdAt
                cellList.add(TimestampItem(lastTime))
            }
            cellList.add(NotificationTaskItem(notificationTask, this))
        }
        // The tips bytes are shown only on the last page, and only when present and non-empty;
        // they are decoded as UTF-8 into a centered TipsTextView.
        var data_tips = data.dataTips

        if (data.isDataEnd() && data_tips != null && data_tips.isNotEmpty()) {
            var str = data_tips.toUtf8String()
            cellList.add(TipsTextView.create(str,
                0,
                0,
                WwUtil.dip2px(50f),
                0,
                0,
                0,
                0,
                Gravity.CENTER,
                0,
                0))
        }
        return cellList
    }

    /**
     * Sets a range from midnight `days` days before today to 23:59:59 today (today's midnight plus
     * 86399000 ms), stores it in seconds, then refreshes. days = 6 therefore covers seven calendar
     * days including today.
     */
    private fun setDaysAgoRange(days: Int) {
        val date = Date(getTimestampDaysAgo(days))
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is 0-based, while getDayTimestamp is given a 1-based month here, hence
        // the +1.
        val dayStart = DateUtil3.getDayTimestamp(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        val dayEnd = DateUtil2.todayMidnightMillis() + 86399000L
        val timeRange = WwCustomer.TimeRange()
        timeRange.startTime = (dayStart / 1000).toInt()
        timeRange.endTime = (dayEnd / 1000).toInt()
        filterCondition?.timeRange = timeRange
        onDataRefresh()
    }

    /**
     * Opens the detail screen for a tapped task; does nothing when the fragment has no context.
     */
    override fun onNotificationTask(task: NotificationTask) {
        val context = context
        context?.let {
            WwUtil.startActivity(it, EduTrainNotificationSendRecordDetailFragment.obtainIntent(it, task))
        }
    }

    /**
     * Scrolls the calendar by the day difference between timeTarget and today. The month from
     * getYearMonthDay is 1-based and GregorianCalendar expects 0-based, hence the -1. Any failure
     * is ignored and leaves the scroll position as it was.
     */
    private fun scrollToDate(timeTarget: Long) {
        try {
            val yearMonthDay = DateUtil3.getYearMonthDay(timeTarget)
            if (yearMonthDay.size > 2) {
                val calendar = GregorianCalendar(yearMonthDay[0], yearMonthDay[1] - 1, yearMonthDay[2])
                val todayCalendar = Calendar.getInstance()
                val between = CalendarUtil.dayDiff(calendar, todayCalendar)
                calendarScrollView?.scrollToDayOffset(between)
            }
        } catch (th: Throwable) {
            // 滚动失败时忽略
        }
    }

    /**
     * Both branches set the notification type from the Param, defaulting to 1. When intentParam is
     * null, getViewType() yields null, which does not equal VIEW_TYPE_DEFAULT, so the send branch
     * is taken.
     */
    private fun buildNotificationListReq(): WwCustomer.GetNotificationListReq {
        val req = WwCustomer.GetNotificationListReq()
        if (intentParam?.getViewType() == VIEW_TYPE_DEFAULT) {
            req?.filter = WwCustomer.NotiFilter()
            req?.filter?.apply {
                type = intentParam?.getNotificationType() ?: 1
                viewOther = 0
            }

        } else {
            req?.filter = WwCustomer.NotiFilter()
            req?.filter?.apply {
                type = intentParam?.getNotificationType() ?: 1
                // The send view asks for others' records, restricted to the selected user ids and
                // department ids; empty selections give empty arrays.
                viewOther = 1
                viewVids = collectItemIds(true)
                viewPartyids = collectItemIds(false)
            }

            (filterCondition?.let {
                if ((it.timeRange?.startTime ?: 0) > 0 && (it.timeRange?.endTime ?: 0) > 0) {
                    it
                } else {
                    null
                }
            } ?: null).apply {
                this?.let {
                    req?.filter?.apply {
                        beginTime = (it.timeRange?.startTime ?: 0) * 1L
                        endTime = (it.timeRange?.endTime ?: 0) * 1L
                    }
                }
            }
        }
        return req
    }

    /**
     * Returns how many days back the start date may go. It uses the value of the first
     * "behavior_data_interval" system config option when that value is digits only, and 60
     * otherwise. The loop stops at the first matching key even if its value is rejected.
     */
    private fun getBehaviorDataInterval(): Int {
        var defaultValueFromSystemConfigOptions : Int = 60
        val systemConfigOptions = ConfigManager2.get().systemconfig_Proxy.options

        if (systemConfigOptions != null && systemConfigOptions.isNotEmpty()) {
            for (option in systemConfigOptions) {
                if(option != null && StringUtils3.isEqual(option.key, "behavior_data_interval")){
                    Logger3.info(TAG, "getBoolValueFromSystemConfigOptions ", "behavior_data_interval", option.value)
                    var str = option.value
                    if(StringUtils3.isDigitsOnly(str)){
                        defaultValueFromSystemConfigOptions = Integer.valueOf(str)
                    }
                    break
                }
            }
        }
        return defaultValueFromSystemConfigOptions

    }

    /**
     * Today's midnight minus that many whole days, computed in Long; 1 gives yesterday's midnight
     * and 0 gives today's.
     */
    private fun getTimestampDaysAgo(days: Int): Long {
        return (days * 86400L * 1000L).let { DateUtil2.todayMidnightMillis().minus(it) }
    }

    private fun getSelectDialogHint(): String? {
        return WwUtil.getString(StringRes8.select_creator_hint)
    }


    /**
     * Accessors read by the calendar listeners set up in bindViews.
     */
    fun getDateSelectType() = dateSelectType

    fun getSelectedDepartments() = selectedDepartments

    fun getFilterCondition() = filterCondition

    private var dateSelectType: Int = SelectType.FIRST

    /**
     * Decides which end of the range a calendar tap sets: FIRST sets the start date and SECOND
     * sets the end date.
     */
    interface SelectType {
        companion object {
            val FIRST = 1
            val SECOND = 2
        }
    }

    fun getBeginTime() = beginTime

    fun getSelectedUsers() = selectedUsers


    /**
     * Builds the creator tab title from the department names first, then the user names, joined
     * with commas. Two departments and one user give "D1,D2,U1". With nothing selected, it falls
     * back to the default left tab title.
     */
    private fun buildSelectedSummary(): String{
        val selectedUserCount : Int = WwUtil.sizeOf(selectedUsers)
        val selectedDepartmentCount : Int = WwUtil.sizeOf(selectedDepartments)

        val selectHint: String
        if (selectedUserCount <= 0 && selectedDepartmentCount <= 0) {
            selectHint = WwUtil.getString(StringRes8.notification_left_title)
        } else {
            val sBuilder = StringBuilder("")
            selectedDepartments?.map {
                if (sBuilder.length > 0) {
                    sBuilder.append(",")
                }
                sBuilder.append(ContactNavigator.get().getDepartmentDisplayName(it.department))
            }
            selectedUsers?.map {
                if (sBuilder.length > 0) {
                    sBuilder.append(",")
                }
                sBuilder.append((it.user as? User)?.displayName)
            }

            selectHint = sBuilder.toString()
        }
        return selectHint
    }

    /**
     * The response's pageBuffer is returned as the paging offset.
     */
    override fun getOffset(data: NotificationSendRecordResponse, isRefresh: Boolean): Any = data.pageBuffer


    /**
     * Collects itemIds from either the user or the department selection, in selection order; a
     * null list gives an empty array.
     */
    private fun collectItemIds(isUser: Boolean): LongArray{
        val list = ArrayList<Long>()
        if(isUser){
            selectedUsers?.map {
                list.add(it.itemId)
            }
        }else{
            selectedDepartments?.map {
                list.add(it.itemId)
            }
        }
        return list.toLongArray()
    }

    /**
     * Returns to start-date mode and hides the calendar panel; both confirm and cancel use it.
     */
    private fun resetDateSelectType() {
        dateSelectType = SelectType.FIRST
        ViewUtil.setGone(contentView)

    }

    /**
     * Used when picking the end date: the title views take the normal color and the hint views the
     * selected color. setEndTabSelected does the reverse and is used for the start date.
     */
    private fun setStartTabSelected() {
        startTitleView?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_normal))
        endTitleView?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_normal))
        startDateHint?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_selected))
        endDateHint?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_selected))
    }

    private fun setEndTabSelected() {
        startTitleView?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_selected))
        endTitleView?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_selected))
        startDateHint?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_normal))
        endDateHint?.setTextColor(WwUtil.getColor(ColorRes9.tab_text_normal))
    }

    /**
     * Clears the range being edited; initView calls it before any picking can happen.
     */
    private fun resetDateRangeValues() { beginTime = 0L;endTime = 0L;}


    /**
     * The tab bar is shown only in the send view type; in the default view no tabs are created, so
     * setTabTitle has nothing to retitle there.
     */
    private fun setupSwitchTab()  {
        ViewUtil.setVisibleOrGone(view?.findViewById<SwitchTab>(IdRes6.switch_tab), isSendViewType())
        if (isSendViewType()) {
            val tabViews = arrayOfNulls<EnterpriseCustomerSwitchTabView>(2)
            tabViews[0] = EnterpriseCustomerSwitchTabView(activity)
            tabViews[0]?.setTabIndex(0)
            tabViews[0]?.setTitle(WwUtil.getString(StringRes8.notification_left_title), DrawableRes7.tab_title_icon)
            tabViews[1] = EnterpriseCustomerSwitchTabView(activity)
            tabViews[1]?.setTabIndex(1)
            tabViews[1]?.setTitle(WwUtil.getString(StringRes8.notification_right_title), DrawableRes7.tab_title_icon)
            view?.findViewById<SwitchTab>(IdRes6.switch_tab)?.setTabView(tabViews)
            view?.findViewById<SwitchTab>(IdRes6.switch_tab)?.addListener(object : SwitchTab.TabChangeListener {
                // Switching to a tab opens its picker, and tapping the already selected tab opens
                // it again; double taps do nothing.
                override fun onTabChanged(preIndex: Int, curIndex: Int) {
                    if (curIndex == 0) {
                        showContactSelector()
                    } else if (curIndex == 1) {
                        showTimeFilterDialog()
                    }
                }

                override fun onTabDoubleTaped(index: Int) {
                }

                override fun onTabRepeatedTaped(index: Int) {
                    if (index == 0) {
                        showContactSelector()
                    } else if (index == 1) {
                        showTimeFilterDialog()
                    }
                }
            })
        }
    }

    /**
     * Switches the panel to end-date mode. It limits selectable days to the window starting at
     * beginTime, highlights the current endTime and, after 500 ms, scrolls to the selected day.
     */
    private fun openRangeSelector() {
        if (isDateLimitEnabled()) {
            setDefaultDateLimits()
        }
        setStartTabSelected()
        dateSelectType = SelectType.SECOND
        updateCalendarSelection(endTime)
        ThreadUtil.postDelayed({
            calendarScrollView!!.scrollToSelectedDay()
        }, 500)
    }

    /**
     * The custom option opens the calendar panel seeded from the last confirmed range.
     */
    private fun resetDateRange()  = restoreDateRange()

    /**
     * Binds the calendar panel's views, wires the clicks and calendar callbacks, and leaves the
     * panel hidden; initView calls it once.
     */
    private fun bindViews() {
        // 初始化视图
        contentView = SuperActivity.findViewById(activity, IdRes6.calendar_content_layout)
        confirmView = SuperActivity.findViewById(activity, IdRes6.calendar_cancel_view)
        calendarScrollView = SuperActivity.findViewById(activity, IdRes6.calendar_scroll_view)
        calendarContainer = SuperActivity.findViewById(activity, IdRes6.calendar_container)
        startDateView = SuperActivity.findViewById(activity, IdRes6.start_date_layout)
        startDateView?.setOnClickListener(this)
        startTitleView = SuperActivity.findViewById(activity, IdRes6.start_date_title)
        endTitleView = SuperActivity.findViewById(activity, IdRes6.start_date_text)
        rangeToggleView = SuperActivity.findViewById(activity, IdRes6.end_date_layout)
        rangeToggleView?.setOnClickListener(this)
        startDateHint = SuperActivity.findViewById(activity, IdRes6.end_date_title)
        endDateHint = SuperActivity.findViewById(activity, IdRes6.end_date_text)
        submitView = SuperActivity.findViewById(activity, IdRes6.confirm_button)
        calendarAdapter = MonthAdapter(activity)
        calendarAdapter?.setShowLunar(false)
        calendarAdapter?.setShowEventMark(false)
        // 拦截点击，避免穿透到下层
        calendarContainer?.setOnClickListener { }
        calendarScrollView?.setAdapter(calendarAdapter)
        // Until mode-specific limits apply, days from yesterday's midnight onward are invalid.
        // updateCalendarLimits and setDefaultDateLimits later replace both bounds.
        calendarScrollView?.setInVaildEndTimeStamp(getTimestampDaysAgo(1))
        calendarAdapter?.setFirstDayOfWeek(1)
        calendarAdapter?.setCalendarView(calendarScrollView)
        calendarAdapter?.setEnableInvalidSelectDate(isDateLimitEnabled())
        calendarAdapter?.setInvalidEndTimeStamp(getTimestampDaysAgo(1))
        calendarScrollView?.setSeletedDayChangeAuto(false)
        startDateView?.setOnClickListener(this)
        rangeToggleView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
        submitView?.setOnClickListener(this)
        calendarScrollView?.setDateActionListener(object : CalendarScrollView.DateActionListener {
            override fun onDateClick(calendarDay: CalendarDay, view: View) {}
            // A tapped day becomes the start at its midnight, or the end at its midnight plus
            // 86399000 ms (23:59:59 that day). In both cases the title shows the day itself.
            override fun onDayClick(year: Int, month: Int, calendarDay: CalendarDay, view: View) {
                // 处理日期选择
                calendarAdapter?.setSelectedDate(year, month, calendarDay.dayValue)
                val time = DateUtil3.getDayTimestamp(year, month, calendarDay.dayValue)
                if (getDateSelectType() == SelectType.FIRST) {
                    setBeginTimeStamp(time)
                    updateTitleText(time, SelectType.FIRST)
                } else if (getDateSelectType() == SelectType.SECOND) {
                    setEndTimeStamp(time + 86399000L)
                    updateTitleText(time, SelectType.SECOND)
                }
            }

            override fun onDayLongClick(year: Int, month: Int, calendarDay: CalendarDay, view: View) {}
            // A month change animates the container to the new month's height.
            override fun onMonthChanged(year: Int, month: Int) {
                animateCalendarToggle()
            }
        })
        calendarScrollView?.setInvalidDateClickListener(object : CalendarScrollView.InvalidDateClickListener {
            // Picks the toast for a disabled day. In start mode it is always the recent-days
            // message. In end mode the checks run in order: a day before beginTime, then a day
            // before 180 days ago or from today onward, and otherwise a day past the 29-day window
            // set by setDefaultDateLimits.
            override fun onInvalidDateClick(time: Long) {
                // 显示日期限制提示
                if (dateSelectType == SelectType.FIRST) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_only_recent_days), 0)
                } else if (time < getBeginTime()) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_end_before_start), 0)
                } else if (time < getTimestampDaysAgo(180) || time >= DateUtil2.todayMidnightMillis()) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_only_recent_days, 7), 0)
                } else {
                    ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_range_over_limit), 0)
                }
            }
        })
        // On the container's first layout change, this records the current month height and, 200
        // ms later, fixes the container to that height. The listener then removes itself, so it
        // runs only once, guarded by firstLayout.
        calendarContainer?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                currentMonthHeight = requireView().findViewById<CalendarScrollView>(IdRes6.calendar_scroll_view).getCurrentMonthHeight()
                if (firstLayout) {
                    calendarContainer?.postDelayed(Runnable {
                        val layoutParams = calendarContainer?.layoutParams
                        if (layoutParams != null) {
                            layoutParams.height = currentMonthHeight
                        }
                        calendarContainer?.layoutParams = layoutParams
                    }, 200)
                    firstLayout = false
                    calendarContainer?.removeOnLayoutChangeListener(this)
                }
            }
        })
        ViewUtil.setGone(contentView)
    }

    /**
     * Both switches are constantly true, so the date limits and the initial scroll always apply.
     */
    private fun isDateLimitEnabled() = true

    private fun shouldScrollToDate() = true

    /**
     * A null Param counts as the default view type here.
     */
    private fun isSendViewType() : Boolean = (intentParam?.getViewType() ?: VIEW_TYPE_DEFAULT) == VIEW_TYPE_SEND

    /**
     * Load-more sends the same request as a refresh.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): NotificationListPager = refreshParam()

    override fun refreshParam(): NotificationListPager = NotificationListPager(buildNotificationListReq())

    private fun getNotificationType(): Int = intentParam?.getNotificationType() ?: 1

    override fun initLayoutManager(): RecyclerView.LayoutManager = StickyLinearLayoutManager(context!!)

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.apply {
            setDefaultStyle(buildTopBarTitle(), false)
            setOnButtonClickedListener(this@EduTrainNotificationSendRecordFragment)
        }
    }
    /**
     * The title text depends on the view type and is filled with the name getNotificationTitle
     * returns for the Param's notification type.
     */
    private fun buildTopBarTitle() : String{
        return if(isSendViewType())
            WwUtil.getString(StringRes8.send_view_title, getNotificationTitle(getNotificationType()))
        else WwUtil.getString(StringRes8.default_view_title, getNotificationTitle(getNotificationType()))
    }

    /**
     * The order matters. The Param is read first because setupSwitchTab and the request builder
     * depend on its view type, and the range is cleared before bindViews wires the calendar.
     */
    override fun initView(contentView: View) {
        super.initView(contentView)

        intentParam = activity?.intent?.let { AbsIntentParam.fromIntent(it) as Param }

        setupSwitchTab()

        resetDateRangeValues()

        bindViews()
    }
    /**
     * Replaces a tab's title by casting the tab to EnterpriseCustomerSwitchTabView, the type
     * created in setupSwitchTab.
     */
    private fun setTabTitle(index: Int, title: String){
        val tabItem: TabItem = WwUtil.castTo(requireView().findViewById<SwitchTab>(IdRes6.switch_tab).getTabAt(index))
        (tabItem as EnterpriseCustomerSwitchTabView?)?.setTitle(title, DrawableRes7.tab_title_icon)
    }

    /**
     * Checks a range given in seconds. It shows a toast and returns false when the end is 0, when
     * the start is after the end, or when the span reaches 30 days (2592000 s). A start on day 1
     * at 00:00 and an end on day 30 at 23:59:59 span 2591999 s and pass; ending on day 31 fails.
     */
    private fun isValidDateRange(start: Int, end: Int): Boolean {
        if(end == 0){
            ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_select_end_date), 0)
            return false
        }else if(start > end){
            ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_start_after_end), 0)
            return false
        }else if(end - start >= 30*24*60*60){
            ToastUtil2.showToast(WwUtil.getString(StringRes8.toast_range_over_limit), 0)
            return false
        }
        return true

    }
    /**
     * Item ids match timeFilterType values, and the current one is shown checked. Options 1 to 4
     * set the tab title and filterCondition's range and refresh at once. Option 5 only opens the
     * calendar panel; the filter changes after confirm.
     */
    private fun showTimeFilterDialog() {
        // 显示时间筛选对话框
        val list = ArrayList<DialogListItem?>()
        list.add(DialogListItem(WwUtil.getString(StringRes8.group_send_time_fitler_all), 1))
        list.add(DialogListItem(WwUtil.getString(StringRes8.group_send_time_fitler_today), 2))
        list.add(DialogListItem(WwUtil.getString(StringRes8.group_send_time_fitler_7_days), 3))
        list.add(DialogListItem(WwUtil.getString(StringRes8.group_send_time_fitler_30_days), 4))
        list.add(DialogListItem(WwUtil.getString(StringRes8.group_send_time_fitler_custom), 5))
        BaseDialogUtil.showListDialog(activity, null, list, false, timeFilterType, DrawableRes7.list_dialog_check_icon,  object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(itemData: DialogListItem) {
                val selectedType = itemData.itemId
                if (selectedType == 1) {
                    setTabTitle(1, WwUtil.getString(StringRes8.group_send_time_fitler_all))
                    filterCondition?.timeRange = WwCustomer.TimeRange()
                    onDataRefresh()
                    timeFilterType = itemData.itemId
                } else if (selectedType == 2) {
                    setTabTitle(1, WwUtil.getString(StringRes8.group_send_time_fitler_today))
                    val todayStart = DateUtil2.todayMidnightMillis()
                    val timeRange = WwCustomer.TimeRange()
                    timeRange.startTime = (todayStart / 1000).toInt()
                    // Today's range runs from midnight to 23:59:59, in seconds.
                    timeRange.endTime = ((86399000 + todayStart) / 1000).toInt()
                    filterCondition?.timeRange = timeRange
                    onDataRefresh()
                    timeFilterType = itemData.itemId
                } else if (selectedType == 3) {
                    setTabTitle(1, WwUtil.getString(StringRes8.group_send_time_fitler_7_days))
                    // Going 6 and 29 days back, plus today, gives 7 and 30 calendar days.
                    setDaysAgoRange(6)
                    timeFilterType = itemData.itemId
                } else if (selectedType == 4) {
                    setTabTitle(1, WwUtil.getString(StringRes8.group_send_time_fitler_30_days))
                    setDaysAgoRange(29)
                    timeFilterType = itemData.itemId
                } else if (selectedType == 5) {
                    resetDateRange()
                }

            }

        } )
    }


    /**
     * Returns the fragment-scoped NotificationSendRecordViewModel.
     */
    override fun initViewModel(): EasyViewModel<NotificationListPager, NotificationSendRecordResponse> {
        return createViewModel()
    }
    /**
     * Stores the picked ids in filterCondition.creator, retitles the creator tab and refreshes.
     * The request itself takes its ids from selectedUsers and selectedDepartments.
     */
    private fun applySelectedContacts(
        selectedUsers: List<IContactItem>,
        selectedDepartments: List<IContactItem>,
        selectedUsersOnlyId: List<Long>,
        selectedDepartmentsOnlyId: List<Long>
    ) {
        val usersAndPartiesData = WwCustomer.UsersAndPartiesData()
        usersAndPartiesData.vids = WwUtil.toLongArray(selectedUsersOnlyId)
        usersAndPartiesData.partyIds = WwUtil.toLongArray(selectedDepartmentsOnlyId)
        filterCondition!!.creator = usersAndPartiesData
        setTabTitle(0, buildSelectedSummary())
        onDataRefresh()
    }

    /**
     * Opens the member picker with multi-select, search and department selection, with the current
     * users and departments preselected; on confirm, the result replaces the selection.
     */
    private fun showContactSelector() {
        // 显示联系人选择器
        val obtainParam_DistributionServiceMemberSelectListActivity =
            ContactNavigator.get().obtainParam_DistributionServiceMemberSelectListActivity(
                null,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(
                        activity: Activity,
                        canceled: Boolean,
                        contactItems: Array<IContactItem>
                    ) {
                        // 处理选择结果
                        if (!canceled) {
                            val users: ArrayList<IContactItem> = ArrayList<IContactItem>()
                            val departments: ArrayList<IContactItem> = ArrayList<IContactItem>()
                            val userIds: ArrayList<Long> = ArrayList<Long>()
                            val departmentIds: ArrayList<Long> = ArrayList<Long>()
                            for (contactItem in contactItems) {
                                if (contactItem.getType() == 1) {
                                    users.add(contactItem)
                                    userIds.add(contactItem.getItemId())
                                } else if (contactItem.getType() == 2) {
                                    departmentIds.add(contactItem.getItemId())
                                    departments.add(contactItem)
                                }
                            }

                            this@EduTrainNotificationSendRecordFragment.selectedUsers?.clear()
                            this@EduTrainNotificationSendRecordFragment.selectedDepartments?.clear()
                            this@EduTrainNotificationSendRecordFragment.selectedUsers?.addAll(users)
                            this@EduTrainNotificationSendRecordFragment.selectedDepartments?.addAll(
                                departments
                            )
                            applySelectedContacts(users, departments, userIds, departmentIds)
                        }
                    }
                })
        obtainParam_DistributionServiceMemberSelectListActivity.indexDataType =
            IndexDataType.Normal.ordinal
        obtainParam_DistributionServiceMemberSelectListActivity.multiSelect = true
        obtainParam_DistributionServiceMemberSelectListActivity.showSelectedList = true
        obtainParam_DistributionServiceMemberSelectListActivity.hintText = getSelectDialogHint()
        obtainParam_DistributionServiceMemberSelectListActivity.selectDepartment = true
        obtainParam_DistributionServiceMemberSelectListActivity.showSearchBar = true
        obtainParam_DistributionServiceMemberSelectListActivity.multiSelectViewState =
            MultiSelectViewState.AlwaysVisible.ordinal
        obtainParam_DistributionServiceMemberSelectListActivity.returnOnConfirm = true
        obtainParam_DistributionServiceMemberSelectListActivity.selectScene = 2
        // Preselection lists users first, then departments.
        val selectedItems = ArrayList<IContactItem>()
        if (selectedUsers != null) {
            selectedItems.addAll(selectedUsers!!)
        }
        if (selectedDepartments != null) {
            selectedItems.addAll(selectedDepartments!!)
        }
        obtainParam_DistributionServiceMemberSelectListActivity.selectedItems = selectedItems
            .toTypedArray()
        val defaultOwnerAdminGroup =
            CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        WwUtil.startActivity(
            this,
            ContactNavigator.get()
                .obtainIntent_CustomerServiceRuleMemberSelectListActivity(
                    activity,
                    obtainParam_DistributionServiceMemberSelectListActivity,
                    1,
                    defaultOwnerAdminGroup
                )
        )
    }

    private fun getMaxDateOffset() = 1

    /**
     * start_date_layout enters start mode, limited from the configured interval back to yesterday;
     * end_date_layout enters end mode. Confirm validates in seconds, saves the range as the one to
     * restore, hides the panel and applies it. The cancel view hides the panel and reloads
     * beginTime and endTime from filterCondition, dropping unconfirmed picks.
     */
    override fun onClick(v: View?) {
        val id = v?.id

        if (id != null && id == IdRes6.start_date_layout) {
            // 处理开始时间点击
            if (isDateLimitEnabled()) {
                updateCalendarLimits()
            }

            setEndTabSelected()
            dateSelectType = SelectType.FIRST
            updateCalendarSelection(beginTime)
        } else if (id != null && id == IdRes6.end_date_layout) {
            // 处理结束时间点击
            openRangeSelector()
        } else if (id != null && id == IdRes6.confirm_button) {
            // 处理确认点击
            if(!isValidDateRange((beginTime / 1000 ).toInt(), (endTime / 1000).toInt())) return
            savedBeginTime = beginTime
            savedEndTime = endTime
            resetDateSelectType()
            applyDateRange(beginTime, endTime)

        } else if (id != null && id == IdRes6.calendar_cancel_view) {
            resetDateSelectType()
            loadSavedDateRange()
        }
    }

    /**
     * Start-mode limits disable days earlier than getBehaviorDataInterval() days ago (60 by
     * default) and days from yesterday's midnight onward. It applies them to both the scroll view
     * and the adapter, then redraws the adapter.
     */
    private fun updateCalendarLimits() {
        calendarScrollView?.setInVaildStartTimeStamp(getTimestampDaysAgo(getBehaviorDataInterval()))
        calendarAdapter?.setInvalidStartTimeStamp(getTimestampDaysAgo(getBehaviorDataInterval()))

        calendarScrollView?.setInVaildEndTimeStamp(getTimestampDaysAgo(getMaxDateOffset()))
        calendarAdapter?.setInvalidEndTimeStamp(getTimestampDaysAgo(getMaxDateOffset()))

        calendarAdapter?.refresh()
        calendarAdapter?.notifyDataSetChanged()
    }

    /**
     * End-mode limits run from beginTime to beginTime plus 29 days, capped at yesterday's
     * midnight. With beginTime 40 days ago the limit is 11 days ago; with beginTime 10 days ago it
     * is yesterday's midnight. Picking the last allowed day keeps the span under 30 days, which
     * isValidDateRange accepts.
     */
    private fun setDefaultDateLimits() {
        var endLimit = beginTime + (29 * 24 * 60 * 60) * 1000L
        val maxEnd = getTimestampDaysAgo(getMaxDateOffset())
        if (endLimit >= maxEnd) {
            endLimit = maxEnd
        }

        calendarScrollView?.setInVaildStartTimeStamp(beginTime)
        calendarAdapter?.setInvalidStartTimeStamp(beginTime)

        calendarScrollView?.setInVaildEndTimeStamp(endLimit)
        calendarAdapter?.setInvalidEndTimeStamp(endLimit)

        calendarAdapter?.refresh()
        calendarAdapter?.notifyDataSetChanged()
    }


    /**
     * 更新日历视图选择状态
     */
    private fun updateCalendarSelection(timestamp: Long) {
        // A date array with fewer than three parts leaves the selection unchanged.
        val dateArray = DateUtil3.getYearMonthDay(timestamp)
        if (dateArray.size > 2) {
            calendarAdapter?.setSelectedDate(dateArray[0], dateArray[1], dateArray[2])
            calendarAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置结束时间戳
     */
    private fun setEndTimeStamp(timestamp: Long) {
        this.endTime = timestamp
    }

    /**
     * 设置开始时间戳
     */
    private fun setBeginTimeStamp(timestamp: Long) {
        this.beginTime = timestamp
    }

    /**
     * 更新标题文本
     */
    private fun updateTitleText(timestamp: Long, selectionType: Int) {
        // FIRST writes to endTitleView and SECOND to endDateHint; a 0 timestamp shows the
        // not-selected text instead of a date.
        if (timestamp == 0L) {
            if (selectionType == SelectType.FIRST) {
                endTitleView?.setText(WwUtil.getString(StringRes8.date_not_selected))
            } else {
                endDateHint?.setText(WwUtil.getString(StringRes8.date_not_selected))
            }
        } else {
            val dateArray = DateUtil3.getYearMonthDay(timestamp)
            if (dateArray.size > 2) {
                if (selectionType == SelectType.FIRST) {
                    endTitleView?.setText(WwUtil.getString(StringRes8.date_year_month_day_format, dateArray[0], dateArray[1], dateArray[2]))
                } else {
                    endDateHint?.setText(WwUtil.getString(StringRes8.date_year_month_day_format, dateArray[0], dateArray[1], dateArray[2]))
                }
            }
        }
    }

    /**
     * 应用日期范围
     */
    private fun applyDateRange(start: Long, end: Long) {
        // Besides storing the range in filterCondition in seconds, this builds the tab title. The
        // start uses "M/d" when it is in the current year, and the end uses "M/d" only when both
        // ends are; otherwise "yy/M/d" is used. An end of 0 gives an open "start-" title.
        beginTime = start
        endTime = end

        val timeRange = WwCustomer.TimeRange()
        timeRange.startTime = (start / 1000).toInt()
        timeRange.endTime = (end / 1000).toInt()
        filterCondition?.timeRange = timeRange

        // 格式化开始日期显示
        val inCurrentYear = DateUtil2.isInCurrentYear(start)
        val startDateFormat: String = if (inCurrentYear) "M/d" else "yy/M/d"
        val startDate: String = DateUtil3.timestamp2String(startDateFormat, start)

        // 格式化结束日期显示
        if (end != 0L) {
            val endDateFormat =
                if (DateUtil2.isInCurrentYear(start) && DateUtil2.isInCurrentYear(end)) "M/d" else "yy/M/d"
            val endDate: String = DateUtil3.timestamp2String(endDateFormat, end)
            setTabTitle(1, "$startDate-$endDate")
        } else {
            setTabTitle(1, "$startDate-")
        }

        // Marks "custom" as checked the next time the dialog opens.
        timeFilterType = 5

        // 加载该日期范围的消息
        onDataRefresh()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(ResourceIds13.fragment_edu_train_notification_send_record, container, false)
        return view
    }

    /**
     * Created on first use through ViewModelProvider, so it is scoped to this fragment and reused.
     */
    private val currentViewModel by lazy {
        ViewModelProvider(this).get<NotificationSendRecordViewModel>(NotificationSendRecordViewModel::class.java)
    }

    fun createViewModel(): NotificationSendRecordViewModel {
        return currentViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        // Button id 1 closes the hosting activity.
        if (buttonID == 1) {
            activity?.finish()
        }
    }

    /**
     * 还原日期范围
     */
    private fun restoreDateRange() {
        // Shows the panel in start mode. beginTime defaults to yesterday's midnight; a confirmed
        // range with both ends positive replaces both values, and otherwise endTime keeps its
        // current value. Limits, selection and scroll follow, plus a second scroll to the selected
        // day after 500 ms.
        ViewUtil.setVisible(contentView)
        beginTime = getTimestampDaysAgo(1)

        if (savedBeginTime > 0 && savedEndTime > 0) {
            beginTime = savedBeginTime
            endTime = savedEndTime
        }
        updateTitleText(beginTime, SelectType.FIRST)
        updateTitleText(endTime, SelectType.SECOND)

        if (isDateLimitEnabled()) {
            updateCalendarLimits()
        }
        updateCalendarSelection(beginTime)

        if (shouldScrollToDate()) {
            scrollToDate(beginTime)
        }

        setEndTabSelected()

        ThreadUtil.postDelayed({
            calendarScrollView?.scrollToSelectedDay()
        }, 500)
    }

    /**
     * Stays true until the container's first layout change has fixed its height.
     */
    private var firstLayout = true

    /**
     * 动画切换日历
     */
    private fun animateCalendarToggle() {
        // One animation is created lazily and reused. Each run takes 300 ms, from the last
        // recorded height to the current month's height, and its listener keeps currentMonthHeight
        // in step so the next run starts where this one ended.
        if (expandAnimation == null) {
            expandAnimation = CalendarHeightAnimation(
                calendarContainer, object : CalendarHeightAnimation.HeightListener {
                    override fun onHeightChanged(newHeight: Int) {
                        currentMonthHeight = newHeight
                    }
                }
            )
        }

        expandAnimation?.setDuration(300)
        expandAnimation?.setHeightRange(
            currentMonthHeight.toFloat(),
            calendarScrollView?.getCurrentMonthHeight()?.toFloat() ?: 0f
        )
        calendarScrollView?.startAnimation(expandAnimation)
    }


    /**
     * 加载保存的日期范围
     */
    private fun loadSavedDateRange() {
        // Converts the filter's seconds back to milliseconds; without a time range, beginTime and
        // endTime keep their values.
        if (filterCondition != null && filterCondition!!.timeRange != null) {
            beginTime = filterCondition!!.timeRange!!.startTime * 1000L
            endTime = filterCondition!!.timeRange!!.endTime * 1000L
        }
    }

    /**
     * Launch options carried through the intent, a notification type and a view type, both 0 by
     * default.
     */
    class Param: AbsIntentParam {
        private var notificationType = 0
        private var viewType = 0

        constructor() : super()

        /**
         * Reads the fields in the same order writeToParcel writes them, so the two must stay in
         * step.
         */
        constructor(parcel: Parcel) : this() {
            notificationType = parcel.readInt()
            viewType = parcel.readInt()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.notificationType)
            dest.writeInt(this.viewType)
        }

        fun getViewType() = viewType

        fun getNotificationType() = notificationType

        fun setNotificationType(notificationType: Int) {
            this.notificationType = notificationType
        }

        fun setViewType(viewType: Int) {
            this.viewType = viewType
        }



        companion object {
            @JvmField
            val CREATOR = ParamCreator()

        }

        class ParamCreator: Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }

        }
    }
}
