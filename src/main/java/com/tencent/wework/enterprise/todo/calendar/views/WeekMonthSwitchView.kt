/*
 * Builds the calendar drawer panel: a tab row for the month, week and trid layouts, an
 * add-calendar entry, three fixed groups of calendar books, and one extra group per bound
 * third-party mail account. Construction inflates the layout and wires the tabs, then observes the
 * account view model's LiveData so mail groups arrive asynchronously. loadCalendarList fetches
 * books from CalendarService and refills the fixed groups, then applies any pending highlight. Tab
 * clicks save the mode to CalendarConfig3, close the drawer, redraw the tabs from the saved config
 * and publish a switch event. highLightCalId is shared state: it is set from outside and cleared
 * once a matching item is highlighted.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity
import com.tencent.wework.enterprise.todo.calendar.CalendarMainFragment
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarAddWindow
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.BindCalendarPresenter
import unnamed.CalendarAccountViewModel
import unnamed.CalendarBookManager
import unnamed.CalendarConfig
import unnamed.CalendarConfig3
import unnamed.Colors
import unnamed.DimenRes
import unnamed.Dimens
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewHighlighter
import unnamed.ViewIds
import unnamed.WrapCalendarDetail
import unnamed.toStr
import unnamed.update

/**
 * 周/月视图切换
 */
class WeekMonthSwitchView : ScrollView {

    private val TAG = "WeekMonthSwitchView"


    /**
     * Id of the calendar item to flash after the next list load. An empty string means nothing is
     * pending; doHighLight resets it to empty after a match, so each id is highlighted at most
     * once.
     */
    var highLightCalId: String = ""

    /**
     * 第三方邮箱的ViewModel
     */
    private
    /**
     * Resolved on first use from the hosting context's ViewModelStore, so panels in the same host
     * share one instance. The cast throws ClassCastException if the context is not a
     * ViewModelStoreOwner, and observeLifecycle(owner) runs once, when the instance is first
     * fetched here.
     */
    val thirdPartyViewModel: CalendarAccountViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)
                .get(CalendarAccountViewModel::class.java).also { it.observeLifecycle(owner) }
    }

    private
    /**
     * The hosting context cast to LifecycleOwner; it scopes every LiveData and presenter
     * observation this view registers.
     */
    val owner: LifecycleOwner by lazy {
        context as LifecycleOwner
    }

    /**
     * Assigned in initViews only when the context is an Activity; the click listener that shows it
     * is wired on the same path, so it is never read uninitialised.
     */
    lateinit var addWindow: CalendarAddWindow

    /**
     * This property and the lazy delegates above are declared before the init block, so they
     * already exist when initViews runs after the super constructor.
     */
    init {
        initViews()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private
    /**
     * Appends a new rounded group, with a 12dp top margin, to the third-party container for one
     * mail account. Account info may be null when the view model has none for that account. The
     * group is then registered with the account's presenter, so later changes to that account's
     * calendars reach it.
     */
    fun addThirdPartyMailGroupView(emailAccount: String, bookList: List<WrapCalendarDetail>) {
        CalendarBookGroupLayout(context).apply {
            // 添加布局
            layoutParams = ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 12.dpToPx()
            }
            setBackgroundColor(Colors.calendar_group_background.getColorRes())
            val corRadius = Dimens.calendar_group_corner_radius.getDimensionPixelSizeRes().toFloat()
            setCorners(corRadius, corRadius, corRadius, corRadius)
            // Inside apply, this is the new group, so the outer view must be named explicitly to
            // find the container.
            this@WeekMonthSwitchView.findViewById<LinearLayout>(ViewIds.thirdPartyGroupContainer).addView(this)
            val bookArrayList = ArrayList(bookList)
            val accountInfo: WwCalendarProtocol.CalendarAccountInfo? = thirdPartyViewModel.getAccountInfo(emailAccount)

            Logger.d(TAG, "showThirdMail,$emailAccount:{${bookArrayList.joinToString { it.detail.toStr() }}}" +
                    "\n info:${accountInfo?.email?.toUtf8String()}")
            setData(emailAccount, bookArrayList, accountInfo, true)

            /**
             * 监听邮箱账号绑定的日历数变化
             */
            thirdPartyViewModel.getAccountConfig(emailAccount).observe(this, owner)
        }
    }

    private
    /**
     * Searches only the created-by-me group. Children that are not CalendarMonthWeekItemView are
     * skipped by the safe cast. Example: with three items and the id on index 1, the id is
     * cleared, index 1 flashes, and the loop stops. With no match the id stays set, so a later
     * load can retry.
     */
    fun doHighLight() {
        if (highLightCalId.isEmpty()) return
        val chileCount = findViewById<CalendarBookGroupLayout>(ViewIds.myCalendar)
                .findViewById<LinearLayout>(ViewIds.calendarGroup).childCount
        for (index in 0 until chileCount) {
            val targetView = findViewById<CalendarBookGroupLayout>(ViewIds.myCalendar)
                    .findViewById<LinearLayout>(ViewIds.calendarGroup)
                    .getChildAt(index) as? CalendarMonthWeekItemView
            if (targetView?.calId == highLightCalId) {
                highLightCalId = ""
                ViewHighlighter.highlight(targetView)
                Logger.d(TAG, "doHighLight $index")
                break
            }
        }
    }

    private
    /**
     * Closes the drawer only when hosted by CalendarActivity; in any other host the call does
     * nothing.
     */
    fun finishCalendarActivity() {
        if (context is CalendarActivity) {
            (context as CalendarActivity).closeDrawer()
        }
    }

    /**
     * Only stores the id; the highlight happens when doHighLight next runs, at the end of a
     * loadCalendarList callback.
     */
    fun updateHighLightCalId(newCalId: String) {
        highLightCalId = newCalId
    }

    private
    fun initViews() {
        // If the context is not an Activity, nothing is inflated or wired, so the view stays
        // empty.
        val activity = context as? Activity
        activity?.also {
            addWindow = CalendarAddWindow(activity)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(WwUtil.getColor(context, DimenRes.calendar_switch_background))

            // Inflates the layout into this ScrollView. This must happen before initItems, because
            // every later findViewById depends on these children.
            View.inflate(context, ResourceIds.week_month_switch_view, this)

            // 初始化各条目
            initItems()
            // 观察第三方邮箱账号
            thirdPartyViewModel.accountsLiveData.observe(owner, Observer(::onThirdPartyEmailLoaded))
        }
    }


    private
    /**
     * Tints the add-item icon, sizes it to 20dp and makes its wrapper wrap its content.
     * Reassigning layoutParams makes the new size take effect. apply returns the item view, so the
     * wrapper is looked up inside it, and the safe call skips it if absent.
     */
    fun initItems() {
        findViewById<CommonItemView>(ViewIds.addCalendarItem).apply {
            itemIcon.apply {
                imageTintList = ColorStateList.valueOf(Colors.calendar_add_item_color.getColorRes())
                layoutParams.also {
                    it.width = 20.dpToPx()
                    it.height = 20.dpToPx()
                }.also { layoutParams = it }
            }
            setTitleColor(Colors.calendar_add_item_color.getColorRes())
        }.findViewById<View>(ViewIds.itemIconLayout)?.apply {
            layoutParams = layoutParams.also {
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Marks the tab that matches the stored mode before any click happens.
        updateTabSelection()

        // Each tab saves its mode first, because updateTabSelection reads it back from
        // CalendarConfig3. It then closes the drawer, refreshes the tabs and notifies listeners.
        findViewById<LinearLayout>(ViewIds.monthViewLayout).setOnClickListener {
            CalendarConfig3.setViewMode(CalendarMainFragment.FragmentMode.modeIndex.month)
            finishCalendarActivity()
            updateTabSelection()
            postSwitchEvent()
        }

        findViewById<LinearLayout>(ViewIds.weekViewLayout).setOnClickListener {
            CalendarConfig3.setViewMode(CalendarMainFragment.FragmentMode.modeIndex.week)
            finishCalendarActivity()
            updateTabSelection()
            postSwitchEvent()
        }

        findViewById<LinearLayout>(ViewIds.tridViewLayout).setOnClickListener {
            CalendarConfig3.setViewMode(CalendarMainFragment.FragmentMode.modeIndex.trid)
            finishCalendarActivity()
            updateTabSelection()
            postSwitchEvent()
        }

        findViewById<CommonItemView>(ViewIds.addCalendarItem).setOnClickListener {
            addWindow.show()
        }
    }

    /**
     * The callback sorts each book into the first group whose check it passes, in the order
     * third-party, created by me, shared, subscribed. A book matching several checks lands only in
     * the earliest. A null array leaves all lists empty, so the three groups are refilled with
     * empty copies.
     */
    fun loadCalendarList(force: Boolean = true) {
        CalendarService.getService().GetCalendarList(object : CalendarService.ICalendarListCallback {
            override fun onGetCalendar(calendarList: Array<out CalendarCgi.CalendarDetail>?) {
                val createByMeList = mutableListOf<WrapCalendarDetail>()
                val sharedToMeList = mutableListOf<WrapCalendarDetail>()
                val subscribedList = mutableListOf<WrapCalendarDetail>()
                val thirdPartyList = mutableListOf<WrapCalendarDetail>()
                calendarList?.forEach { calendarBook ->
                    CalendarBookManager.helper.run {
                        when {
                            isThirdType(calendarBook) -> {
                                thirdPartyList += WrapCalendarDetail(calendarBook,
                                        WrapCalendarDetail.getType3())
                                Logger.d(TAG, "isThirdPartyCalendarBook")
                            }
                            isCreatedByMe(calendarBook) -> {
                                createByMeList += WrapCalendarDetail(calendarBook,
                                        WrapCalendarDetail.getType2())
                                Logger.d(TAG, "isMyCalendarBook")
                            }
                            hasShareForCurrentUser(calendarBook) -> {
                                sharedToMeList += WrapCalendarDetail(calendarBook,
                                        WrapCalendarDetail.getType2())
                                Logger.d(TAG, "isSharedToMeCalendarBook")
                            }
                            hasSubscribedFlag(calendarBook) -> {
                                subscribedList += WrapCalendarDetail(calendarBook,
                                        WrapCalendarDetail.getType2())
                                Logger.d(TAG, "isSubscribedCalendarBook")
                            }
                            else -> Logger.e(TAG, "unknown CalendarBook!")
                        }
                    }
                }
                // Each group receives its own ArrayList copy, so later changes to the local lists
                // do not reach the views.
                findViewById<CalendarBookGroupLayout>(ViewIds.myCalendar)
                        .setData(WwUtil.getString(StringRes.calendar_local_calendar), ArrayList(createByMeList))
                findViewById<CalendarBookGroupLayout>(ViewIds.sharedCalendar)
                        .setData(StringRes.calendar_shared_to_me.getStringRes(), ArrayList(sharedToMeList))
                findViewById<CalendarBookGroupLayout>(ViewIds.subscribedCalendar)
                        .setData(StringRes.calendar_subscribed.getStringRes(), ArrayList(subscribedList))
                // Runs after the groups are refilled, so a pending id is matched against the
                // freshly loaded list.
                doHighLight()
            }
        }, true)
    }

    /***
     * 发出切换事件
     */
    private
    fun postSwitchEvent() {
        // The four trailing arguments are all zero; subscribers to the topic then read the new
        // mode themselves.
        WwUtil.getEventCenter().publish("EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH", 0, 0, 0, 0)
    }


    fun refreshThirdPartyAccounts() {
        // Results are delivered through accountsLiveData, which onThirdPartyEmailLoaded handles.
        thirdPartyViewModel.loadAccounts()
    }

    /**
     * 更新tab的选定
     */
    private
    /**
     * Selects exactly one text and image pair. For example, week mode selects weekViewTxt and
     * weekImg and clears the other four. A mode that matches no branch leaves the previous
     * selection unchanged.
     */
    fun updateTabSelection() {
        when (CalendarConfig3.getCalendarViewMode()) {
            CalendarMainFragment.FragmentMode.modeIndex.month -> {
                findViewById<TextView>(ViewIds.monthViewTxt).isSelected = true
                findViewById<TextView>(ViewIds.weekViewTxt).isSelected = false
                findViewById<TextView>(ViewIds.tridViewTxt).isSelected = false
                findViewById<ImageView>(ViewIds.monthImg).isSelected = true
                findViewById<ImageView>(ViewIds.weekImg).isSelected = false
                findViewById<ImageView>(ViewIds.tridImg).isSelected = false
            }
            CalendarMainFragment.FragmentMode.modeIndex.week -> {
                findViewById<TextView>(ViewIds.monthViewTxt).isSelected = false
                findViewById<TextView>(ViewIds.weekViewTxt).isSelected = true
                findViewById<TextView>(ViewIds.tridViewTxt).isSelected = false
                findViewById<ImageView>(ViewIds.monthImg).isSelected = false
                findViewById<ImageView>(ViewIds.weekImg).isSelected = true
                findViewById<ImageView>(ViewIds.tridImg).isSelected = false
            }
            CalendarMainFragment.FragmentMode.modeIndex.trid -> {
                findViewById<TextView>(ViewIds.monthViewTxt).isSelected = false
                findViewById<TextView>(ViewIds.weekViewTxt).isSelected = false
                findViewById<TextView>(ViewIds.tridViewTxt).isSelected = true
                findViewById<ImageView>(ViewIds.monthImg).isSelected = false
                findViewById<ImageView>(ViewIds.weekImg).isSelected = false
                findViewById<ImageView>(ViewIds.tridImg).isSelected = true
            }
        }
    }

    /**
     * 第三方邮箱账号加载回调
     */
    private
    /**
     * For each account, a presenter that already has items just receives the new email data.
     * Otherwise a new group view is added with an empty book list and attaches itself to that
     * presenter.
     */
    fun onThirdPartyEmailLoaded(emailList: List<CalendarCgi.BindThirdCalendarEmail>) {
        emailList.forEach { emailItem ->
            val presenter: BindCalendarPresenter = thirdPartyViewModel.getAccountConfig(emailItem.emailAccount.toUtf8String())
            if (presenter.hasItems()) {
                presenter.update {
                    updateEmailData(emailItem)
                }
            } else {
                addThirdPartyMailGroupView(emailItem.emailAccount.toUtf8String(), listOf())
            }
        }
    }
}
