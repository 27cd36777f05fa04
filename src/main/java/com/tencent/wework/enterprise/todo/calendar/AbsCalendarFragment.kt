/*
 * Base fragment for calendar screens. It styles the top bar, listens to the calendar and
 * mail-protocol services and to four event-center topics, starts calendar, holiday and room syncs,
 * and loads cached day maps, handing results to subclass hooks. The subclass must assign
 * top_bar_view before initFragment, because applyTopBarStyle writes to it at once. The needSync
 * flag ties the parts together: events set it, onPause clears it, and the sync callbacks in
 * onViewCreated, onResume and syncCalendarIfNeeded reload data and clear it. Registrations made in
 * initData, applyTopBarStyle and onViewCreated are undone in onDestroyView.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.calendar.setting.CalendarBridgeSettingActivity
import com.tencent.wework.enterprise.todo.calendar.setting.CalendarSearchActivity
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.enterprise.todo.tips.RedPointManager
import com.tencent.wework.enterprise.todo.tips.entity.RedPointType
import com.tencent.wework.enterprise.todo.util.CalendarStatisticHelper
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.observer.ICalendarProtocolServiceObserver
import com.tencent.wework.foundation.observer.ICalendarServiceObserver
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarProtocolService
import com.tencent.weworklocal.foundation.logic.CalendarService
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.AnimRes
import unnamed.AppServiceProvider
import unnamed.AttrRes
import unnamed.CalendarDataManager
import unnamed.ResultCallback4
import unnamed.CalendarTimeUtil
import unnamed.ChatManager
import unnamed.DayMapLoader
import unnamed.DimenRes
import unnamed.FeatureFlags
import unnamed.LayoutConstants
import unnamed.Logger
import unnamed.MeetingManager
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.RedPointCallback
import unnamed.ResColors
import unnamed.StringResources
import unnamed.SystemCalendarManager
import unnamed.TabIconRes
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ViewUtil
import unnamed.WrapCalOccurrence
import java.util.ArrayList
import java.util.HashMap

abstract class AbsCalendarFragment : SuperFragment(), TopBarView.OnButtonClickListener,
    TPFEventListener {
    /**
     * Source type read from the intent param, 0 if absent. Value 1 picks the back icon over the
     * close icon, 7 adds extra statistic reports, and 9 shifts event times back one day in
     * onTPFEvent.
     */
    private var calendarFromType = 0
    private var todoId = ""
    /**
     * Runs on the main thread. onDestroyView cancels only its children, so the scope stays usable
     * if the view is created again.
     */
    private val scope = MainScope() + CoroutineName("AbsCalendarFragment")
    /**
     * Created on first use in postRefreshTopBar and bound to the main looper.
     */
    private var handler: Handler? = null
    /**
     * Replaced by a new menu on every showMoreMenu call.
     */
    private lateinit var mDropdownMenu : DropdownMenu

    /**
     * Must be set before initFragment, refreshTopBarButton or onResume run, or the lateinit access
     * throws.
     */
    lateinit var top_bar_view: TopBarView

    /**
     * Changed only by readTimeFromArguments and otherwise stays 0.
     */
    var dayIndex = 0
        private set
    /**
     * The same array is registered in onViewCreated and unregistered in onDestroyView. onTPFEvent
     * handles the first two together and the mail topic on its own.
     */
    private val eventTopics = arrayOf(
        "EVENT_TOPIC_CALENDAR_SETTING_MODIFIED",
        "event_topic_calendar_event",
        "EVENT_TOPIC_CALENDAR_SWITCH_TAB",
        "EVENT_TOPIC_CALENDAR_MAIL_CHANGED"
    )
    /**
     * Day index whose year-month postRefreshTopBar writes to the nav button. Callers must set it
     * before posting, since -1 is only the starting value.
     */
    var pendingIndex = -1
    /**
     * Set by onTPFEvent for every setting or calendar-event message except the refresh code.
     * Cleared on pause and after a sync triggered by it completes.
     */
    var needSync = false

    /**
     * Added in initData and removed in onDestroyView. A calendar change makes the subclass refresh
     * and the hosting CalendarActivity redraw its sync layout.
     */
    private val calendarObserver = object :
        ICalendarServiceObserver {
        override fun OnAppointmentChange(appointmentBytes: ByteArray?) {}
        override fun OnCalendarChange() {
            Logger.info("AbsCalendarFragment","iCalendarServiceObserver")
            onCalendarDataChanged()
            notifyCalendarActivity()
        }

        override fun OnThirdPartyAccountChanged() {

        }
    }

    /**
     * Mail event changes refresh like calendar changes do. A tips-type refresh only redraws the
     * activity's sync layout.
     */
    private val protocolObserver = object :
        ICalendarProtocolServiceObserver {
        override fun OnCalendarEventChange() {
            Logger.info("AbsCalendarFragment","mail OnCalendarEventChange")
            onCalendarDataChanged()
            notifyCalendarActivity()
        }

        override fun OnProfileChange() {

        }

        override fun OnRefreshImportMailAccountTipsType() {
            Logger.info("AbsCalendarFragment","mail OnRefreshImportMailAccountTipsType")
            notifyCalendarActivity()
        }
    }

    companion object {
        /**
         * Compared with msgCode in onTPFEvent: 0x100 is 256.
         */
        val msgCodeRefresh = 0x100
        val msgCodeNotify = 0x200

        /**
         * Argument key read by readTimeFromArguments. It differs from the intent key that
         * readIntentTodoParam uses.
         */
        val EXTRA_KEY = "extra_key_intent_data"

        /** The key of the to-do list param, in the page's intent and in the calendar fragments' arguments. */
        @JvmStatic
        fun getParamKey(): String = "todo_list_key"

        /** The code of the switch-tab event that the calendar page re-posts after a week/month switch. */
        @JvmStatic
        fun getSwitchTabCode(): Int = msgCodeNotify
    }

    /**
     * The intent param is read first so that applyTopBarStyle sees calendarFromType when choosing
     * between the back and close icons. Observers and the protocol sync start last.
     */
    fun initFragment() {
        readIntentTodoParam()
        applyTopBarStyle()
        initData()
    }

    /**
     * activity!! throws if the fragment is detached. Both observers stay registered until
     * onDestroyView.
     */
    private fun initData() {
        ChatManager.get().recordDrawerActivityReportId(
            10003L,
            activity!!.taskId
        )
        CalendarService.getService().addObserver(calendarObserver)
        CalendarProtocolService.getService().addObserver(protocolObserver)
        CalendarProtocolService.getService().SyncCalendars()
    }

    protected fun readIntentTodoParam() {
        val intent = activity!!.intent
        val param =
            intent.getParcelableExtra<TodoListFragment_ToDoListParam>("todo_list_key")
        if (param != null) {
            try {
                calendarFromType = param.fromType
                todoId = param.todoId
                CalendarDataManager.addTodoId(todoId)
                CalendarDataManager.setDrawerFrom(calendarFromType)
            } catch (e: Throwable) {
                Logger.error("AbsCalendarFragment", e)
            }
        }
    }

    /**
     * Resets the nav button to today's year-month. Called on a top-bar double-click and skipped
     * while the fragment is not visible.
     */
    open fun refreshTopBarButton() {
        if (isVisible) {
            top_bar_view.setButton(
                navButtonId,
                0,
                CalendarTimeUtil.formatYearMonth(CalendarTimeUtil.getTodayDayIndex())
            )
        }
    }

    protected val navButtonId: Int
        /**
         * Every nav-title setButton call uses this id, so both styles and both refresh paths agree
         * on the button.
         */
        protected get() = if (activity is CalendarActivity) {
            2
        } else 80

    /**
     * Full styling applies only when the corp is neither personal-mode nor internet-industry;
     * otherwise the simple style is used. Only the full style sets button backgrounds and a back
     * or close icon. The simple style passes -1 as button 1's icon and null as the last status-bar
     * argument.
     */
    private fun applyTopBarStyle() {
        if (!IEnterpriseMgr.get()
                .isCurrentPersonalModeCorp() && !IEnterpriseMgr.get()
                .isCurrentCorpInternetIndustry()
        ) {
            top_bar_view.setTitleColor(WwUtil.getColor(ResColors.topBarTitle))
            val backColor = AttrRes.topBarBackground
            top_bar_view.setBackgroundColor(WwUtil.getAttrColor(context, backColor))
            top_bar_view.setButton(
                navButtonId,
                0,
                CalendarTimeUtil.formatYearMonth(CalendarTimeUtil.getTodayDayIndex())
            )
            top_bar_view.setButton(8, TabIconRes.topBarAdd, 0)
            top_bar_view.setButton(16, TabIconRes.topBarSetting, 0)
            top_bar_view.setButton(64, TabIconRes.topBarSearch, 0)
            top_bar_view.setLeftButtonBackground(TabIconRes.topBarButtonBackground)
            top_bar_view.setRightButtonBackground(TabIconRes.topBarButtonBackground)
            if (isFromSourceTypeOne()) {
                top_bar_view.setButton(1, TabIconRes.topBarBack, 0)
            } else {
                top_bar_view.setButton(1, TabIconRes.topBarClose, 0)
            }
            adjustSystemStatusBar(null, WwUtil.getAttrColor(context, backColor), !WwUtil.isDarkMode())
        } else {
            top_bar_view.setTitleColor(WwUtil.getColor(ResColors.simpleTopBarTitle))
            top_bar_view.setBackgroundColor(WwUtil.getColor(ResColors.simpleTopBarBackground))
            top_bar_view.setButton(
                navButtonId,
                0,
                CalendarTimeUtil.formatYearMonth(CalendarTimeUtil.getTodayDayIndex())
            )
            top_bar_view.setButton(8, TabIconRes.simpleTopBarAdd, 0)
            top_bar_view.setButton(16, TabIconRes.topBarSetting, 0)
            top_bar_view.setButton(64, TabIconRes.simpleTopBarSearch, 0)
            top_bar_view.setButton(1, -1, 0)
            adjustSystemStatusBar(
                null,
                WwUtil.getColor(ResColors.simpleTopBarBackground),

                null
            )
        }

        // The double-click listener resets the nav title to today, undoing a month shown by
        // postRefreshTopBar.
        top_bar_view.setOnButtonClickedListener(this)
        top_bar_view.setOnDoubleClickedListener(object : TopBarView.OnTopBarDoubleClickListener {
            override fun onTopBarDoubleClicked() {
                refreshTopBarButton()
            }
        })

        // Registered each time the style is applied and unregistered in onDestroyView. A click on
        // the settings button consumes it.
        RedPointManager.register(
            RedPointType.CALENDAR_SETTINGS,
            false,
            object : RedPointCallback {
                // The red point shows while the tip is visible (0, View.VISIBLE).
                override fun onTipsChanged(visibility: Int, value: Any) {
                    top_bar_view.showButtonRedPoint(
                        16,
                        visibility == 0
                    )
                }
            }
        )
    }

    /**
     * Loads the system day map and then the app day map for the same subclass key. Both go to
     * onOccurrencesLoaded in swapped order: the app map first, the system map as the cache
     * argument. Cancelled with the scope's children when the view is destroyed.
     */
    private fun loadCacheAsync() {
        Logger.info("AbsCalendarFragment","loadForCache")
        scope.launch{
            val occurrencesCache: HashMap<Int, ArrayList<WrapCalOccurrence>> =
                DayMapLoader.loadSystemDayMap(getCalendarKey())
            val occurrences: HashMap<Int, ArrayList<WrapCalOccurrence>> =
                DayMapLoader.loadDayMap(getCalendarKey())
            Logger.info("AbsCalendarFragment","loadForCache loadOccurrencesMap")
            onOccurrencesLoaded(occurrences,occurrencesCache)
        }

    }



    /**
     * The subclass refresh runs before the statistic helper, which launches its work in this
     * fragment's scope.
     */
    fun onCalendarDataChanged() {
        refreshData()
        CalendarStatisticHelper.onCalendarEventChanged(scope)
    }

    fun isFromSourceTypeOne(): Boolean {
        return calendarFromType == 1
    }

    /**
     * Posts to the main looper, so it can be called from any thread. Runs the onBeforeRefresh hook
     * before showing the month of pendingIndex. Any exception, such as an uninitialized top bar,
     * is dropped.
     */
    fun postRefreshTopBar() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        handler?.post( object : Runnable {
            override fun run() {
                try {
                    onBeforeRefresh()
                    top_bar_view.setButton(
                        navButtonId,
                        0,
                        CalendarTimeUtil.formatYearMonth(pendingIndex)
                    )
                } catch (th: Throwable) {
                }
            }
        })
    }

    /**
     * Undoes the registrations of initData, applyTopBarStyle and onViewCreated. The service
     * observers are removed even if initFragment never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scope.coroutineContext.cancelChildren()
        WwUtil.getEventCenter().unregister(this, *eventTopics)
        CalendarService.getService().removeObserver(calendarObserver)
        CalendarProtocolService.getService().removeObserver(protocolObserver)
        RedPointManager.unregister(
            RedPointType.CALENDAR_SETTINGS
        )
    }


    override fun onPause() {
        super.onPause()
        // Flags set before pausing are dropped. Only events that arrive while paused trigger a
        // sync on the next resume.
        needSync = false

    }

    override fun onResume() {
        super.onResume()
        // The calendar list is synced on every resume. The full sync and reload happen only when
        // needSync is set.
        CalendarService.getService().SyncCalendarList(NoOpCalendarListCallback)

        if (needSync) {
            CalendarService.getService().syncCalendar(object : ISuccessCallback {
                override fun onResult(errorCode: Int) {
                    loadCalendarData()
                    if (FeatureFlags.isSearchPreloadEnabled()) {
                        CalendarService.getService()
                            .PreloadOrUpdateOccurrenceCachesForSearch(false)
                    }
                    // Cleared in the callback, not before the call. A second resume before the
                    // result arrives starts another sync.
                    needSync = false
                }
            })
        }

        ChatManager.get().checkAndInjectCloseButtonWithTopBar_ToolPanel(
            activity,
            top_bar_view
        )
        // Runs on every resume, after the close-button injection.
        CalendarTimeUtil.refreshCachedFlag()
    }

    /**
     * For the setting and calendar-event topics, code 0x100 only posts a top-bar refresh and
     * returns. Codes 102 and 108, and any other code, fall through and set needSync. Code 102 also
     * moves to the day of the given time, and 108 also reloads system calendar events. The mail
     * topic reloads data directly and leaves needSync alone.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, param1: Int, param2: Int, data: Any?) {
        super<SuperFragment>.onTPFEvent(topic, msgCode, param1, param2, data)
        if (TextUtils.equals(topic, "EVENT_TOPIC_CALENDAR_SETTING_MODIFIED") ||
            TextUtils.equals(topic, "event_topic_calendar_event")
        ) {
            if (msgCodeRefresh == msgCode) {
                postRefreshTopBar()
                return
            } else if (102 == msgCode) {
                // data carries a time in seconds
                if (data is Long) {
                    // The day-index conversion and the subclass hook run inside the posted
                    // runnable, not in the event callback.
                    ThreadUtil.post(object : Runnable {
                        override fun run() {
                            if (calendarFromType == 9) {
                                // For source type 9 the event time is shifted back by
                                // CalendarTimeUtil.dayMillis before it becomes a day index.
                                // Every other source converts it directly. The data is in seconds,
                                // so 86400 becomes 86,400,000 ms before the shift.
                                val timeInterval = (data as Long) * 1000 - CalendarTimeUtil.dayMillis
                                val dayIndex = CalendarTimeUtil.getDayIndexOfMillis(
                                    timeInterval
                                ).toInt()
                                onTimeChanged(dayIndex)
                                return
                            }

                            // Seconds to milliseconds, so data 90 becomes 90,000 ms before the day
                            // index is taken.
                            val index = CalendarTimeUtil.getDayIndexOfMillis((data as Long) * 1000).toInt()
                            onTimeChanged(index)
                            return
                        }
                    })
                }
            }else if (108 == msgCode) {
                Logger.info("AbsCalendarFragment","onTPFEvent EVENT_SYSTEM_CALENDAR_CHANGE")
                SystemCalendarManager.loadEvents(LayoutConstants.four,object :
                        ResultCallback4 {
                    override fun onCellsLoaded(
                        firstRowDayIndex: Int,
                        lastRowDayIndex: Int,
                        dayMap: HashMap<Int, java.util.ArrayList<WrapCalOccurrence>>
                    ) {

                    }
                })
            }
            // Reached for every code except 0x100, because only that branch returns early.
            needSync = true
        }
        if (TextUtils.equals("EVENT_TOPIC_CALENDAR_MAIL_CHANGED", topic)) {
            loadCalendarData()
        }
    }

    /**
     * Button 1 finishes, 8 opens the create menu, 16 opens settings, and 64 opens search with its
     * own transition. Other ids are ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        if (buttonId == 1) {
            finish()
        } else if (buttonId == 8) {
            showMoreMenu(view)
        } else if (buttonId == 16) {
            activity?.let {
                WwUtil.startActivity(
                    context,
                    CalendarBridgeSettingActivity.createIntent(
                        it
                    )
                )
            }
            // Consumed even when no activity is attached and no settings page was opened.
            RedPointManager.consume(
                RedPointType.CALENDAR_SETTINGS
            )
        } else if (buttonId == 64) {
            activity?.let {
                WwUtil.startActivity(
                    context,
                    CalendarSearchActivity.createIntent(it)
                )
                it.overridePendingTransition(AnimRes.searchEnter, AnimRes.searchExit)
            }
        }
    }

    /**
     * Does nothing unless the host is a CalendarActivity.
     */
    protected fun notifyCalendarActivity() {
        val ft = activity
        if (ft is CalendarActivity) {
             ft.refreshSyncCalendarLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("AbsCalendarFragment","onViewCreated")
        // Data is reloaded from this callback only if an event set needSync by the time the sync
        // returns. The first data comes from loadCacheAsync.
        CalendarService.getService().syncCalendar(object : ISuccessCallback {
            override fun onResult(errorCode: Int) {
                if (needSync) {
                    loadCalendarData()
                    needSync = false
                }
            }
        })

        WwUtil.getEventCenter().register(this, *eventTopics)
        CalendarService.getService().SyncCalendarList(NoOpCalendarSyncCallback)
        loadCacheAsync()

        // Outside CalendarActivity the top bar is pushed down by the status bar height.
        if (getActivity() !is CalendarActivity) {
            ViewUtil.setMargins(top_bar_view, 0, WwUtil.getStatusBarHeight(), 0, 0)
        }
        CalendarService.getService()
            .SyncHolidayAndWorkDay(object : CalendarService.SyncHolidayAndWorkDayCallback {
                override fun onResult(errorCode: Int, updated: Boolean) {
                    // A holiday sync that changed nothing does not reload.
                    if (updated) {
                        loadCalendarData()
                    }
                }
            })
        // Throws if the room booking service is null.
        val service = RoomBookingService.getService()!!

        service.UpdateRoomOptions { }
    }

    /**
     * The meeting item is added first, and only when meetings are enabled, the meeting service is
     * enabled and the entrance is not hidden. The create-event item is always added. Each item's
     * id is its string resource, and the click handler dispatches on that id.
     */
    fun showMoreMenu(anchor: View?) {
        if (calendarFromType == 7) {
            SS.report(79503251, "dj_rc_ysj_jh", 1)
        }
        mDropdownMenu = DropdownMenu(getActivity(), WwUtil.getDimensionPixelSize(DimenRes.dropdownMenuWidth))
        mDropdownMenu.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                Logger.info("AbsCalendarFragment","DropdownMenu onItemClick", position, id)
                when (id.toInt()) {
                    StringResources.menuCreateEvent -> {
                        //新建日程
                        openCreateCalendar(1)
                    }
                    StringResources.menuBookMeeting -> {
                        openShareCalendarPage()
                    }
                }
            }
        })

        val actionItems = ArrayList<DropdownMenu.ItemData>()
        if (AppServiceProvider.get().meetingEnabled()
            && AppServiceProvider.get().tencentMeetingEnable()
            && !MeetingManager.get().shouldHidenMeetingEntrance()){
                actionItems.add(DropdownMenu.ItemData(TabIconRes.menuMeeting, WwUtil.getString(StringResources.menuBookMeeting), StringResources.menuBookMeeting))
        }
        actionItems.add(DropdownMenu.ItemData(TabIconRes.menuEvent,WwUtil.getString(StringResources.menuCreateEvent),StringResources.menuCreateEvent))
        mDropdownMenu.setData(actionItems!!)
        mDropdownMenu.show(anchor)
    }

    /**
     * Opens meeting scheduling at the start of the subclass's current day, with source type 9 and
     * this fragment's source type.
     */
    private fun openShareCalendarPage() {
        if (calendarFromType == 7) {
            SS.report(79503251, "dj_rc_ysj_jh_ydhy", 1)
        }
        val params = MeetingScheduleParams()
        params.dayStartMillis = CalendarTimeUtil.getDayStartMillis(getStartTime())
        params.sourceType = 9
        params.fromType = calendarFromType
        MeetingScheduleHelper.startActivity(context, params)
    }

    /**
     * pageType 2 reports meeting-booking statistics. Any other value reports event-creation
     * statistics. Source type 7 adds a second report either way. The create page opens on the
     * start of the day of getStartTime.
     */
    protected fun openCreateCalendar(pageType: Int) {
        if (2 == pageType) {
            SS.report(
                79503251,
                "dj_cal_ydhy",
                1
            )
            if (calendarFromType == 7) {
                SS.report(
                    79503251,
                    "dj_rc_ysj_jh_ydhy",
                    1
                )
            }
        } else {
            SS.report(
                79503251,
                "dj_cal_cjrc",
                1
            )
            if (calendarFromType == 7) {
                SS.report(
                    79503251,
                    "dj_rc_ysj_jh_xjrc",
                    1
                )
            }
        }
        var params: CalendarCreateActivity_Params =
            CalendarCreateActivity_Params() as CalendarCreateActivity_Params
        params.pageMode = "calendar_create_page"
        Logger.info(
            "AbsCalendarFragment",
            CalendarTimeUtil.getDayInfo(getStartTime()).toString()
        )

        params.calendarParams = CalendarCreateFragment_Params(
            isEdit = false,
            time = CalendarTimeUtil.getDayStartMillis(
                getStartTime()
            ),
            fromType = null
        )
        // pageType and calendarFromType are set after construction because the constructor takes
        // neither.
        params.calendarParams.pageType = pageType
        params.calendarParams.calendarFromType = calendarFromType
        CalendarCreateActivity.start(context, params)
    }

    /**
     * Key passed to both day-map loaders in loadCacheAsync.
     */
    protected abstract fun getCalendarKey(): Int
    /**
     * Passed to getDayStartMillis for the create and meeting pages.
     */
    protected abstract fun getStartTime(): Int
    abstract fun onSwitchDay(index: Int)
    /**
     * Receives the day index computed from a code-102 event, on the thread ThreadUtil.post uses.
     */
    protected abstract fun onTimeChanged(index: Int)
    /**
     * Runs just before postRefreshTopBar rewrites the nav title. It does nothing by default.
     */
    protected open fun onBeforeRefresh() {
    }

    /**
     * Called after triggered syncs, after a holiday update and on mail-topic events.
     */
    abstract fun loadCalendarData()
    protected abstract fun refreshData()

    /**
     * Same as the needSync branch in onResume, without the search preload.
     */
    fun syncCalendarIfNeeded() {
        if (needSync) {
            CalendarService.getService().syncCalendar(object :
                ISuccessCallback {
                override fun onResult(errorCode: Int) {
                    loadCalendarData()
                    needSync = false
                }
            })
        }
    }

    /**
     * The argument time is in seconds, so 86400 becomes 86,400,000 ms before the day index is
     * taken. Missing arguments, a missing param or a time of zero or less leave dayIndex
     * unchanged.
     */
    fun readTimeFromArguments() {
        val argument: Bundle = arguments ?: return
        val intentData =
            argument.getParcelable<TodoListFragment_ToDoListParam>(EXTRA_KEY)
        val time = intentData?.time
        if (time != null && time > 0) {
            val ft = CalendarTimeUtil.getDayIndexOfMillis(time * 1000)
            dayIndex = ft.toInt()
        }
    }

    /**
     * Called once per loadCacheAsync run, in the scope's coroutine, with the app map first and the
     * system map second.
     */
    protected abstract fun onOccurrencesLoaded(
        occurrences: HashMap<Int, ArrayList<WrapCalOccurrence>>,
        occurrencesCache: HashMap<Int, ArrayList<WrapCalOccurrence>>
    )

    /**
     * Result of the calendar-list sync started on resume.
     */
    private object NoOpCalendarListCallback : ISuccessCallback {
        override fun onResult(errorCode: Int) {

        }
    }

    /**
     * Result of the calendar-list sync started in onViewCreated.
     */
    private object NoOpCalendarSyncCallback : ISuccessCallback {
        override fun onResult(errorCode: Int) {

        }
    }


}
