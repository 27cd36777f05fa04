/*
 * Hosts a calendar screen whose bottom switch tab swaps calendar, to-do and book-meeting fragments
 * inside one container, next to a right-side drawer and a sync-hint layout. onCreate reads config
 * flags and the intent parameter, then initTabs reuses fragments already held by the fragment
 * manager, builds the tab views and selects a default tab. Tab changes arrive in onTabChanged,
 * which calls showFragment to create the chosen fragment lazily and show it while hiding the
 * others. Fragments live in mFragments, indexed by tab index and tagged with that index as a
 * string. Event-center and red-point registrations made in onCreate are undone in onDestroy.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CalendarBottomTabView
import com.tencent.wework.common.views.MainBottomTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.bookmeeting.controller.BookMeetingRoomListFragmentV1
import com.tencent.wework.enterprise.todo.calendar.utils.SystemCalendarSearchHelper
import com.tencent.wework.enterprise.todo.calendar.views.SyncCalendarLayout
import com.tencent.wework.enterprise.todo.controller.TodoListFragment
import com.tencent.wework.enterprise.todo.tips.RedPointManager
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.IToDoService
import unnamed.ActivityStackManager2
import unnamed.AnimRes2
import unnamed.BackClickListener
import unnamed.CalendarConfig3
import unnamed.CalendarTabStateListener
import unnamed.CalendarTimeUtil
import unnamed.ConfigManager2
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.R
import unnamed.RedPointCallback
import unnamed.StatusBarUtil
import unnamed.TPFEventListener
import unnamed.TabItem
import unnamed.TabReselectListener

/**
 * CalendarActivity - 日历主页面
 */
class CalendarActivity : SuperActivity(), SwitchTab.TabChangeListener, BackClickListener, TPFEventListener, CalendarTabStateListener {

    companion object {
        const val REQUEST_ACCOUNT_MANAGER: Int = 101
        const val EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH: String = "EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH"

        /**
         * A static copy of the intent's fromType that getFromType can read without an activity
         * reference. parseIntentParam sets it, and finish and onDestroy reset it to -1, so any
         * instance that closes clears the value for every other open instance.
         */
        private var sFromType: Int = -1

        fun getFromType(): Int = sFromType

        fun createIntent(context: Context, param: TodoListFragment_ToDoListParam?): Intent {
            val intent = Intent()
            intent.setClass(context, CalendarActivity::class.java)
            param?.let { intent.putExtra("todo_list_key", it) }
            return intent
        }
    }

    /**
     * These values serve three roles: slots in mFragments, fragment tags ("0", "1", "2"), and the
     * indices given to the tab views and received in onTabChanged.
     */
    interface TabIndex {
        companion object VALUES {
            val CALENDAR: Int = 0
            val TODO: Int = 1
            val BOOK_MEETING: Int = 2
        }

        /** The right side of the page's switch tab: the to-do tab. */
        object RIGHT {
            @JvmStatic
            fun getIndex(): Int = VALUES.TODO
        }
    }

    /**
     * Must match the size of mFragments and the TabIndex values 0 to 2, because showFragment and
     * restoreFragments loop over this count.
     */
    private val FRAGMENT_COUNT: Int = 3
    private val TAG: String = "CalendarActivity"

    private var mStatBarBgColor: Int = 0
    private var mParam: TodoListFragment_ToDoListParam? = null
    private var mFromType: Int = -1
    private var mSwipeBackFinish: Boolean = false
    /**
     * The calendar tab's state saved when the user leaves the calendar tab and restored on return.
     * It starts at 0f.
     */
    private var currentCalendarTabState: Float = 0f

    private var mCalendarTab: CalendarBottomTabView? = null
    private var todoTab: MainBottomTabView? = null
    private var bookMeetingTab: MainBottomTabView? = null

    /**
     * Starts as true, but onCreate sets it to false before initTabs runs. As a result the
     * book-meeting tab is not built, and a forced index of 2 is redirected to the calendar.
     */
    private var bookMeetingIsOpen: Boolean = true
    private var todoIsOpen: Boolean = true

    /**
     * Slots are filled lazily by showFragment, or by restoreFragments from fragments the fragment
     * manager still holds. Unused slots stay null.
     */
    private val mFragments = arrayOfNulls<Fragment>(3)

    /** The fragment of the selected tab, as EnterpriseApiImpl reads it (getmCurrentFragment). */
    var mCurrentFragment: Fragment? = null
        private set

    override fun getmCurrentFragment(): Fragment? = mCurrentFragment

    /**
     * When the drawer closes, asks each AbsCalendarFragment in mFragments to sync its calendar.
     * The type check also skips null slots.
     */
    private val drawListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            val fragments = this@CalendarActivity.getFragments2()
            for (fragment in fragments) {
                if (fragment is AbsCalendarFragment) {
                    fragment.syncCalendarIfNeeded()
                }
            }
        }
    }

    private val topics = arrayOf(EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH)

    /**
     * Read by finish to choose the exit animation.
     */
    override fun onSwipeBackFinish() {
        mSwipeBackFinish = true
    }

    override fun setStatusBarTransparent() {
        adjustSystemStatusBar(null, 0)
        StatusBarUtil.setColor(this, mStatBarBgColor)
    }

    override fun restoreStatusBar() {
        adjustSystemStatusBar(null, mStatBarBgColor)
        StatusBarUtil.clearColor(this)
    }

    fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.RIGHT)
    }

    /**
     * Every branch sets the switch tab to GONE, so it is always hidden after this call. The index
     * comes from mParam.forceIndex when a param exists, otherwise from CalendarConfig3. Example:
     * forceIndex 2 with book meeting closed returns 0, while any other forceIndex is returned
     * unchanged.
     */
    fun getDefaultTabIndex(): Int {
        findViewById<SwitchTab>(R.id.switch_tab).visibility = View.GONE

        val isPersonal = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()
        if (!isPersonal) {
            if (EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry()) {
                findViewById<SwitchTab>(R.id.switch_tab).visibility = View.GONE
            }
        } else {
            findViewById<SwitchTab>(R.id.switch_tab).visibility = View.GONE
        }

        mParam?.let {
            if (!bookMeetingIsOpen && it.forceIndex == TabIndex.VALUES.BOOK_MEETING) {
                return TabIndex.VALUES.CALENDAR
            }
            return it.forceIndex
        }

        return CalendarConfig3.getStartTimeKey()
    }

    fun getFragments2(): Array<Fragment?> = mFragments

    /**
     * Reaches the to-do service through the current profile's service manager.
     */
    fun getToDoService(): IToDoService {
        return Application.getInstance().GetProfileManager().GetCurrentProfile()
            .getServiceManager().GetToDoService()
    }

    /**
     * A fromType of 3 also reports an app interaction with code 103. Any exception is logged
     * rather than rethrown, so mFromType and sFromType can stay at -1.
     */
    fun parseIntentParam() {
        mParam = intent?.getParcelableExtra<TodoListFragment_ToDoListParam>("todo_list_key")
        if (mParam != null) {
            try {
                mFromType = mParam!!.fromType
                sFromType = mParam!!.fromType

                if (mFromType == 3) {
                    ActivityStackManager2.get().handleAppInteraction(
                        this,
                        103,
                        null
                    )
                }
            } catch (e: Throwable) {
                Logger3.error(TAG, e)
            }
        }
    }

    /**
     * restoreFragments must run first so that fragments recreated by the system are reused instead
     * of added again under the same tag. Tab views are appended in the order calendar, to-do, book
     * meeting, and a closed tab is left out, so list position and tab index can differ.
     */
    fun initTabs() {
        restoreFragments()

        val sb = findViewById<SwitchTab>(R.id.switch_tab)
        sb.addListener(this)

        val viewList = ArrayList<TabItem?>()

        mCalendarTab = CalendarBottomTabView(this)
        mCalendarTab?.setTabIndex(TabIndex.VALUES.CALENDAR)
        mCalendarTab?.setImage(R.drawable.calendar_tab_icon)
        mCalendarTab?.setTitle(WwUtil.getString(R.string.calendar_tab_title))

        // The calendar tab shows today's day text in a label 20dp wide, converted to pixels.
        val dayInfo = CalendarTimeUtil.getDayInfo(CalendarTimeUtil.getTodayDayIndex())
        mCalendarTab?.setTabTxt(true, dayInfo.getDayText())
        mCalendarTab?.setTabTextWidth(WwUtil.dip2px(20.0f))

        viewList.add(mCalendarTab)

        if (todoIsOpen) {
            todoTab = MainBottomTabView(this)
            todoTab?.setTabIndex(TabIndex.VALUES.TODO)
            todoTab?.setImage(R.drawable.todo_tab_icon)
            viewList.add(todoTab)
            updateTodoTabTitle()
        }

        if (bookMeetingIsOpen) {
            bookMeetingTab = MainBottomTabView(this)
            bookMeetingTab?.setTitle(WwUtil.getString(R.string.book_meeting_tab_title))
            bookMeetingTab?.setTabIndex(TabIndex.VALUES.BOOK_MEETING)
            bookMeetingTab?.setImage(R.drawable.book_meeting_tab_icon)
            viewList.add(bookMeetingTab)
        }

        findViewById<SwitchTab>(R.id.switch_tab).setTabView(viewList.toTypedArray())
        // Selection happens only after setTabView, so the default index refers to views already
        // set.
        findViewById<SwitchTab>(R.id.switch_tab).setSelectedTab(getDefaultTabIndex())
    }

    fun isFromTypeOne(): Boolean {
        return mParam != null && mParam!!.fromType == 1
    }

    fun refreshSyncCalendarLayout() {
        findViewById<SyncCalendarLayout>(R.id.sync_calendar_layout).refreshSyncHint()
    }

    /**
     * Looks up fragments by the tags "0" to "2" that showFragment gives them, and fills only the
     * slots it finds.
     */
    fun restoreFragments() {
        val fragmentManager = getSupportFragmentManager()
        for (i in 0 until FRAGMENT_COUNT) {
            val fragment = fragmentManager.findFragmentByTag("$i")
            if (fragment != null) {
                Logger3.error(TAG, "resumeFragment ", i)
                mFragments[i] = fragment
            }
        }
    }

    fun showFragment(index: Int) {
        if (index < 0 || index >= FRAGMENT_COUNT) {
            Logger3.error(TAG, "showFragment", index)
            return
        }

        val transaction = getSupportFragmentManager().beginTransaction()

        for (i in 0 until FRAGMENT_COUNT) {
            var fragment = mFragments[i]

            if (fragment == null && i == index) {
                if (index == TabIndex.VALUES.CALENDAR) {
                    fragment = CalendarMainFragment.newInstance(mParam)
                } else if (index == TabIndex.VALUES.TODO) {
                    fragment = TodoListFragment()
                } else if (index == TabIndex.VALUES.BOOK_MEETING) {
                    fragment = BookMeetingRoomListFragmentV1()
                }

                mFragments[i] = fragment

                transaction.add(R.id.fragment_container, fragment!!, "$index")
            } else if (i == TabIndex.VALUES.CALENDAR || i == TabIndex.VALUES.TODO) {
                var superFragment: SuperFragment? = null
                if (fragment != null) {
                    // Slots 0 and 1 must hold SuperFragment instances, or this cast throws.
                    superFragment = fragment as SuperFragment
                }
                superFragment?.updateData()
            }

            if (fragment != null) {
                if (index == i) {
                    mCurrentFragment = fragment
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
            }
        }

        // Allows the commit after the state has been saved, at the cost of possibly losing this
        // change on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * A swipe-back exit uses the stay/stay animation. Otherwise only fromType 1 gets slide_out,
     * which pairs with the slide_in that onCreate applies.
     */
    override fun finish() {
        super.finish()
        sFromType = -1

        if (!mSwipeBackFinish) {
            if (!isFromTypeOne()) {
                return
            }
            overridePendingTransition(AnimRes2.stay, AnimRes2.slide_out)
        } else {
            overridePendingTransition(AnimRes2.stay, AnimRes2.stay)
        }
    }

    override fun onCalendarTabStateChanged(tabState: Float) {
        mCalendarTab?.setState(tabState)
    }

    /**
     * A count of 0 or less shows the plain title. Otherwise the count is formatted into the title,
     * for example 5 gives the count variant with 5.
     */
    fun updateTodoTabTitle() {
        if (!todoIsOpen) return

        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val count = profile.getServiceManager().GetToDoService().GetToDoCount()

        if (count <= 0) {
            todoTab?.setTitle(WwUtil.getString(R.string.todo_tab_title))
        } else {
            todoTab?.setTitle(WwUtil.formatString(R.string.todo_tab_title_with_count, count))
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set before super.initLayout, so the views exist for the findViewById
        // calls in onCreate.
        setContentView(R.layout.activity_calendar)
        return super.initLayout(inflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger3.info(TAG, "onActivityResult: $requestCode-$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the account-manager request may change the sync state, so the hint is
        // refreshed.
        if (requestCode == REQUEST_ACCOUNT_MANAGER) {
            refreshSyncCalendarLayout()
        }
    }

    /**
     * The feature flags and mParam must be set before initTabs, which reads them. The drawer is
     * locked closed, so it can be opened only from code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshSyncCalendarLayout()

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        WwUtil.getEventCenter().register(this, *topics)

        bookMeetingIsOpen = false
        todoIsOpen = ConfigManager2.get().getToDoEntranceShow()

        parseIntentParam()

        if (isFromTypeOne()) {
            overridePendingTransition(AnimRes2.slide_in, AnimRes2.stay)
        }

        initTabs()
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(drawListener)
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Marks the calendar-entrance red point as consumed. The mail floating bar callback then
        // drives the sync layout's visibility and hint.
        RedPointManager.consume(RedPointType.CALENDAR_ENTRANCE)
        RedPointManager.register(RedPointType.MAIL_FLOATING_BAR, false, object : RedPointCallback {
            // the first argument is applied directly as the layout's visibility
            override fun onTipsChanged(type: Int, consumeId: Any) {
                val layout = this@CalendarActivity.findViewById<SyncCalendarLayout>(R.id.sync_calendar_layout)
                if (layout != null) {
                    layout.visibility = type
                }
                this@CalendarActivity.refreshSyncCalendarLayout()
            }
        })
    }

    /**
     * Reverses each registration made in onCreate and resets the static fromType.
     */
    override fun onDestroy() {
        super.onDestroy()
        sFromType = -1
        findViewById<DrawerLayout>(R.id.drawer_layout).removeDrawerListener(drawListener)
        WwUtil.getEventCenter().unregister(this, *topics)
        RedPointManager.unregister(RedPointType.MAIL_FLOATING_BAR)
        SystemCalendarSearchHelper.invalidate()
    }

    override fun onResume() {
        super.onResume()
        refreshRedPoint()
    }

    /**
     * A week/month switch event is relayed as a switch-tab event, carrying the code from
     * AbsCalendarFragment.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super<SuperActivity>.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (TextUtils.equals(topic, EVENT_TOPIC_CALENDAR_WEEK_MONTH_SWITCH)) {
            WwUtil.getEventCenter().post(
                "EVENT_TOPIC_CALENDAR_SWITCH_TAB",
                AbsCalendarFragment.getSwitchTabCode(),
                0, 0, 0
            )
        }
    }

    /**
     * Saves the new tab, then handles the calendar tab's state. Example: leaving the calendar at
     * state 0.6 saves 0.6, disables the state and sets it to 0, and returning restores 0.6.
     * Entering the to-do tab clears all to-do notices.
     */
    override fun onTabChanged(prevIndex: Int, newIndex: Int) {
        Logger3.info(TAG, prevIndex, newIndex)
        CalendarConfig3.setActivityBottomTab(newIndex)

        if (newIndex == TabIndex.VALUES.CALENDAR) {
            mCalendarTab?.setStateEnabled(true)
            mCalendarTab?.setState(currentCalendarTabState)
        } else {
            if (prevIndex == TabIndex.VALUES.CALENDAR) {
                currentCalendarTabState = mCalendarTab?.getState() ?: 0f
                mCalendarTab?.setStateEnabled(false)
                mCalendarTab?.setState(0f)
            }

            if (newIndex == TabIndex.VALUES.TODO) {
                getToDoService().clearAllNotice()
                refreshRedPoint()
            }
        }

        showFragment(newIndex)
    }

    /**
     * Only reselecting the calendar tab does anything. It is forwarded to every fragment that
     * implements TabReselectListener.
     */
    override fun onTabRepeatedTaped(index: Int) {
        if (index != TabIndex.VALUES.CALENDAR) return

        for (fragment in getFragments2()) {
            if (fragment is TabReselectListener) {
                fragment.onTabReselected()
            }
        }
    }

    override fun onTabDoubleTaped(index: Int) {}

    override fun refreshRedPoint() {}
}
