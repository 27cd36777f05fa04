/*
 * Shows a vertical list of day rows backed by WeekDayAdapter and fills it from two calendar
 * sources. When scrolling settles, refreshDays turns the first fully visible row into an absolute
 * day index. It then asks the system and server calendar managers for months around that day, and
 * each callback replaces one adapter day map and rebinds every row. While scrolling, every frame
 * recomputes the month label's fade and a row-based state reported to the hosting context.
 * setBaseIndex attaches the adapter and hands it the layout manager, so it must run before the
 * list shows anything.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.wwchromium.base.ThreadUtils
import unnamed.CalendarConfig3
import unnamed.CalendarListener
import unnamed.CalendarTimeUtil
import unnamed.ErrorReporter2
import unnamed.ItemLoadCallback
import unnamed.LayoutConstants
import unnamed.Logger3
import unnamed.ResultCallback4
import unnamed.ServerCalendarManager
import unnamed.SystemCalendarManager
import unnamed.ViewIds10
import unnamed.WeekDayAdapter
import unnamed.CalendarTabStateListener
import unnamed.WrapCalOccurrence

class CalendarWeekLayout : SlideMoreLayout {
    /**
     * Assigned in initRecyclerView, which every constructor reaches through init, so all other
     * methods can rely on it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    private val logTag = "CalendarWeekLayout"
    private val adapter: WeekDayAdapter = WeekDayAdapter()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        initRecyclerView()
    }

    fun setBaseIndex(dayIndex: Int) {
        recyclerView.adapter = adapter
        // A dayIndex of 0 or below falls back to today's index, so day index 0 cannot be selected
        // through this method.
        if(dayIndex > 0) {
            adapter.setSelectedPosition(dayIndex)
        }else {
            adapter.setSelectedPosition(CalendarTimeUtil.getTodayDayIndex())
        }
        // refreshDays reapplies the configured week start on every refresh, so a changed setting
        // is picked up without calling this again.
        adapter.updateWeekOffset(CalendarConfig3.getCalendarSettings().weekStart)
        adapter.layoutManager = layoutManager
    }

    fun setCalendarListener(calendarDayListener: ErrorReporter2, scheduleListener: CalendarListener) {
        adapter.dayListener = calendarDayListener
        adapter.scheduleListener = scheduleListener
    }

    fun initRecyclerView() {
        recyclerView.isNestedScrollingEnabled = false
        layoutManager = CalendarWeekLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loading waits until scrolling settles rather than running on each frame, and it
                // passes needLoad false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshDays(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateMonthOffset()
                updateMonthTextAlpha()
            }
        })

    }

    /**
     * needLoad is forwarded to both managers unchanged. Passing canRefreshSysCalendar false
     * reloads only the server calendar.
     */
    fun refreshDays(needLoad: Boolean, canRefreshSysCalendar: Boolean = true) {
        // 获取当前完全可见的第一个项的位置
        var firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // No fully visible row (-1) happens before the first layout or when no row fits entirely.
        // The selected position then stands in.
        if (firstVisiblePosition < 0) {
            // 如果没有可见的项，则使用当前的选定位置
            firstVisiblePosition = adapter.getRelativeSelectedPosition()
        }

        // 再更新周的偏移量
        adapter.updateWeekOffset(
            CalendarConfig3.getCalendarSettings().weekStart
        )

        val absFirstVisibleItemPos = adapter.toAbsolutePosition(firstVisiblePosition)

        if (canRefreshSysCalendar) {
            loadSystemMonths(absFirstVisibleItemPos, needLoad)
        }
        loadServerMonths(absFirstVisibleItemPos, needLoad)
    }

    fun loadServerMonths(firstDayPos: Int, needLoad: Boolean) {
        val day = CalendarTimeUtil.getDayInfo(firstDayPos)
        // The month containing the first visible day is requested. The callback replaces the
        // server map wholesale, so whichever result arrives last is what the rows show.
        ServerCalendarManager.loadBySection(LayoutConstants.one, day.yearValue, day.monthValue, needLoad, object : ItemLoadCallback {
            override fun onItemsLoaded(year: Int, month: Int, dayMap: HashMap<Int, java.util.ArrayList<WrapCalOccurrence>>) {
                Logger3.log(logTag, "load3monthFromServerCalendar  dayMap: ${dayMap.size}")
                adapter.secondaryDayMap = dayMap
                adapter.notifyDataSetChanged()
            }

        })
    }

    fun loadSystemMonths(firstDayPos: Int, needLoad: Boolean) {
        val day = CalendarTimeUtil.getDayInfo(firstDayPos)
        // Mirrors loadServerMonths, but system calendar results go into primaryDayMap.
        SystemCalendarManager.loadMonths(LayoutConstants.one, day.yearValue, day.monthValue, needLoad, object: ResultCallback4 {
            override fun onCellsLoaded(year: Int, month: Int, dayMap: HashMap<Int, java.util.ArrayList<WrapCalOccurrence>>) {
                Logger3.log(logTag, "load3monthFromSystemCalendar  dayMap: ${dayMap.size}")
                adapter.primaryDayMap = dayMap
                adapter.notifyDataSetChanged()
            }

        })
    }

    /**
     * Server occurrences go to secondaryDayMap and system ones to primaryDayMap, the same slots
     * the two loaders fill.
     */
    fun setDayMaps(serverDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>, sysDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        adapter.secondaryDayMap = serverDayMap
        adapter.primaryDayMap = sysDayMap
        adapter.notifyDataSetChanged()

        // Posted so that it runs after the current call returns, giving the rebound rows a chance
        // to be laid out before the label position is measured.
        ThreadUtils.postOnUiThread(object : Runnable{
            override fun run() {
                updateMonthTextAlpha()
            }
        })
    }

    // 滚动到指定日期所在周
    fun scrollToDayIndex(i: Int) {
        // The argument is an absolute day index and is converted to a list position. Offset 0 puts
        // that row flush with the top.
        layoutManager.scrollToPositionWithOffset(
            adapter.toRelativePosition(i), 0
        )
        // The jump only requests a layout, so visible positions and row offsets are read in a
        // posted task, not immediately.
        Handler(Looper.getMainLooper()).post(object: Runnable{
            override fun run() {
                updateMonthOffset()
                updateMonthTextAlpha()
            }
        })
    }

    fun updateMonthTextAlpha() {
        // 第一项完全可见时直接返回
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
            return

        val view = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
        if (view == null) return
        if(view is WeekDayView) {
            val monthTxt = view.findViewById<TextView>(ViewIds10.monthTxt)
            if(monthTxt.visibility == View.GONE)
                return
            val firstTxt = view.findViewById<TextView>(ViewIds10.monthTxt)
            val one = IntArray(2)
            firstTxt.getLocationInWindow(one)
            val two = IntArray(2)
            recyclerView.getLocationInWindow(two)
            // The label's distance below the list's top edge, in window pixels.
            val y = one[1] - two[1]
            Logger3.log(logTag, "######  y: $y")
            // The label fades in over its first 10 px below the list top. For example, y = 15
            // gives alpha 1, y = 4 gives 0.4, and y ≤ 0 gives 0.
            if(y > 0) {
                if(y > 10) {
                    view.setMonthTxtAlpha(1f)
                }else {
                    view.setMonthTxtAlpha(y.toFloat() / 10)
                }
            }else {
                view.setMonthTxtAlpha(0f)
            }
        }
    }

    fun updateMonthOffset() {
        // This uses the first partly visible row, unlike the other lookups here. A -1 position
        // yields a null view and an early return.
        val position = layoutManager.findFirstVisibleItemPosition()
        val view = layoutManager.findViewByPosition(position)
        val item = adapter.toAbsolutePosition(position)
        val current = CalendarTimeUtil.getTodayDayIndex()
        val listHeight = recyclerView.height
        // Row height is taken as one seventh of the list height, using integer division (705 gives
        // 100).
        val DAY_VIEW_HEIGHT: Int = listHeight / 7
        val context = context
        // Nothing is reported unless the hosting context implements CalendarTabStateListener.
        if (context is CalendarTabStateListener) {
            if(view == null)
                return
            var distance = 0f
            val state: Float
            // State is the signed distance from today's row in row heights. With a row height of
            // 100 and view.y = -40: three days after today gives (300 + 40) / 100 = 3.4, two days
            // before gives -(-40 + 200) / 100 = -1.6, and today gives 0.4.
            if (item < current) {
                distance = - (view.y + DAY_VIEW_HEIGHT * (current - item))
                state = distance / DAY_VIEW_HEIGHT
            } else if (item > current) {
                distance = DAY_VIEW_HEIGHT * (item - current) - view.y
                state = distance / DAY_VIEW_HEIGHT
            } else {
                distance = - view.y
                state = distance / DAY_VIEW_HEIGHT
            }
            Logger3.log(logTag, "view.top:${view.top}  distance: $distance  DAY_VIEW_HEIGHT: $DAY_VIEW_HEIGHT state: $state")
            context.onCalendarTabStateChanged(state)
        }
    }

    override fun onNextMonth() {
        adapter.loadNextMonth()
    }

    override fun onPrevMonth() {
        adapter.loadPreviousMonth()
    }

    /**
     * The drag progress is used directly as the label alpha of the first fully visible row. A null
     * view or a non-WeekDayView is left alone.
     */
    override fun onDragProgress(progress: Float) {
        val firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        val view = layoutManager.findViewByPosition(firstCompletePos)

        if(view is WeekDayView) {
            view.setMonthTxtAlpha(progress)
        }
    }

    /**
     * Scrolls to the adapter's selected position, which is today only if the selection was made
     * with today's index.
     */
    fun scrollToToday() {
        scrollToPosition(adapter.getRelativeSelectedPosition())
    }

    /**
     * pos is a list position, unlike scrollToDayIndex, which takes an absolute day index.
     */
    fun scrollToPosition(pos: Int) {
        layoutManager.scrollToPositionWithOffset(pos, 0)
        // refreshDays is called here because a jump does not go through the idle scroll state that
        // normally triggers loading.
        Handler(Looper.getMainLooper()).post(object: Runnable{
            override fun run() {
                refreshDays(false)
                updateMonthOffset()
                updateMonthTextAlpha()
            }
        })
    }

    fun getFirstDayPos(): Int {
        var firstCompletePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Uses the same fallback as refreshDays. With no fully visible row, getFirstDayPos and
        // getLastDayPos both return the selected day.
        if (firstCompletePos < 0) {
            firstCompletePos = adapter.getRelativeSelectedPosition()
        }
        return adapter.toAbsolutePosition(firstCompletePos)
    }

    fun getLastDayPos(): Int {
        var lastCompletePos = layoutManager.findLastCompletelyVisibleItemPosition()
        if (lastCompletePos < 0) {
            lastCompletePos = adapter.getRelativeSelectedPosition()
        }
        return adapter.toAbsolutePosition(lastCompletePos)
    }
}
