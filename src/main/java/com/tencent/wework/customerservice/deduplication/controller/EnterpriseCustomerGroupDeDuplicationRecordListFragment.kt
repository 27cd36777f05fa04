/*
 * Shows a paged list of group deduplication records with three filter tabs: senders chosen in a
 * contact picker, a record type picked from a list dialog, and a send-time range that is either a
 * preset or two days picked in an in-page calendar. Each filter handler writes its result into the
 * fragment's fields (the chosen user and department ids, mRecordFilterType, mTimeRange), retitles
 * its tab through setTitle and then calls onDataRefresh; the getters near the end expose those
 * fields. The calendar edits millisecond timestamps in mStartTimestamp and mEndTimestamp within
 * bounds that are reset for each tab, and only the confirm path turns them into mTimeRange as
 * whole seconds. initView must run before any handler, since it wires the clicks, builds the tabs
 * and creates monthAdapter.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.tencent.mail.calendar.view.CalendarScrollView
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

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
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.CustomerGroupDeDuplicationRecordListRsp
import unnamed.CustomerGroupDeDuplicationRecordListViewModel
import unnamed.DateUtil2 as DateHelper
import unnamed.DateTimeUtil
import unnamed.DeduplicationPageQuery
import unnamed.DiffIdProvider
import unnamed.DialogListItem
import unnamed.ListAdapter2 as EasyListAdapter
import com.tencent.wework.contact.api.IContact
import unnamed.MonthAdapter
import unnamed.R
import unnamed.TabItem
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.ViewCacheHolder

/**
 * Abstract base for a record list page: subclasses must supply setupTopBar and can override
 * setupTabs, openRecordDetail and bindRecordCell, while RecordCell and TextCell are the row types
 * defined here.
 */
abstract class EnterpriseCustomerGroupDeDuplicationRecordListFragment :
        EasyListFragment<
                DeduplicationPageQuery,
                CustomerGroupDeDuplicationRecordListRsp
                >(),
        TopBarView.OnButtonClickListener,
        View.OnClickListener {

    // Which boundary the next calendar day tap writes: START sets mStartTimestamp and END sets
    // mEndTimestamp. hideCalendarLayout puts it back to START.
    var mCurrentTab: Int = TimeBoundaryOptions.START

    // Working calendar bounds in milliseconds, changed by day taps before confirm. An end of 0
    // means no end day is picked: the end button shows the not-selected text, the order check
    // skips it and the tab title ends in a bare dash.
    var mStartTimestamp: Long = 0
    var mEndTimestamp: Long = 0

    // Bounds saved on the last confirm. restoreSelectedTimeRange reloads them only when both are
    // above 0, so a range confirmed without an end day is not reloaded.
    private var mSelectStartTimestamp: Long = 0
    private var mSelectEndTimestamp: Long = 0

    // Time filter in whole seconds, set by the preset options or by the confirm button. It is null
    // until one of them runs, and while null restoreTimestampFromTimeRange leaves the working
    // bounds alone.
    var mTimeRange: WwCustomer.TimeRange? = null
    // Every filter handler sets this to true, and no code here clears it; isTimeFilterActive
    // returns it.
    var mHasFilterUserOrParty: Boolean = false
    // Replaced as a whole on each completed sender choice, holding the chosen user vids and
    // department ids as LongArrays.
    var mFilterUsersAndPartiesData: WwCustomer.UsersAndPartiesData = WwCustomer.UsersAndPartiesData()
    // Record type value from the second tab's dialog, where 2 is the all entry and 0 and 1 are the
    // other two rows, so the starting value matches the all entry.
    var mRecordFilterType: Int = 2
    // Created in initCalendar; the limit, selection and refresh methods all read it, so they may
    // only run after initView.
    private lateinit var monthAdapter: MonthAdapter
    // Contact items behind the current sender filter. They are passed back to the picker when it
    // reopens and are used to build the first tab's title.
    var mUserChooseResItemList: List<IContactItem> = listOf()
    var mPartyChooseResItemList: List<IContactItem> = listOf()
    // Last applied send-time option. It marks the checked row when the dialog reopens and is read
    // by hasFilterCondition; the custom option stores it only on confirm.
    private var mSendTimeType: Int = SendTimeFilterOptions.ALL
    // Created on the first month change and reused after that; its callback writes each height it
    // reaches into mCurrentHeightAnimationHeight.
    private var mCalendarAutoScrollHeightAnim: CalendarHeightAnimation? = null
    // True until the first layout of the calendar container has sized it.
    var mInitHeightAnimationView = true
    // Last known calendar height, used as the starting point of the next month-change animation.
    var mCurrentHeightAnimationHeight = 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_group_deduplication_record_list, container, false)
    }

    // Click listeners for the two date tabs, the mask and the confirm button are wired first, and
    // all of them land in onClick. initCalendar creates monthAdapter, so nothing that reads the
    // adapter may run before it.
    override fun initView(view: View) {
        super.initView(view)
        requireView().findViewById<LinearLayout>(R.id.start_time_layout).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.end_time_layout).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.calendar_mask).setOnClickListener(this)
        requireView().findViewById<ConfigurableTextView>(R.id.calendar_confirm_button).setOnClickListener(this)
        onPrepareViews()
        initTopBar()
        initSelectTab()
        initTimeRange()
        highlightStartTab()
        initCalendar()
        refreshEmptyCell()
    }

    // Does nothing; initView calls it before the top bar and the tabs are set up.
    fun onPrepareViews() {
    }

    // Retitles one filter tab in place. If getTabAt returns null, the nullable cast yields null
    // and the safe call skips the update; a tab of another type would throw on the cast.
    private fun setTitle(title: String, tabIndex: Int) {
        val tabView = requireView().findViewById<SwitchTab>(R.id.switch_tab)
        val tabItem: TabItem? = tabView.getTabAt(tabIndex)
        WwUtil.assertNotNull(tabItem)
        val enterpriseCustomerSwitchTabView: EnterpriseCustomerSwitchTabView? = tabItem as EnterpriseCustomerSwitchTabView?
        enterpriseCustomerSwitchTabView?.setTitle(title, R.drawable.common_btn_selectsar)
    }

    // Calls the subclass's setupTopBar, then registers a listener on topBarView that finishes the
    // host activity for button id 1. This listener is separate from the fragment's own
    // onTopBarViewButtonClicked.
    fun initTopBar() {
        setupTopBar()
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
                if (buttonID == 1) {
                    activity?.finish()
                }
            }
        })
    }

    abstract fun setupTopBar()

    // Hook for subclasses to fill a record row. By the time RecordCell calls it, the image and
    // attach views are already hidden and the click handlers are set. Does nothing here.
    open fun bindRecordCell(cellItemView: View, data: RecordDeduplicationItemData, contentTv: TextView, timeTv: TextView, creatorTv: TextView, senderStateTv: TextView) {
    }

    // Sets up the month calendar once. The adapter and the scroll view each receive the same
    // valid-date bounds, a day tap updates the working bound named by mCurrentTab, and the
    // container's height follows the month that is shown.
    private fun initCalendar() {
        monthAdapter = MonthAdapter(activity)
        monthAdapter.setShowEventMark(false)
        monthAdapter.setShowLunar(false)
        // swallows clicks on the calendar panel
        requireView().findViewById<RelativeLayout>(R.id.calendar_panel)
                .setOnClickListener { }
        val calendarScrollView = requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view)
        calendarScrollView.setAdapter(monthAdapter)

        // needTimeRangeLimit is always true, so days outside the bounds are disabled; the first
        // upper bound is andNoMillis(1), midnight of yesterday.
        calendarScrollView.setEnableInVaildSelectDate(needTimeRangeLimit())
        calendarScrollView.setInVaildEndTimeStamp(andNoMillis(1))
        monthAdapter.setSelectMode(1)
        monthAdapter.setCalendarView(calendarScrollView)
        monthAdapter.setEnableInvalidSelectDate(needTimeRangeLimit())
        monthAdapter.setInvalidEndTimeStamp(andNoMillis(1))

        calendarScrollView.setDateActionListener(object : CalendarScrollView.DateActionListener {
            override fun onDayClick(year: Int, month: Int, day: CalendarDay, view: View) {
                monthAdapter.setSelectedDate(year, month, day.dayValue)
                // Timestamp of the tapped day; the start tab stores it unchanged.
                val startTimestamp = DateTimeUtil.getTimestamp(year, month, day.dayValue)
                if (mCurrentTab == TimeBoundaryOptions.START) {
                    mStartTimestamp = startTimestamp
                    updateCalendarViewTab(startTimestamp, TimeBoundaryOptions.START)
                } else if (mCurrentTab == TimeBoundaryOptions.END) {
                    // end of the selected day
                    mEndTimestamp = startTimestamp + 86399000L
                    // The label receives the day's timestamp rather than mEndTimestamp. Both fall
                    // on the same date, since 86,399,000 ms is 23 h 59 min 59 s.
                    updateCalendarViewTab(startTimestamp, TimeBoundaryOptions.END)
                }
            }

            override fun onDateClick(date: CalendarDay, view: View) {
            }

            override fun onDayLongClick(year: Int, month: Int, day: CalendarDay, view: View) {
            }

            override fun onMonthChanged(year: Int, month: Int) {
                // Each month change animates the container to the height of the month now shown.
                onCalendarAutoScroll()
            }
        })
        // Automatic selection is off, so only onDayClick moves the highlighted day through
        // setSelectedDate.
        calendarScrollView.setSeletedDayChangeAuto(false)
        calendarScrollView.setInvalidDateClickListener(object : CalendarScrollView.InvalidDateClickListener {
            // Picks the tip for a disabled day. On the start tab it is always the generic tip. On
            // the end tab, a day before the start gives the before-start tip, a day from 180 days
            // ago up to but not including today's midnight gives the out-of-range tip, and any
            // other day gets the generic tip with the argument 7.
            override fun onInvalidDateClick(timestamp: Long) {
                if (mCurrentTab == TimeBoundaryOptions.START) {
                    ToastUtil.show(WwUtil.getString(R.string.calendar_invalid_date_tip), 0)
                } else if (timestamp < mStartTimestamp) {
                    ToastUtil.show(WwUtil.getString(R.string.calendar_before_start_date_tip), 0)
                } else if (timestamp >= andNoMillis(180) && timestamp < DateHelper.todayMidnightMillis()) {
                    ToastUtil.show(WwUtil.getString(R.string.calendar_out_of_range_tip), 0)
                } else {
                    ToastUtil.show(WwUtil.getString(R.string.calendar_invalid_date_tip, 7), 0)
                }
            }
        })
        requireView().findViewById<FrameLayout>(R.id.calendar_container).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Acts only on the first layout: it records the current month height, applies it to
            // the container 200 ms later and then removes itself, so later layouts do not reset
            // the height.
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                val calendarView = requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view)
                mCurrentHeightAnimationHeight = calendarView.getCurrentMonthHeight()
                if (mInitHeightAnimationView) {
                    requireView().findViewById<FrameLayout>(R.id.calendar_container).postDelayed({
                        val layoutParams = requireView().findViewById<FrameLayout>(R.id.calendar_container).layoutParams
                        layoutParams.height = mCurrentHeightAnimationHeight
                        requireView().findViewById<FrameLayout>(R.id.calendar_container).layoutParams = layoutParams
                    }, 200)
                    mInitHeightAnimationView = false
                    requireView().findViewById<FrameLayout>(R.id.calendar_container).removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    // Animates the calendar container's height over 300 ms, from mCurrentHeightAnimationHeight to
    // the height of the month now shown. The animation's callback stores each height it reaches,
    // so the next month change starts where the last one ended; for example, a move from 300 px to
    // 360 px leaves 360 stored.
    private fun onCalendarAutoScroll() {
        if (mCalendarAutoScrollHeightAnim == null) {
            mCalendarAutoScrollHeightAnim = CalendarHeightAnimation(
                    requireView().findViewById<FrameLayout>(R.id.calendar_container)
            ) { x -> mCurrentHeightAnimationHeight = x }
        }
        mCalendarAutoScrollHeightAnim!!.duration = 300
        val fromHeight = mCurrentHeightAnimationHeight.toFloat()
        val calendarView = requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view)
        val toHeight = calendarView.getCurrentMonthHeight()
        mCalendarAutoScrollHeightAnim!!.setHeightRange(fromHeight, toHeight)
        calendarView.startAnimation(mCalendarAutoScrollHeightAnim)
    }

    // Hides the calendar and resets the tab to START, so the next opening begins on the start
    // bound. It neither saves nor restores the timestamps.
    private fun hideCalendarLayout() {
        mCurrentTab = TimeBoundaryOptions.START
        requireView().findViewById<LinearLayout>(R.id.calendar_layout).visibility = View.GONE
    }

    // Open hook whose default just runs setupTabs.
    open fun initSelectTab() {
        setupTabs()
    }

    /** The tabs' setup, under the name the record pages override; initSelectTab runs it. */
    open fun setupTabs() {
        // Builds the three filter tabs, one per TabIndexes slot, each starting with its default
        // title and the same arrow drawable.
        val tabView: Array<EnterpriseCustomerSwitchTabView?> = arrayOfNulls(3)
        tabView[TabIndexes.FIRST] = EnterpriseCustomerSwitchTabView(activity)
        tabView[TabIndexes.FIRST]!!.setTabIndex(TabIndexes.FIRST)
        tabView[TabIndexes.FIRST]!!.setTitle(WwUtil.getString(R.string.deduplication_record_list_filter_left_title), R.drawable.common_btn_selectsar)
        tabView[TabIndexes.SECEND] = EnterpriseCustomerSwitchTabView(activity)
        tabView[TabIndexes.SECEND]!!.setTabIndex(TabIndexes.SECEND)
        tabView[TabIndexes.SECEND]!!.setTitle(WwUtil.getString(R.string.deduplication_record_list_filter_middle_title), R.drawable.common_btn_selectsar)
        tabView[TabIndexes.THIRD] = EnterpriseCustomerSwitchTabView(activity)
        tabView[TabIndexes.THIRD]!!.setTabIndex(TabIndexes.THIRD)
        tabView[TabIndexes.THIRD]!!.setTitle(WwUtil.getString(R.string.deduplication_record_list_filter_right_title), R.drawable.common_btn_selectsar)
        val switchTab: SwitchTab = requireView().findViewById(R.id.switch_tab)
        switchTab.setTabView(tabView)
        // Both a tab change and a repeated tap open that tab's dialog, so tapping the tab that is
        // already selected opens its dialog again.
        switchTab.addListener(object: SwitchTab.TabChangeListener {
            override fun onTabDoubleTaped(index: Int) {
            }

            override fun onTabChanged(preIndex: Int, curIndex: Int) {
                if (curIndex == TabIndexes.FIRST) {
                    onShowFriendContactChooseDialog()
                } else if (curIndex == TabIndexes.SECEND) {
                    onShowRecordFilterDialog()
                } else if (curIndex == TabIndexes.THIRD) {
                    onShowSendTimeDialog()
                }
            }

            override fun onTabRepeatedTaped(index: Int) {
                if (index == TabIndexes.FIRST) {
                    onShowFriendContactChooseDialog()
                } else if (index == TabIndexes.SECEND) {
                    onShowRecordFilterDialog()
                } else if (index == TabIndexes.THIRD) {
                    onShowSendTimeDialog()
                }
            }

        })
    }

    // The working start begins at midnight of yesterday, the latest day the start tab allows, and
    // the end begins at 0, meaning no end is picked.
    private fun initTimeRange() {
        mStartTimestamp = andNoMillis(1)
        mEndTimestamp = 0
    }

    // Scrolls the calendar to the month that holds timeTarget, with the offset counted from the
    // current month. The month from getYearMonthDay is reduced by one because GregorianCalendar
    // months start at 0. Any exception is dropped.
    fun scrollCalendarViewToSelectedTime(timeTarget: Long) {
        try {
            val ymd = DateTimeUtil.getYearMonthDay(timeTarget)
            if (ymd.size > 2) {
                val offset = CalendarUtil.getMonthOffset(GregorianCalendar(ymd[0], ymd[1] - 1, ymd[2]), Calendar.getInstance())
                requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view).scrollToMonth(offset)
            }
        } catch (e: Throwable) {
            // scrolling is best effort
        }
    }

    // Always true here, so every caller applies the date bounds.
    fun needTimeRangeLimit(): Boolean {
        return true
    }

    // Always true here, so opening the calendar always jumps to the start month.
    fun needScrollToSelectedTime(): Boolean {
        return true
    }

    // Opens the calendar on the start bound. The start limits are reset before the day is marked,
    // then the view jumps to the start month, and 500 ms later it scrolls to the selected day. The
    // delayed lookup is null-safe, so that step does nothing once the fragment's view is gone.
    private fun showCalendarLayout() {
        requireView().findViewById<LinearLayout>(R.id.calendar_layout).visibility = View.VISIBLE
        if (needTimeRangeLimit()) {
            resetStartDateLimit()
        }
        setCalenderSelectedDayInfo(mStartTimestamp)
        if (needScrollToSelectedTime()) {
            scrollCalendarViewToSelectedTime(mStartTimestamp)
        }
        highlightStartTab()
        ThreadUtil.postDelayed(Runnable {
            view?.findViewById<CalendarScrollView>(R.id.calendar_scroll_view)?.scrollToSelectedDay()
        }, 500)
    }

    // Fetches the view model by class and casts it to the generic EasyViewModel type that the base
    // list expects.
    override fun initViewModel(): EasyViewModel<DeduplicationPageQuery, CustomerGroupDeDuplicationRecordListRsp> {
        return ViewModelProviders.of(this).get(
                CustomerGroupDeDuplicationRecordListViewModel::class.java
        ) as EasyViewModel<DeduplicationPageQuery, CustomerGroupDeDuplicationRecordListRsp>
    }

    // Fragment-level top bar callback: button id 1 calls onBackClick.
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                onBackClick()
            }
        }
    }

    // After the base processing, the loading cell is removed; with zero items, the empty cell
    // configured in refreshEmptyCell is shown.
    override fun postProcessCells(adapter: EasyListAdapter) {
        super.postProcessCells(adapter)
        adapter.removeLoadingCell()
        if (adapter.itemCount <= 0) {
            adapter.showEmptyCell()
        }
    }

    // Sets the empty state's image and text; initView calls it once, at the end.
    fun refreshEmptyCell() {
        emptyCell.configure {
            setEmptyImage(WwUtil.getDrawable(R.drawable.deduplication_record_empty_icon))
            setDescText(WwUtil.getString(R.string.deduplication_record_empty_desc))
        }
    }

    // Opens the multi-select sender picker as a separate activity. The current users and then the
    // current departments are converted and passed in as customItems, and the callback below
    // receives the result.
    private fun onShowFriendContactChooseDialog() {
        val chooseParams = CommonChooseParams()
        chooseParams.title = WwUtil.getString(R.string.choose_sender_title)
        chooseParams.isMultiSelectMode = true
        chooseParams.isShowAllSelectBtn = true
        chooseParams.mIsSupportSearch = true
        chooseParams.confirmBtnTextNormal = R.string.confirm
        chooseParams.confirmBtnTextWithCount = R.string.confirm_with_count
        chooseParams.isConfirmBtnAlwaysEnabled = true
        chooseParams.multiSelectViewState = 1
        chooseParams.isSelectDepartmentChildren = 0

        val params = ContactItemChooseDataProvider_Params()
        params.chooseParams = chooseParams
        val selectedSenderList = mutableListOf<ContactChooseItemData>()

        for (item in mUserChooseResItemList) {
            val itemData = IContact.get().initContactChooseItemData(item)
            selectedSenderList.add(itemData)
        }

        for (chooseItem in mPartyChooseResItemList) {
            val itemData = IContact.get().initContactChooseItemData(chooseItem)
            selectedSenderList.add(itemData)
        }

        params.customItems = selectedSenderList

        val senderChoose = IContact.get().initCustomerServiceScopeChooseDataProvider(
                activity,
                params, 2000,
                CustomerServiceToolService.getService().DefaultOwnerAdminGroup(), false, false, object :
                CommonChooseCallback<ContactChooseItemData> {
            override fun onItemChoose(
                    itemData: ContactChooseItemData?,
                    p1: MutableList<ContactChooseItemData>?,
                    p2: MutableList<ContactChooseItemData>?,
                    p3: Int,
                    p4: ChooseResultListener<ContactChooseItemData>?
            ) {

            }

            override fun onItemSelect(p0: Activity?, p1: ContactChooseItemData?, p2: Boolean, p3: MutableList<ContactChooseItemData>?, p4: MutableList<ContactChooseItemData>?): Boolean {
                return false
            }

            // Returns false in every case. A cancel changes nothing. Otherwise the sender lists
            // and id arrays are replaced by the new selection, even an empty one, and the first
            // tab is retitled before the refresh.
            override fun onChooseComplete(activity: Activity, isCanceled: Boolean, isFinished: Boolean, list: MutableList<ContactChooseItemData>?): Boolean {
                if (!isCanceled) {
                    mFilterUsersAndPartiesData = WwCustomer.UsersAndPartiesData()
                    val userChooseResItemList = mutableListOf<IContactItem>()
                    val partyChooseResItemList = mutableListOf<IContactItem>()
                    val userVidList = mutableListOf<Long>()
                    val partyIdList = mutableListOf<Long>()

                    // Items whose contactItem is not an IContactItem, or whose type is neither 1
                    // nor 2, are skipped.
                    list?.forEach { listItem ->
                        val storageItemData = listItem.contactItem
                        if (storageItemData is IContactItem) {
                            // 1: user, 2: department
                            when (storageItemData.type) {
                                1 -> {
                                    userChooseResItemList.add(storageItemData)
                                    userVidList.add(storageItemData.itemId)
                                }
                                2 -> {
                                    partyChooseResItemList.add(storageItemData)
                                    partyIdList.add(storageItemData.itemId)
                                }
                            }
                        }
                    }

                    mUserChooseResItemList = userChooseResItemList
                    mPartyChooseResItemList = partyChooseResItemList
                    mFilterUsersAndPartiesData.vids = userVidList.toLongArray()
                    mFilterUsersAndPartiesData.partyIds = partyIdList.toLongArray()
                    val title = buildSenderName()
                    setTitle(title, TabIndexes.FIRST)
                    mHasFilterUserOrParty = true
                    onDataRefresh()
                }
                return false
            }

        })

        startActivity(MK.service(ICommonChoose::class.java).obtainIntent(
                activity, chooseParams,
                senderChoose
        ))
    }

    // Record type dialog. The row values 2, 0 and 1 go straight into mRecordFilterType, the row
    // text becomes the second tab's title, and the current value marks the checked row.
    private fun onShowRecordFilterDialog() {
        val actionList = mutableListOf<DialogListItem>()
        actionList.add(DialogListItem(WwUtil.getString(R.string.deduplication_record_filter_all), 2))
        actionList.add(DialogListItem(BaseStringUtil.getString(R.string.deduplication_record_filter_record), 0))
        actionList.add(DialogListItem(BaseStringUtil.getString(R.string.deduplication_record_filter_third_party), 1))
        BaseDialogUtil.showSimpleListDialogWithTitle(
                activity,
                null,
                actionList,
                false,
                mRecordFilterType,
                R.drawable.common_alert_mark,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(itemData: DialogListItem) {
                        mRecordFilterType = itemData.value
                        setTitle(itemData.text.toString(), TabIndexes.SECEND)
                        mHasFilterUserOrParty = true
                        onDataRefresh()
                    }
                })
    }

    // Send-time dialog. The presets build mTimeRange in seconds at once and refresh, while the
    // custom row only opens the calendar; mSendTimeType changes later, on confirm.
    private fun onShowSendTimeDialog() {
        val actionList = mutableListOf<DialogListItem>()
        actionList.add(DialogListItem(WwUtil.getString(R.string.group_send_time_fitler_all), SendTimeFilterOptions.ALL))
        actionList.add(DialogListItem(WwUtil.getString(R.string.group_send_time_fitler_today), SendTimeFilterOptions.TODAY))
        actionList.add(DialogListItem(WwUtil.getString(R.string.group_send_time_fitler_7_days), SendTimeFilterOptions.SEVEN_DAYS))
        actionList.add(DialogListItem(WwUtil.getString(R.string.group_send_time_fitler_30_days), SendTimeFilterOptions.THIRTY_DAYS))
        actionList.add(DialogListItem(WwUtil.getString(R.string.group_send_time_fitler_custom), SendTimeFilterOptions.CUSTON))
        BaseDialogUtil.showSimpleListDialogWithTitle(
                activity,
                null,
                actionList,
                false,
                mSendTimeType,
                R.drawable.common_alert_mark,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(itemData: DialogListItem) {
                        when (itemData.value) {
                            SendTimeFilterOptions.ALL -> {
                                setTitle(WwUtil.getString(R.string.group_send_time_fitler_all), TabIndexes.THIRD)
                                // All means a fresh TimeRange with no bounds set here, not null.
                                mTimeRange = WwCustomer.TimeRange()
                                mHasFilterUserOrParty = true
                                onDataRefresh()
                                mSendTimeType = itemData.value
                            }
                            SendTimeFilterOptions.TODAY -> {
                                setTitle(WwUtil.getString(R.string.group_send_time_fitler_today), TabIndexes.THIRD)
                                val beginToday = DateHelper.todayMidnightMillis()
                                val timeRange = WwCustomer.TimeRange()
                                // Today runs from midnight to 23:59:59: with midnight at T ms, the
                                // start is T/1000 s and the end is 86,399 s later.
                                timeRange.startTime = (beginToday / 1000L).toInt()
                                timeRange.endTime = ((beginToday + 86399000L) / 1000L).toInt()
                                mTimeRange = timeRange
                                mHasFilterUserOrParty = true
                                onDataRefresh()
                                mSendTimeType = itemData.value
                            }
                            SendTimeFilterOptions.SEVEN_DAYS -> {
                                setTitle(WwUtil.getString(R.string.group_send_time_fitler_7_days), TabIndexes.THIRD)
                                // Six days back plus today makes seven calendar days.
                                updateStartTimestampAndEndTimestamp(6)
                                mSendTimeType = itemData.value
                            }
                            SendTimeFilterOptions.THIRTY_DAYS -> {
                                setTitle(WwUtil.getString(R.string.group_send_time_fitler_30_days), TabIndexes.THIRD)
                                // Twenty-nine days back plus today makes thirty calendar days.
                                updateStartTimestampAndEndTimestamp(29)
                                mSendTimeType = itemData.value
                            }
                            SendTimeFilterOptions.CUSTON -> {
                                // Opens the calendar with the last confirmed range, if there is
                                // one; mSendTimeType stays unchanged until confirm.
                                restoreSelectedTimeRange()
                            }

                        }
                    }
                })
    }

    // midnight of the day that lies the given number of days before today
    private fun andNoMillis(day: Int): Long {
        // Example: andNoMillis(1) is today's midnight minus 86,400,000 ms, the start of yesterday,
        // and andNoMillis(180) is 15,552,000,000 ms before today's midnight.
        return DateHelper.todayMidnightMillis() - day * 86400L * 1000L
    }

    // Row tap target; the default calls openRecordDetail.
    open fun onRecordDetailOpen(item: WwCrmRoom.RoomDeduplicationItem) {
        openRecordDetail(item)
    }

    /** Opens a record's detail, under the name the record pages override; onRecordDetailOpen runs it. */
    open fun openRecordDetail(item: WwCrmRoom.RoomDeduplicationItem) {
        // Builds the detail intent for the item and starts it from the host activity.
        val intent = CustomerGroupDeduplicationRecordDetailFragment.createIntent(activity, item, 2)
        WwUtil.startActivity(activity, intent)
    }

    // Sets a preset range made of the given number of days before today plus today. The start goes
    // through Calendar to read the year, the 1-based month and the day of andNoMillis(days) and
    // turns them back into that day's timestamp; the end is today's 23:59:59. Example: days = 6
    // with today's midnight at T gives T - 518,400,000 to T + 86,399,000 ms, stored as seconds.
    private fun updateStartTimestampAndEndTimestamp(days: Int) {
        val date = Date(andNoMillis(days))
        val calendar = Calendar.getInstance()
        calendar.time = date
        val startTime = DateTimeUtil.getTimestamp(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        val endTime = DateHelper.todayMidnightMillis() + 86399000L
        val timeRange = WwCustomer.TimeRange()
        timeRange.startTime = (startTime / 1000L).toInt()
        timeRange.endTime = (endTime / 1000L).toInt()
        mTimeRange = timeRange
        mHasFilterUserOrParty = true
        onDataRefresh()
    }

    // Both saved bounds must be above 0 to replace the working ones. The two tab labels are then
    // redrawn and the calendar is opened on the start tab.
    private fun restoreSelectedTimeRange() {
        if (mSelectStartTimestamp > 0 && mSelectEndTimestamp > 0) {
            mStartTimestamp = mSelectStartTimestamp
            mEndTimestamp = mSelectEndTimestamp
        }
        updateCalendarViewTab(mStartTimestamp, TimeBoundaryOptions.START)
        updateCalendarViewTab(mEndTimestamp, TimeBoundaryOptions.END)
        showCalendarLayout()
    }

    // Switches the calendar to the end bound. The bounds are set first, then the highlight, the
    // tab state and the selected day, and the scroll to that day follows 500 ms later.
    private fun selectEndTabInCalendarLayout() {
        if (needTimeRangeLimit()) {
            updateEndDateLimit()
        }
        highlightEndTab()
        mCurrentTab = TimeBoundaryOptions.END
        setCalenderSelectedDayInfo(mEndTimestamp)
        ThreadUtil.postDelayed(Runnable {
            view?.findViewById<CalendarScrollView>(R.id.calendar_scroll_view)?.scrollToSelectedDay()
        }, 500)
    }

    // Runs before the start tab is shown, both from showCalendarLayout and from the start tab
    // click.
    fun resetStartDateLimit() {
        val calendarView = requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view)
        // The start tab allows days from 180 days ago up to yesterday. The view and the adapter
        // each keep their own copy of the bounds, so both must be set. refresh must run
        // before notifyDataSetChanged, or the old bounds are drawn.
        calendarView.setInVaildStartTimeStamp(andNoMillis(180))
        monthAdapter.setInvalidStartTimeStamp(andNoMillis(180))
        calendarView.setInVaildEndTimeStamp(andNoMillis(1))
        monthAdapter.setInvalidEndTimeStamp(andNoMillis(1))
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    // End tab bounds run from the start to 29 days after it, but never past yesterday's midnight.
    // Example: a start 10 days ago gives start + 2,505,600,000 ms, which is 19 days ahead, so the
    // cap falls back to yesterday; a start 40 days ago caps the end at 11 days ago.
    fun updateEndDateLimit() {
        val tradeLimitTime = mStartTimestamp + 29 * 24 * 60 * 60 * 1000L
        val defaultEndDateMillis = andNoMillis(1)
        val endTime = if (tradeLimitTime >= defaultEndDateMillis) defaultEndDateMillis else tradeLimitTime
        val calendarView = requireView().findViewById<CalendarScrollView>(R.id.calendar_scroll_view)
        calendarView.setInVaildStartTimeStamp(mStartTimestamp)
        monthAdapter.setInvalidStartTimeStamp(mStartTimestamp)
        calendarView.setInVaildEndTimeStamp(endTime)
        monthAdapter.setInvalidEndTimeStamp(endTime)
        monthAdapter.refresh()
        monthAdapter.notifyDataSetChanged()
    }

    // Gives the end title and button the active colour and the start pair the other one;
    // highlightStartTab swaps them.
    private fun highlightEndTab() {
        requireView().findViewById<ConfigurableTextView>(R.id.start_time_title).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.start_time_button).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.end_time_title).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.end_time_button).setTextColor(Color.parseColor("#2F7DCD"))
    }

    private fun highlightStartTab() {
        requireView().findViewById<ConfigurableTextView>(R.id.start_time_title).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.start_time_button).setTextColor(Color.parseColor("#2F7DCD"))
        requireView().findViewById<ConfigurableTextView>(R.id.end_time_title).setTextColor(Color.parseColor("#3E3E3E"))
        requireView().findViewById<ConfigurableTextView>(R.id.end_time_button).setTextColor(Color.parseColor("#3E3E3E"))
    }

    // Marks ts as the adapter's selected day; nothing happens if getYearMonthDay returns fewer
    // than three parts.
    private fun setCalenderSelectedDayInfo(ts: Long) {
        val ymd = DateTimeUtil.getYearMonthDay(ts)
        if (ymd.size > 2) {
            monthAdapter.setSelectedDate(ymd[0], ymd[1], ymd[2])
            monthAdapter.notifyDataSetChanged()
        }
    }

    // Within the current year only the month and day are shown; otherwise the year is added.
    fun formatDate(time: Long): String {
        val ymd = DateTimeUtil.getYearMonthDay(time)
        val nowYmd = DateTimeUtil.getYearMonthDay(System.currentTimeMillis())
        return if (ymd[0] == nowYmd[0]) {
            WwUtil.getString(R.string.month_day_1, ymd[1], ymd[2])
        } else {
            WwUtil.getString(R.string.year_month_day, ymd[0], ymd[1], ymd[2])
        }
    }

    fun formatDateLabel(time: Long): String = formatDate(time)

    // Delegates to hasFilterCondition.
    fun hasActiveFilter(): Boolean = hasFilterCondition()

    /** True once a sender, record or time filter has been applied; the list then skips its cache. */
    fun isTimeFilterActive(): Boolean = mHasFilterUserOrParty

    fun getRecordFilterType(): Int = mRecordFilterType

    fun getFilterUsersAndParties(): WwCustomer.UsersAndPartiesData = mFilterUsersAndPartiesData

    // May return null until a time option has been applied.
    fun getTimeRange(): WwCustomer.TimeRange? = mTimeRange

    // False only with no user vids, no department ids, record type 2 and the all send-time option;
    // any other combination counts as a filter.
    fun hasFilterCondition(): Boolean {
        val vids = mFilterUsersAndPartiesData.vids
        if (vids.isEmpty()) {
            val partyIds = mFilterUsersAndPartiesData.partyIds
            if (partyIds.isEmpty() && mRecordFilterType == 2 && mSendTimeType == SendTimeFilterOptions.ALL) {
                return false
            }
        }
        return true
    }

    // Departments come first, then users, joined by commas, so one department and two users give
    // dept,user1,user2. With neither, the default left title is returned.
    fun buildSenderName(): String {
        val userCount = WwUtil.sizeOf(mUserChooseResItemList)
        val partyCount = WwUtil.sizeOf(mPartyChooseResItemList)
        if (userCount <= 0 && partyCount <= 0) {
            return WwUtil.getString(R.string.deduplication_record_list_filter_left_title)
        } else {
            val stringBuilder = StringBuilder()
            for (item in mPartyChooseResItemList) {
                if (stringBuilder.length > 0) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(IContact.get().getDepartmentDisplayName(item.department))
            }
            for (item in mUserChooseResItemList) {
                if (stringBuilder.length > 0) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(item.user.displayName)
            }
            return stringBuilder.toString()
        }
    }

    // Routes the four calendar clicks wired in initView.
    override fun onClick(v: View?) {
        when (v?.id) {
            // Start tab: the bounds are reset, the tab is highlighted, the tab state is set and
            // the start day is marked, as in showCalendarLayout but without scrolling.
            R.id.start_time_layout -> {
                if (needTimeRangeLimit()) {
                    resetStartDateLimit()
                }
                highlightStartTab()
                mCurrentTab = TimeBoundaryOptions.START
                setCalenderSelectedDayInfo(mStartTimestamp)
            }
            R.id.end_time_layout -> {
                selectEndTabInCalendarLayout()
            }
            R.id.calendar_confirm_button -> {
                // Compares whole seconds. A start after the end shows a tip and keeps the calendar
                // open.
                if (!validRangeTimeStamp((mStartTimestamp / 1000).toInt(), (mEndTimestamp / 1000).toInt())) {
                    return
                }
                // The end may lie at most 29 days after the start, as on the end tab.
                if (needTimeRangeLimit() && mEndTimestamp != 0L && mEndTimestamp > mStartTimestamp + 29 * 24 * 60 * 60 * 1000L + 86399000L) {
                    ToastUtil.show(WwUtil.getString(R.string.calendar_out_of_range_tip), 0)
                    return
                }
                // Only a range that passed both checks is saved. With the start at midnight of day
                // D, an end on day D+29 passes and an end on day D+30 does not.
                mSelectStartTimestamp = mStartTimestamp
                mSelectEndTimestamp = mEndTimestamp
                hideCalendarLayout()
                updateFilterTimeState(mStartTimestamp, mEndTimestamp)
            }
            // Tapping outside the calendar discards the unconfirmed picks by reloading the bounds
            // from mTimeRange.
            R.id.calendar_mask -> {
                hideCalendarLayout()
                restoreTimestampFromTimeRange()
            }
        }
    }

    // Turns the applied seconds back into milliseconds. While there is no mTimeRange, the working
    // bounds keep whatever was last picked.
    fun restoreTimestampFromTimeRange() {
        val timeRange = mTimeRange
        if (timeRange != null) {
            mStartTimestamp = timeRange.startTime * 1000L
            mEndTimestamp = timeRange.endTime * 1000L
        }
    }

    // Applies a confirmed calendar range: stores it as seconds, writes the third tab's title and
    // refreshes. The start uses M/d when it is in the current year and yy/M/d otherwise. The end
    // uses M/d only when both ends are in the current year, so a range starting last year shows
    // the year on both.
    private fun updateFilterTimeState(startTimestamp: Long, endTimestamp: Long) {
        mTimeRange = WwCustomer.TimeRange()
        mTimeRange?.startTime = (startTimestamp / 1000).toInt()
        mTimeRange?.endTime = (endTimestamp / 1000).toInt()

        val isCurrentYear = DateHelper.isInCurrentYear(startTimestamp)
        val mStartTimestampString = DateTimeUtil.timestamp2String(
                if (isCurrentYear) "M/d" else "yy/M/d",
                startTimestamp
        )

        if (endTimestamp != 0L) {
            val isStartTimeCurrentYear = DateHelper.isInCurrentYear(startTimestamp)
            val isEndTimeCurrentYear = DateHelper.isInCurrentYear(endTimestamp)
            val mEndTimestampString = DateTimeUtil.timestamp2String(
                    if (isStartTimeCurrentYear && isEndTimeCurrentYear) "M/d" else "yy/M/d",
                    endTimestamp
            )
            setTitle(mStartTimestampString + "-" + mEndTimestampString, TabIndexes.THIRD)


        } else {
            // With no end picked, the title shows the start followed by a dash.
            setTitle(mStartTimestampString + "-", TabIndexes.THIRD)

        }
        // mSendTimeType becomes CUSTON only here, after the refresh call.
        mHasFilterUserOrParty = true
        onDataRefresh()
        mSendTimeType = SendTimeFilterOptions.CUSTON
    }

    // Writes a date, or the not-selected text for a timestamp of 0, into the start or end button;
    // any box other than START goes to the end button.
    private fun updateCalendarViewTab(startTimestamp: Long, box: Int) {
        if (startTimestamp == 0L) {
            if (box == TimeBoundaryOptions.START) {
                requireView().findViewById<TextView>(R.id.start_time_button).text = WwUtil.getString(R.string.calendar_date_not_selected)
            } else {
                requireView().findViewById<TextView>(R.id.end_time_button).text = WwUtil.getString(R.string.calendar_date_not_selected)
            }
        }else {
            val startDay = DateTimeUtil.getYearMonthDay(startTimestamp)
            if (startDay.size > 2) {
                if (box == TimeBoundaryOptions.START) {
                    requireView().findViewById<TextView>(R.id.start_time_button).text =
                            WwUtil.getString(R.string.calendar_selected_date, startDay[0], startDay[1], startDay[2])
                } else {
                    requireView().findViewById<TextView>(R.id.end_time_button).text =
                            WwUtil.getString(R.string.calendar_selected_date, startDay[0], startDay[1], startDay[2])
                }
            }
        }
    }

    // An end of 0 counts as open-ended and always passes.
    private fun validRangeTimeStamp(startTime: Int, endTime: Int): Boolean {
        if (endTime != 0 && startTime > endTime) {
            ToastUtil.show(WwUtil.getString(R.string.start_time_after_end_time_tip), 0)
            return false
        }
        return true
    }

    // Row values for the send-time dialog and for mSendTimeType.
    interface SendTimeFilterOptions {
        companion object SendTimeOptionSet {
            const val ALL = 1
            const val TODAY = 2
            const val SEVEN_DAYS = 3
            const val THIRTY_DAYS = 4
            const val CUSTON = 5
        }
    }

    // One record row, keyed for diffing by the item's id.
    inner class RecordCell(data: RecordDeduplicationItemData) :
            BaseCell<RecordDeduplicationItemData>(data), DiffIdProvider {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return this.inflateLayout(R.layout.customer_group_deduplication_record_item, parent)
        }

        override val diffId: String get() {
            return data.item.id.toString()
        }

        /**
         * The image and attach views are hidden on every bind, so a subclass's bindRecordCell must
         * show them again if it uses them. The long-press handler returns true, which consumes the
         * event.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val contentTv: TextView = itemView.findViewById(R.id.content_tv)
            val timeTv: TextView = itemView.findViewById(R.id.time_tv)
            val creatorTv: TextView = itemView.findViewById(R.id.creator_tv)
            val senderTv: TextView = itemView.findViewById(R.id.sender_state_tv)
            val senderAiv: PhotoImageView = itemView.findViewById(R.id.image_view)
            val infoLayout: View = itemView.findViewById(R.id.attach_layout)
            senderAiv.visibility = View.GONE
            infoLayout.visibility = View.GONE

            itemView.setOnClickListener {
                onRecordDetailOpen(data.item)
            }
            itemView.setOnLongClickListener {
                onRecordLongPress(data.item)
                true
            }

            bindRecordCell(itemView, data, contentTv, timeTv, creatorTv, senderTv)
        }
    }

    // A long press does something only in debug builds.
    private fun onRecordLongPress(item: WwCrmRoom.RoomDeduplicationItem) {
        if (AppConfig.IS_DEBUG) {
            showRecordDebugDialog(item)
        }
    }

    // A p1 of -1 is DialogInterface.BUTTON_POSITIVE, the copy button; the text then goes to the
    // clipboard and a tip is shown.
    private fun showCopyDialog(name: CharSequence) {
        BaseDialogUtil.showMessageDialog(activity, null, name, WwUtil.getString(R.string.copy), WwUtil.getString(R.string.cancel), DialogInterface.OnClickListener{ dialog, p1 ->
            if (p1==-1){
                WwUtil.copyToClipboard("homeSchoolParty", name.toString())
                ToastUtil.show(WwUtil.getString(R.string.copy_success_tip), 0)
            }
        })
    }

    // Builds an action list with one action. The action collects the item's key, member list
    // sizes, counts and full text into a message and shows it in the copy dialog.
    fun showRecordDebugDialog(item: WwCrmRoom.RoomDeduplicationItem) {
        val builder = CustomDialog.ActionList()
        builder.addAction(WwUtil.getString(R.string.debug_info)) {
            val msg = StringBuilder()
                    .append("任务StrKey:" + item.strKey.toUtf8String())
                    .append("\n")
                    .append("memberlist:" + item.memberlist.list.size)
                    .append("removeList:" + item.memberlist.removeList.size)
                    .append("\n")
                    .append("待移除的成员数:"+item.unStaffCnt)
                    .append("\n")
                    .append("群客户数:"+item.customerCnt)
                    .append("\n")
                    .append("已移除的群客户数:"+item.removeCustomerCnt)
                    .append("\n")
                    .append("RoomDeduplicationItem:")
                    .append("\n")
                    .append(item)
            showCopyDialog(msg)
        }
        if (builder.getCount() > 0) {
            BaseDialogUtil.showSingleChoiceDialog(activity, null, builder)
        }
    }

    // Plain text row that writes its string into time_tv.
    inner class TextCell(data: String) : BaseCell<String>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.customer_group_deduplication_text_item, parent)
        }

        private fun bindText(view: View) {
            view.findViewById<TextView>(R.id.time_tv).text = data
        }

        public override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            bindText(itemView)
        }
    }

    // Values for mCurrentTab and for the box argument of updateCalendarViewTab.
    interface TimeBoundaryOptions {
        companion object TimeBoundaryValues {
            const val START = 1
            const val END = 2
        }
    }

    // Wraps one record so that RecordCell can hold it.
    data class RecordDeduplicationItemData(val item: WwCrmRoom.RoomDeduplicationItem)

    // Tab positions; setupTabs builds an array of exactly three views, one per value.
    interface TabIndexes {
        companion object TabIndexValues {
            const val FIRST = 0
            const val SECEND = 1
            const val THIRD = 2
        }
    }

    companion object {
        const val TAG = "EnterpriseCustomerGroupDeDuplicationRecordListFragment"
    }
}
