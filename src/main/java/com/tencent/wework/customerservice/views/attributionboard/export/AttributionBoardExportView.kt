/*
 * Builds a popup panel that collects a time range and a scope of members and departments, then
 * hands both to an ExportListener when the user confirms. Inflation ends in onFinishInflate, which
 * wires the click handlers, sets up the calendar and renders the range, the scope names and the
 * layout; setSelection, or the five-argument constructor, supplies the starting timestamps and id
 * lists. The quick-range buttons and the date picker panel write startTs and endTs, and every
 * updateTimeRangeText call copies those into pickedStartTs and pickedEndTs, which are the values
 * onExport receives. The scope row opens a contact chooser whose result replaces selectedVids and
 * selectedPartyIds and rewrites the summary text.
 */
package com.tencent.wework.customerservice.views.attributionboard.export

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.format.Time
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.mail.calendar.view.CalendarScrollView
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.controller.base.PopupFrame
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwAllconfig
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User

import java.util.Calendar
import java.util.GregorianCalendar

import unnamed.AccountProvider
import unnamed.CalendarDay
import unnamed.CalendarHeightAnimation
import unnamed.CalendarTimeUtil
import unnamed.CalendarUtil
import unnamed.ChooseResultListener
import unnamed.ColorRes9
import unnamed.CommonChooseCallback
import unnamed.ConfigManager2
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.CustomerPerformanceUtils
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.EnterpriseMgrProvider
import unnamed.ExportListener
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MonthAdapter
import unnamed.PersonManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2

open class AttributionBoardExportView : FrameLayout, View.OnClickListener, PopupFrame.PopupContent {
    private var endTimeText: ConfigurableTextView? = null
    private var systemConfig: WwAllconfig.systemconfig? = null
    private var closePickerBtn: View? = null
    private var thisWeekBtn: TextView? = null
    private var thisMonthBtn: TextView? = null
    private var modeLabel: TextView? = null
    private var timeRow: View? = null
    private var timeRangeText: TextView? = null
    private var closeBtn: View? = null
    private var peopleText: TextView? = null
    private var scopeNameText: TextView? = null
    private var cancelBtn: View? = null
    private var cancelDivider: View? = null
    private var confirmBtn: TextView? = null
    private var contentLayout: LinearLayout? = null
    private var popupFrame: PopupFrame? = null
    private val textPaint: Paint = Paint()
    /**
     * Pixel height of the content area, set by updateLayout to 245 dp or 336 dp; animate starts
     * its slide this far below the final position.
     */
    private var contentHeight = 0
    private var scopeDisabled = false
    private var listener: ExportListener? = null
    /**
     * Working range in epoch milliseconds, where 0 means unset; quick ranges, day clicks and
     * ensureDateRange all write these.
     */
    private var startTs: Long = 0
    private var endTs: Long = 0
    /**
     * Range reported by onExport, copied from startTs/endTs by updateTimeRangeText and by the date
     * picker's confirm button.
     */
    private var pickedStartTs: Long = 0
    private var pickedEndTs: Long = 0
    /**
     * Passed unchanged to onExport; only setSelection changes it.
     */
    private var selectType = 3
    /**
     * Edit mode changes the title and confirm text, hides cancel, and lets updateLayout fill in a
     * default range and scope.
     */
    private var editMode = false
    private var dateConfirmBtn: TextView? = null
    private var pickerView: View? = null
    private var calendarHolder: View? = null
    private var calendarScrollView: CalendarScrollView? = null
    private var monthAdapter: MonthAdapter? = null
    private var heightAnimation: CalendarHeightAnimation? = null
    /**
     * Last known height of the calendar's current month; animateCalendar starts from it and its
     * listener keeps it current.
     */
    private var calendarHeight = 0
    /**
     * Makes the first-layout height fix in setupCalendar run once.
     */
    private var needsScroll = true
    private var pickStartBtn: View? = null
    private var startLabel: ConfigurableTextView? = null
    private var startTimeText: ConfigurableTextView? = null
    private var pickEndBtn: View? = null
    private var endLabel: ConfigurableTextView? = null
    /**
     * 1 while the start tab is active, 2 while the end tab is; it decides which timestamp
     * onDayClick writes and which toast an invalid day produces.
     */
    private var datePickType = 1
    private val selectedVids: MutableList<Long> = ArrayList()
    private val selectedPartyIds: MutableList<Long> = ArrayList()

    companion object Factory {
        // The layout's root must be this class, or the cast throws; inflating it runs
        // onFinishInflate and so initViews.
        fun createView(context: Context?): AttributionBoardExportView {
            val inflate = LayoutInflater.from(context).inflate(ResourceIds13.attributionBoardExportView, null)
            return inflate as AttributionBoardExportView
        }
    }

    /**
     * Back only closes the date picker when it is showing; otherwise the press is ignored here.
     */
    override fun onBackPressed() {
        val movePicker = pickerView
        if (movePicker != null && movePicker.getVisibility() == VISIBLE) {
            hideDatePicker()
        }
    }

    /**
     * Admins get the corp id; others get the default owner admin group's id, or 0 when there is no
     * group, and a 0 makes updateLayout hide the scope row.
     */
    private val selfManageScopeId: Long
        get() {
            return if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                AccountProvider.get().getCorpId()
            } else {
                val defaultOwnerAdminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                if (defaultOwnerAdminGroup != null) {
                    defaultOwnerAdminGroup.groupId
                } else {
                    0L
                }
            }
        }

    /**
     * DateUtil3 splits the timestamp into year, month and day; with fewer than three parts the
     * calendar selection is left as it was.
     */
    private fun setDatePickByTs(dateStamp: Long) {
        val dateMill = DateUtil3.getYearMonthDay(dateStamp)
        if (dateMill.size > 2) {
            monthAdapter!!.setSelectedDate(dateMill.get(0), dateMill.get(1), dateMill.get(2))
            monthAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The end labels get the highlight color and the start labels the plain one, which is the
     * reverse of selectStartTab.
     */
    fun selectEndTab() {
        startLabel?.setTextColor(Color.parseColor("#3E3E3E"))
        startTimeText?.setTextColor(Color.parseColor("#3E3E3E"))
        endLabel?.setTextColor(Color.parseColor("#2F7DCD"))
        endTimeText?.setTextColor(Color.parseColor("#2F7DCD"))
    }

    fun selectStartTab() {
        startLabel?.setTextColor(Color.parseColor("#2F7DCD"))
        startTimeText?.setTextColor(Color.parseColor("#2F7DCD"))
        endLabel?.setTextColor(Color.parseColor("#3E3E3E"))
        endTimeText?.setTextColor(Color.parseColor("#3E3E3E"))
    }

    /**
     * Runs from onFinishInflate. The views must be found before setupCalendar uses
     * calendarScrollView, and systemConfig is read here, so dayLimit falls back to 60 until this
     * point. On a freshly inflated view startTs and endTs are still 0, so the range shows as not
     * set.
     */
    fun initViews() {
        thisWeekBtn = findViewById<TextView>(IdRes6.thisWeekButton)
        thisMonthBtn = findViewById<TextView>(IdRes6.thisMonthButton)
        modeLabel = findViewById<TextView>(IdRes6.titleText)
        thisWeekBtn?.setOnClickListener(this)
        thisMonthBtn?.setOnClickListener(this)
        timeRow = findViewById<View>(IdRes6.timeRow)
        timeRangeText = findViewById<TextView>(IdRes6.timeRangeText)
        timeRow?.setOnClickListener(this)
        timeRangeText?.setOnClickListener(this)
        closeBtn = findViewById<View>(IdRes6.closeButton)
        findViewById<View>(IdRes6.closeButton)?.setOnClickListener(this)
        findViewById<View>(IdRes6.scopeRow)?.setOnClickListener(this)
        findViewById<View>(IdRes6.confirmButton)?.setOnClickListener(this)
        peopleText = findViewById<TextView>(IdRes6.peopleText)
        scopeNameText = findViewById<TextView>(IdRes6.scopeNameText)
        cancelBtn = findViewById<View>(IdRes6.cancelButton)
        cancelDivider = findViewById<View>(IdRes6.cancelDivider)
        confirmBtn = findViewById<TextView>(IdRes6.confirmButton)
        contentLayout = findViewById<LinearLayout>(IdRes6.contentLayout)
        cancelBtn?.setOnClickListener(this)
        confirmBtn?.setOnClickListener(this)
        pickerView = findViewById<View>(IdRes6.datePickerPanel)
        calendarScrollView = findViewById<CalendarScrollView>(IdRes6.calendarScrollView)
        calendarHolder = findViewById<View>(IdRes6.calendarContainer)
        pickStartBtn = findViewById<View>(IdRes6.startDateTab)
        pickStartBtn?.setOnClickListener(this)
        startLabel = findViewById<ConfigurableTextView>(IdRes6.startDateLabel)
        startTimeText = findViewById<ConfigurableTextView>(IdRes6.startDateText)
        pickEndBtn = findViewById<View>(IdRes6.endDateTab)
        pickEndBtn?.setOnClickListener(this)
        endLabel = findViewById<ConfigurableTextView>(IdRes6.endDateLabel)
        endTimeText = findViewById<ConfigurableTextView>(IdRes6.endDateText)
        dateConfirmBtn = findViewById<TextView>(IdRes6.dateConfirmButton)
        dateConfirmBtn?.setOnClickListener(this)
        closePickerBtn = findViewById<View>(IdRes6.datePickerCloseButton)
        closePickerBtn?.setOnClickListener(this)
        setupCalendar()
        this.systemConfig = ConfigManager2.get().systemconfig_Proxy
        updateTimeRangeText(this.startTs, this.endTs)
        showTimeRow()
        refreshPeopleNames()
        updateLayout()
    }

    /**
     * The adapter is put in select mode 1, and days after endTimeLimit days ago are disabled from
     * the start; refreshPickerRange and setPickerRange tighten both ends later.
     */
    fun setupCalendar() {
        monthAdapter = MonthAdapter(getContext())
        monthAdapter?.setShowLunar(false)
        monthAdapter?.setShowEventMark(false)
        calendarScrollView?.setAdapter(monthAdapter)
        calendarScrollView?.setEnableInVaildSelectDate(true)
        calendarScrollView?.setInVaildEndTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit))
        monthAdapter?.setSelectMode(1)
        monthAdapter?.setCalendarView(calendarScrollView)
        monthAdapter?.setEnableInvalidSelectDate(true)
        monthAdapter?.setInvalidEndTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit))

        // onDayClick sets the adapter's selection itself, with automatic selection change
        // turned off below.
        calendarScrollView!!.setDateActionListener(object : CalendarScrollView.DateActionListener {
            // On the start tab the clicked day becomes startTs and the picker moves straight to
            // the end tab; on the end tab only endTs changes. A new start does not clear an older
            // endTs, and the confirm button's validation catches a reversed range.
            override fun onDayClick(year: Int, month: Int, date: CalendarDay, view: View) {
                if (monthAdapter != null) {
                    monthAdapter!!.setSelectedDate(year, month, date.dayValue)
                }
                val timeStamp = DateUtil3.getTimestamp(year, month, date.dayValue)
                if (datePickType == 1) {
                    startTs = timeStamp
                    setTimeBtnByTs(timeStamp, 1)
                    showEndPicker()
                } else if (datePickType == 2) {
                    // last second of the picked day
                    endTs = timeStamp + 86400000 - 1000
                    setTimeBtnByTs(timeStamp, 2)
                }
            }

            override fun onDateClick(date: CalendarDay, view: View) {}

            // Each month switch animates the calendar holder from its previous height to the new
            // month's height.
            override fun onMonthChanged(year: Int, month: Int) {
                animateCalendar()
            }

            override fun onDayLongClick(year: Int, month: Int, date: CalendarDay, view: View) {}
        })

        calendarScrollView!!.setSeletedDayChangeAuto(false)
        // On the start tab any disabled day reports the dayLimit window. On the end tab the reason
        // is chosen in this order: before the start, outside the last 180 days or after endTimeLimit days ago,
        // else beyond the 30-day cap set by setPickerRange.
        calendarScrollView!!.setInvalidDateClickListener(CalendarScrollView.InvalidDateClickListener { dateStamp ->
            if (datePickType == 1) {
                ToastUtil2.show(WwUtil.getFormattedString(StringRes8.dateOutOfRangeToast, dayLimit), 0)
            } else {
                // Example: with start on the 10th, tapping the 5th gives the end-before-start
                // toast even when the 5th is inside the allowed window.
                if (dateStamp < startTs) {
                    ToastUtil2.show(WwUtil.getString(StringRes8.endBeforeStartToast), 0)
                } else if (dateStamp < CalendarTimeUtil.getTimestampDaysAgo(180) || dateStamp > CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit)) {
                    ToastUtil2.show(WwUtil.getFormattedString(StringRes8.dateOutOfRangeToast, dayLimit), 0)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.rangeTooLongToast), 0)
                }
            }
        })

        // The first layout measures the current month's height and, 200 ms later, sets the
        // calendar holder to exactly that height. The listener then removes itself, so later
        // layouts do not change the holder.
        calendarHolder?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                calendarHeight = calendarScrollView!!.getCurrentMonthHeight()
                if (needsScroll) {
                    calendarHolder!!.postDelayed(Runnable {
                        val lp = calendarHolder!!.getLayoutParams()
                        lp.height = calendarHeight
                        calendarHolder!!.setLayoutParams(lp)
                    }, 200L)
                    needsScroll = false
                    calendarHolder!!.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    override fun setPopupFrame(frame: PopupFrame?) {
        popupFrame = frame
    }

    override fun setDoneButtonVisible(b: Boolean) {}

    /**
     * Showing slides the view up from contentHeight pixels below over 200 ms. Hiding does not
     * animate; the listener's onAnimationEnd is called at once with a null animation.
     */
    override fun animate(show: Boolean, listener: Animation.AnimationListener?) {
        if (show) {
            val anim = TranslateAnimation(0.0f, 0.0f, contentHeight.toFloat(), 0.0f)
            anim.setDuration(200L)
            startAnimation(anim)
            anim.setAnimationListener(listener)
        } else if (listener != null) {
            listener.onAnimationEnd(null)
        }
    }

    override fun onOutsideTouch() {}

    override fun onDone() {}

    override fun hideContent(immediately: Boolean) {}

    /**
     * Replaces all selection state and redraws. The ids are copied into this view's own lists, so
     * later changes to the caller's lists have no effect here. In edit mode a 0/0 range is
     * replaced by quick range 0 during updateLayout.
     */
    fun setSelection(
        start: Long,
        end: Long,
        vidList: List<Long>,
        partyIdList: List<Long>,
        edit: Boolean,
        type: Int,
        disableScope: Boolean,
    ) {
        startTs = start
        endTs = end
        selectedVids.clear()
        selectedVids.addAll(vidList)
        selectedPartyIds.clear()
        selectedPartyIds.addAll(partyIdList)
        editMode = edit
        selectType = type
        scopeDisabled = disableScope
        showTimeRow()
        refreshPeopleNames()
        updateLayout()
    }

    /**
     * With no ids the scope shows as not set in hint color. Otherwise names arrive asynchronously:
     * users first, then departments in UserResultCallback, and only then setPeopleSummary. Fresh
     * lists on each call keep the results of separate lookups apart.
     */
    fun refreshPeopleNames() {
        if (selectedVids.isEmpty() && selectedPartyIds.isEmpty()) {
            scopeNameText?.setText(WwUtil.getString(StringRes8.scopeNotSet))
            scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.hintTextColor))
            return
        }
        val nameList: MutableList<String> = ArrayList()
        val deptList: MutableList<String> = ArrayList()
        DepartmentService.getDepartmentService().GetUserByIdWithScene(
            selectedVids.toLongArray(),
            4,
            0L,
            "",
            UserResultCallback(nameList, deptList)
        )
    }

    /**
     * Reads selectedPartyIds when the result arrives, not when the request was made, so a
     * selection change in between is reflected in the department lookup.
     */
    inner class UserResultCallback(
        private val nameList: MutableList<String>,
        private val deptList: MutableList<String>,
    ) : IGetUserByIdCallback {
        override fun onResult(i: Int, userArr: Array<User>?) {
            // A null user array adds no names, and the summary is still written.
            userArr?.forEach { nameList.add(it.getDisplayName()) }
            if (selectedPartyIds.isEmpty()) {
                setPeopleSummary(nameList, deptList)
            } else {
                ContactNavigator.get()
                    .getDepartmentManager()
                    .getDepartmentsByIds(selectedPartyIds.toLongArray()) { _, departments ->
                        departments?.forEach { deptList.add(it.getName()) }
                        setPeopleSummary(nameList, deptList)
                    }
            }
        }
    }

    /**
     * When both bounds are 0 the row keeps whatever visibility it already has.
     */
    fun showTimeRow() {
        if (startTs == 0L && endTs == 0L) return
        timeRow?.setVisibility(VISIBLE)
        updateTimeRangeText(startTs, endTs)
    }

    /**
     * Opens a multi-select chooser with the current members pre-marked through redListUserIds and
     * the current departments passed as excludedDepartmentKeys. The view's context must be an
     * Activity, or the cast throws. Only onChooseComplete acts; the other callbacks do nothing.
     */
    fun openScopeChooser() {
        val params = CommonChooseParams()
        params.title = WwUtil.getString(StringRes8.chooseScopeTitle)
        params.isMultiSelectMode = true
        params.isShowAllSelectBtn = true
        params.mIsSupportSearch = true
        params.confirmBtnTextNormal = StringRes8.confirmText
        params.confirmBtnTextWithCount = StringRes8.confirmWithCountText
        params.isConfirmBtnAlwaysEnabled = true
        params.multiSelectViewState = 1
        params.isSelectDepartmentChildren = 0
        val selectedUserIds = HashSet<Long>()
        selectedVids.forEach { selectedUserIds.add(it) }
        val selectedDeptKeys = HashSet<WwDepartment.DepartmentKey>()
        selectedPartyIds.forEach {
            val key = WwDepartment.DepartmentKey()
            key.partyId = it
            selectedDeptKeys.add(key)
        }
        val dataParams = ContactItemChooseDataProvider_Params()
        dataParams.chooseParams = params
        dataParams.redListUserIds = selectedUserIds
        dataParams.excludedDepartmentKeys = selectedDeptKeys
        val nameList: MutableList<String> = ArrayList()
        val deptList: MutableList<String> = ArrayList()
        val service = CustomerServiceToolService.getService()
        val adminGroup = service.DefaultOwnerAdminGroup()
        val commonChoose = MK.service(ICommonChoose::class.java)
        val intent = commonChoose.obtainIntent(context, params,
            ContactNavigator.get()
                .initCustomerServiceScopeChooseDataProvider(context as Activity,
                    dataParams, 2000, adminGroup, false, false,
                    object : CommonChooseCallback<ContactChooseItemData> {
                        override fun onItemChoose(
                            data: ContactChooseItemData?,
                            cached: List<ContactChooseItemData>,
                            selected: List<ContactChooseItemData>,
                            action: Int,
                            listener: ChooseResultListener<ContactChooseItemData>,
                        ) {
                        }

                        override fun onItemSelect(
                            context: Activity,
                            current: ContactChooseItemData?,
                            isSelected: Boolean,
                            oldList: List<ContactChooseItemData>,
                            newList: List<ContactChooseItemData>,
                        ): Boolean {
                            return false
                        }

                        override fun onChooseComplete(
                            activity: Activity,
                            onlySelect: Boolean,
                            confirmed: Boolean,
                            selectedList: List<ContactChooseItemData>,
                        ): Boolean {
                            // An empty or null selection leaves contactItems empty, so both id
                            // lists end up cleared and the summary shows as not set.
                            val contactItems = ArrayList<IContactItem>()
                            if (WwUtil.getSize(selectedList) > 0) {
                                for (item in selectedList) {
                                    contactItems.add(item.getData() as IContactItem)
                                }
                            }
                            val converted = contactItems.toTypedArray()
                            val actions =
                                PersonManager.toDataItems(converted)
                            // The hash sets drop duplicate ids, so the lists hold each id once but
                            // not in selection order; items of other types or with ids of 0 or
                            // less are skipped.
                            val uids = HashSet<Long>()
                            val dids = HashSet<Long>()
                            actions.iterator().forEach { action ->
                                // type 2 is a member, type 3 a department
                                if (action.getType() == 2 && action.getId() > 0) {
                                    uids.add(action.getId())
                                    nameList.add(action.getName().toString())
                                } else if (action.getType() == 3 && action.getId() > 0) {
                                    dids.add(action.getId())
                                    deptList.add(action.getName().toString())
                                }
                            }
                            selectedVids.clear()
                            uids.forEach(selectedVids::add)
                            selectedPartyIds.clear()
                            dids.forEach(selectedPartyIds::add)
                            setPeopleSummary(nameList, deptList)
                            return false
                        }
                    }))
        WwUtil.startActivity(intent)
    }

    /**
     * The allowed range has to be narrowed before the tab switch, so the end tab never shows days
     * before the start. The scroll to the selected day is posted 150 ms later.
     */
    fun showEndPicker() {
        setPickerRange()
        selectEndTab()
        datePickType = 2
        setDatePickByTs(endTs)
        ThreadUtil.postDelayed(Runnable { calendarScrollView!!.scrollToSelectedDay() }, 150L)
    }

    /**
     * Opens the full window used for the start tab. Example with dayLimit 60 and endTimeLimit 2:
     * any day from 60 days ago up to 2 days ago can be picked.
     */
    fun refreshPickerRange() {
        calendarScrollView?.setInVaildStartTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(dayLimit))
        monthAdapter?.setInvalidStartTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(dayLimit))
        calendarScrollView?.setInVaildEndTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit))
        monthAdapter?.setInvalidEndTimeStamp(CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit))
        monthAdapter?.refresh()
        monthAdapter?.notifyDataSetChanged()
    }

    /**
     * Indexes 0 to 2 take the helper's range, given in seconds, and multiply it by 1000; index 3
     * opens the picker instead; any other index does nothing. Example for index 0: a range of
     * (1700000000, 1700086399) gives startTs 1700000000000 and endTs 1700086399000.
     */
    fun selectQuickRange(index: Int) {
        when (index) {
            0 -> {
                timeRow?.setVisibility(VISIBLE)
                val dateRange = CustomerPerformanceUtils.helper.getDateRange()
                val startPair = dateRange.first.toLong()
                startTs = startPair * 1000L
                val endPair = dateRange.second.toLong()
                endTs = endPair * 1000L
                updateTimeRangeText(startTs, endTs)
            }
            1 -> {
                timeRow?.setVisibility(VISIBLE)
                val dateRange = CustomerPerformanceUtils.helper.getDateRange()
                val dateWeekInfo = Time()
                dateWeekInfo.set(dateRange.second * 1000L)
                val weekdayName = DateUtil2.weekdayName(dateWeekInfo.weekDay)
                // When the range's end falls on neither named weekday, the week starts at the week
                // start of that end; otherwise the helper's own start is kept.
                if (!weekdayName.equals(WwUtil.getString(StringRes8.firstDayOfWeekName)) &&
                    !weekdayName.equals(WwUtil.getString(StringRes8.lastDayOfWeekName))) {
                    endTs = dateRange.second * 1000L
                    startTs = CalendarTimeUtil.getWeekStartTimestamp(endTs)
                } else {
                    endTs = (dateRange.second * 1000L)
                    startTs = (dateRange.first * 1000L)
                    CalendarTimeUtil.getWeekStartTimestamp(CalendarTimeUtil.getTodayTimestamp())
                }
                updateTimeRangeText(startTs, endTs)
            }
            2 -> {
                timeRow?.setVisibility(VISIBLE)
                val dateRange = CustomerPerformanceUtils.helper.getDateRange()
                // Example: an end on the 17th of a month gives a start at that month's first day
                // and keeps the end on the 17th.
                startTs = CalendarTimeUtil.getMonthStartDate(dateRange.second * 1000L).time
                endTs = dateRange.second * 1000L
                updateTimeRangeText(startTs, endTs)
            }
            3 -> {
                timeRow?.setVisibility(VISIBLE)
                showDateRangePicker()
            }
        }
    }

    /**
     * Days before startTs and after the cap are disabled. Example: a start 10 days ago gives a cap
     * 20 days in the future, which is clamped to endTimeLimit days ago, that is 2 days ago by
     * default.
     */
    fun setPickerRange() {
        // the end date may be at most 30 days after the start date
        var rangeMax = startTs + (86400000L * 30)
        val limitTimestamp = CalendarTimeUtil.getTimestampDaysAgo(endTimeLimit)
        if (rangeMax >= limitTimestamp) {
            rangeMax = limitTimestamp
        }
        calendarScrollView?.setInVaildStartTimeStamp(startTs)
        monthAdapter?.setInvalidStartTimeStamp(startTs)
        calendarScrollView?.setInVaildEndTimeStamp(rangeMax)
        monthAdapter?.setInvalidEndTimeStamp(rangeMax)
        monthAdapter?.refresh()
        monthAdapter?.notifyDataSetChanged()
    }

    /**
     * Fills both tab labels, applies the full window, and selects and scrolls to the start day, or
     * to today when no start is set. It relies on datePickType already being 1, which the field's
     * initial value and hideDatePicker ensure. A second scroll runs 500 ms later.
     */
    fun showDateRangePicker() {
        setTimeBtnByTs(startTs, 1)
        setTimeBtnByTs(endTs, 2)
        pickerView?.setVisibility(VISIBLE)
        refreshPickerRange()
        if (startTs != 0L) {
            setDatePickByTs(startTs)
            scrollToDate(startTs)
        } else {
            val todayMidnight = CalendarTimeUtil.getTodayTimestamp()
            setDatePickByTs(todayMidnight)
            scrollToDate(todayMidnight)
        }
        selectStartTab()
        ThreadUtil.postDelayed(Runnable { calendarScrollView!!.scrollToSelectedDay() }, 500L)
    }

    /**
     * One animation object is created and then reused. Its height listener keeps calendarHeight in
     * step with the animated height, so a quick second month change starts from wherever the first
     * one stopped.
     */
    fun animateCalendar() {
        if (heightAnimation == null) {
            heightAnimation = CalendarHeightAnimation(calendarHolder, CalendarHeightAnimation.HeightListener { calendarHeight = it })
        }
        heightAnimation?.setDuration(300L)
        heightAnimation?.setHeightRange(calendarHeight.toFloat(), calendarScrollView!!.getCurrentMonthHeight().toFloat())
        calendarScrollView!!.startAnimation(heightAnimation)
    }

    /**
     * Departments are read first, then people, and at most two names are joined with "、". The
     * suffix is added only when a third name exists. Examples: departments [A] and people [B, C]
     * give "A、B" plus the suffix; departments [A, B, C] give "A、B" plus the suffix and the people
     * list is never read; [A] and [B] give "A、B" with no suffix. Posting through peopleText runs
     * the update on the UI thread, even when the lookup callbacks call this.
     */
    fun setPeopleSummary(peopleList: List<String>, deptList: List<String>) {
        textPaint.setTextSize(WwUtil.sp2px(17.0f).toFloat())
        peopleText?.post(Runnable {
            val joinedText = StringBuilder()
            var nameCount = 0
            var truncated = false
            for (name in deptList) {
                if (nameCount < 2) {
                    if (joinedText.length > 0) joinedText.append("、")
                    joinedText.append(name)
                    nameCount++
                } else {
                    truncated = true
                    break
                }
            }
            if (!truncated) {
                for (name in peopleList) {
                    if (nameCount < 2) {
                        if (joinedText.length > 0) joinedText.append("、")
                        joinedText.append(name)
                        nameCount++
                    } else {
                        truncated = true
                        break
                    }
                }
            }
            if (truncated) {
                scopeNameText?.setText(joinedText.append(WwUtil.getString(StringRes8.moreSuffix)).toString())
                scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
                return@Runnable
            }
            val plainText = joinedText.toString()
            if (plainText.length == 0) {
                scopeNameText?.setText(WwUtil.getString(StringRes8.scopeNotSet))
                scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.hintTextColor))
            } else {
                scopeNameText?.setText(joinedText.toString())
                scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
            }
        })
    }

    /**
     * Besides the title, the range text width is the screen width minus 161 dp in total. In edit
     * mode it fills in a default range and a scope label. Finally it sets the scope row and the
     * content height, which animate depends on.
     */
    fun updateLayout() {
        modeLabel?.setText(WwUtil.getString(if (editMode) StringRes8.editModeTitle else StringRes8.exportTitle))
        timeRangeText?.let {
            val layoutParams = it.getLayoutParams() as LinearLayout.LayoutParams
            layoutParams.width = WwUtil.getScreenWidth() - WwUtil.dip2px(40.0f) - WwUtil.dip2px(88.0f) - WwUtil.dip2px(20.0f) - WwUtil.dip2px(13.0f)
            timeRangeText?.setLayoutParams(layoutParams)
        }
        // In edit mode, an unset range becomes quick range 0.
        if (editMode && startTs == 0L && endTs == 0L) selectQuickRange(0)
        // An empty scope in edit mode shows the corp name for admins, or the default group's name
        // when its id is non-zero; nothing is shown when neither applies.
        if (editMode && selectedVids.isEmpty() && selectedPartyIds.isEmpty()) {
            val isAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()
            val adminGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
            if (isAdmin) {
                findViewById<View>(IdRes6.scopeRow)?.setVisibility(VISIBLE)
                scopeNameText?.setText(EnterpriseMgrProvider.get().getCorpName(AccountProvider.get().getCorpId()))
                scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
            } else if ((adminGroup?.groupId ?: 0L) != 0L && adminGroup != null) {
                findViewById<View>(IdRes6.scopeRow)?.setVisibility(VISIBLE)
                scopeNameText?.setText(adminGroup.groupName)
                scopeNameText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
            }
        }
        if (editMode) {
            cancelBtn?.setVisibility(GONE)
            cancelDivider?.setVisibility(GONE)
            confirmBtn?.setText(WwUtil.getString(StringRes8.editModeTitle))
        }
        // This check runs after the edit-mode branch, so a zero scope id or a disabled scope hides
        // the row even if it was just made visible, and the content shrinks to 245 dp instead of
        // 336 dp.
        if (selfManageScopeId == 0L || scopeDisabled) {
            findViewById<View>(IdRes6.scopeRow)?.setVisibility(GONE)
            findViewById<View>(IdRes6.scopeDivider)?.setVisibility(GONE)
            findViewById<View>(IdRes6.scopeBottomDivider)?.setVisibility(GONE)
            val layoutParams = (contentLayout?.layoutParams) as RelativeLayout.LayoutParams
            layoutParams.height = WwUtil.dip2px(245.0f)
            contentHeight = WwUtil.dip2px(245.0f)
            contentLayout?.setLayoutParams(layoutParams)
            return
        }
        findViewById<View>(IdRes6.scopeRow)?.setVisibility(VISIBLE)
        findViewById<View>(IdRes6.scopeDivider)?.setVisibility(VISIBLE)
        findViewById<View>(IdRes6.scopeBottomDivider)?.setVisibility(VISIBLE)
        val layoutParams2 = (contentLayout?.layoutParams) as RelativeLayout.LayoutParams
        layoutParams2.height = WwUtil.dip2px(336.0f)
        contentHeight = WwUtil.dip2px(336.0f)
        contentLayout?.setLayoutParams(layoutParams2)
    }

    /**
     * Reads the "behavior_data_interval" option and stops at the first match. A missing config, no
     * options, no match or a non-numeric value all give 60. It is open so subclasses can override
     * it.
     */
    open val dayLimit: Int
        get() {
            val sysConfig = systemConfig
            if (sysConfig == null || sysConfig.options == null || sysConfig.options.isEmpty()) return 60
            val options = sysConfig.options
            var i = 0
            while (i < options.size) {
                val opt = options[i]
                if (StringUtils3.isEqual(opt.key, "behavior_data_interval")) {
                    Logger3.info("AttributionBoardExportView", "getBoolValueFromSystemConfigOptions ", "behavior_data_interval", opt.value)
                    return if (StringUtils3.isNumeric(opt.value)) opt.value.toInt() else 60
                }
                i++
            }
            return 60
        }

    /**
     * The last day that can be picked is this many days ago; open for subclasses.
     */
    open val endTimeLimit: Int
        get() = 2

    /**
     * Dispatches every click handler wired in initViews. Cancel dismisses the popup and calls
     * onCancel; close only dismisses it, without calling the listener.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.getId()
        if (id == IdRes6.thisWeekButton) {
            SS.report(79506293, "click_thisweek", 1)
            selectQuickRange(1)
        } else if (id == IdRes6.thisMonthButton) {
            SS.report(79506293, "click_thismonth", 1)
            selectQuickRange(2)
        } else if (id == IdRes6.timeRangeText) {
            showDateRangePicker()
        } else if (id == IdRes6.timeRow) {
            showDateRangePicker()
        } else if (id == IdRes6.scopeRow) {
            openScopeChooser()
        } else if (id == IdRes6.startDateTab) {
            refreshPickerRange()
            selectStartTab()
            datePickType = 1
            setDatePickByTs(startTs)
            ThreadUtil.postDelayed(Runnable { calendarScrollView!!.scrollToSelectedDay() }, 150L)
        } else if (id == IdRes6.endDateTab) {
            showEndPicker()
        } else if (id == IdRes6.datePickerCloseButton) {
            hideDatePicker()
            onPickerCleared()
        } else if (id == IdRes6.dateConfirmButton) {
            SS.report(79506293, "click_date_confirm", 1)
            // Missing bounds are filled first, and the check works in seconds. On failure the
            // picker stays open and pickedStartTs/pickedEndTs keep their old values.
            ensureDateRange()
            if (!validateDateRange((startTs / 1000).toInt(), (endTs / 1000).toInt())) return
            pickedStartTs = startTs
            pickedEndTs = endTs
            hideDatePicker()
            updateTimeRangeText(startTs, endTs)
        } else if (id == IdRes6.cancelButton) {
            popupFrame?.dismiss()
            val listenerInstance = this.listener
            listenerInstance?.onCancel()
        } else if (id == IdRes6.confirmButton) {
            popupFrame?.dismiss()
            // With no text in the range view, the listener gets an empty string.
            val rangeText =
                if (timeRangeText == null || timeRangeText?.getText() == null) ""
                else timeRangeText?.getText().toString()
            val listenerInstance = this.listener
            // The listener gets this view's own id lists, not copies, so a later chooser result
            // changes the lists it holds.
            listenerInstance?.onExport(pickedStartTs, pickedEndTs, selectedVids, selectedPartyIds, rangeText, selectType)
        } else if (id == IdRes6.closeButton) {
            popupFrame?.dismiss()
        }
    }

    /**
     * It sets the fields after the view is constructed. onFinishInflate only runs when the view is
     * inflated, so nothing is drawn from these values until a method such as setSelection or
     * initViews runs.
     */
    constructor(context: Context, start: Long, end: Long, vids: List<Long>, parties: List<Long>) : this(context) {
        startTs = start
        endTs = end
        selectedVids.clear()
        selectedVids.addAll(vids)
        selectedPartyIds.clear()
        selectedPartyIds.addAll(parties)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun setListener(listener: ExportListener) {
        this.listener = listener
    }

    /**
     * A 0 timestamp shows "not set". pickType 1 writes the start label and any other value writes
     * the end label; a date that DateUtil3 cannot split into three parts leaves the label
     * unchanged.
     */
    open fun setTimeBtnByTs(dateStamp: Long, pickType: Int) {
        if (dateStamp == 0L) {
            if (pickType == 1) {
                startTimeText?.setText(WwUtil.getString(StringRes8.dateNotSet))
            } else {
                endTimeText?.setText(WwUtil.getString(StringRes8.dateNotSet))
            }
            return
        }
        val dateMill = DateUtil3.getYearMonthDay(dateStamp)
        if (dateMill.size > 2) {
            if (pickType == 1) {
                startTimeText?.setText(WwUtil.getFormattedString(StringRes8.yearMonthDayFormat, dateMill.get(0), dateMill.get(1), dateMill.get(2)))
            } else {
                endTimeText?.setText(WwUtil.getFormattedString(StringRes8.yearMonthDayFormat, dateMill.get(0), dateMill.get(1), dateMill.get(2)))
            }
        }
    }

    /**
     * With both bounds unset it takes the default range, and with only a start it ends at the last
     * second of that day: a start of 1700000000000 gives an end of 1700086399000. A set end with
     * no start is left as it is, and validateDateRange then rejects it because the gap from 0 is
     * too long.
     */
    fun ensureDateRange() {
        if (endTs == 0L) {
            if (startTs == 0L) {
                startTs = CalendarTimeUtil.getDefaultStartTimestamp()
                endTs = CalendarTimeUtil.getDefaultEndTimestamp()
            } else {
                endTs = startTs + 86400000L - 1000L
            }
        }
    }

    /**
     * Copies the startTs/endTs fields rather than the arguments into the picked range; every
     * caller here passes those same fields. The same-year format leaves out the year, and a range
     * with only one bound uses the start-only or end-only format.
     */
    fun updateTimeRangeText(rangeStart: Long, rangeEnd: Long) {
        pickedStartTs = startTs
        pickedEndTs = endTs
        if (rangeStart != 0L && rangeEnd != 0L) {
            val startTime = Time()
            val endTime = Time()
            startTime.set(rangeStart)
            endTime.set(rangeEnd)
            if (DateUtil2.isSameYear(startTime, endTime)) {
                val startDate = DateUtil3.getYearMonthDay(rangeStart)
                val endDate = DateUtil3.getYearMonthDay(rangeEnd)
                timeRangeText?.setText(WwUtil.getFormattedString(StringRes8.rangeSameYearFormat, startDate.get(1), startDate.get(2), endDate.get(1), endDate.get(2)))
                timeRangeText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
            } else {
                val startDate = DateUtil3.getYearMonthDay(rangeStart)
                val endDate = DateUtil3.getYearMonthDay(rangeEnd)
                timeRangeText?.setText(WwUtil.getFormattedString(StringRes8.rangeFullFormat, startDate.get(0), startDate.get(1), startDate.get(2), endDate.get(0), endDate.get(1), endDate.get(2)))
                timeRangeText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
            }
        } else if (rangeStart == 0L && rangeEnd == 0L) {
            timeRangeText?.setText(WwUtil.getString(StringRes8.rangeNotSet))
            timeRangeText?.setTextColor(WwUtil.getColor(ColorRes9.hintTextColor))
        } else if (rangeStart == 0L) {
            val endDate = DateUtil3.getYearMonthDay(rangeEnd)
            timeRangeText?.setText(WwUtil.getFormattedString(StringRes8.rangeEndOnlyFormat, endDate.get(1), endDate.get(2)))
            timeRangeText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
        } else if (rangeEnd == 0L) {
            val startDate = DateUtil3.getYearMonthDay(rangeStart)
            timeRangeText?.setText(WwUtil.getFormattedString(StringRes8.rangeStartOnlyFormat, startDate.get(1), startDate.get(2)))
            timeRangeText?.setTextColor(WwUtil.getColor(ColorRes9.primaryTextColor))
        }
    }

    /**
     * The checks run in order: missing end, reversed range, then length. 2678400 s is 31 × 86400,
     * so a range from the 1st at 00:00:00 to the 31st at 23:59:59 (2678399 s) passes, and a range
     * one second longer is rejected.
     */
    fun validateDateRange(startSec: Int, endSec: Int): Boolean {
        if (endSec == 0) {
            ToastUtil2.show(WwUtil.getString(StringRes8.endDateNotSetToast), 0)
        } else if (startSec > endSec) {
            ToastUtil2.show(WwUtil.getString(StringRes8.startAfterEndToast), 0)
        } else if (endSec - startSec >= 2678400) {
            // range must be shorter than 31 days
            ToastUtil2.show(WwUtil.getString(StringRes8.rangeTooLongToast), 0)
        } else {
            return true
        }
        return false
    }

    /**
     * GregorianCalendar counts months from 0, hence the minus one. The offset is measured from the
     * current date, and any exception is swallowed, so the calendar stays on its current month.
     */
    fun scrollToDate(dateStamp: Long) {
        try {
            val dateMill = DateUtil3.getYearMonthDay(dateStamp)
            if (dateMill.size > 2) {
                val target = GregorianCalendar(dateMill.get(0), dateMill.get(1) - 1, dateMill.get(2))
                val root = Calendar.getInstance()
                val monthOffset = CalendarUtil.getMonthOffset(target, root)
                calendarScrollView!!.scrollToMonth(monthOffset)
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Resetting datePickType to 1 lets the next opening begin on the start tab. Days clicked
     * before closing stay in startTs/endTs, while the picked range and the range text keep their
     * old values until the next updateTimeRangeText.
     */
    open fun hideDatePicker() {
        datePickType = 1
        pickerView!!.setVisibility(GONE)
    }

    fun onPickerCleared() {}

}
