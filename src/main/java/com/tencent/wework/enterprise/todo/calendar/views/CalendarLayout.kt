/*
 * Hosts a 7-column grid RecyclerView of day cells backed by CalendarAdapter, whose height moves
 * between two and four rows of DayItemView.itemHeight by animation or by dragging. initView
 * inflates the layout, sets the starting height from CalendarConfig3's shrink flag, wires the
 * grid, snap helper and scroll listener, then applies the configured week start. When scrolling
 * settles or scrollToPosition runs, refresh maps the first fully visible cell to a day index and
 * requests system and server calendar data for that day's month. Both load callbacks hand their
 * day maps to the adapter and redraw it and any schedule adapter. Scroll movement is also turned
 * into a fractional row offset reported to a host Context that implements
 * CalendarTabStateListener.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendar.adapter.SchedulePagerAdapter
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import unnamed.CalendarAdapter
import unnamed.CalendarConfig3
import unnamed.CalendarPagerSnapHelper
import unnamed.CalendarTabStateListener
import unnamed.CalendarTimeUtil
import unnamed.DayItemData
import unnamed.DimenRes6
import unnamed.ItemLoadCallback
import unnamed.KeyFrequencyChecker
import unnamed.LayoutConstants
import unnamed.ListDataObserver
import unnamed.Logger3
import unnamed.ResourceIds17
import unnamed.ResultCallback4
import unnamed.ServerCalendarManager
import unnamed.SystemCalendarManager
import unnamed.ViewIds10
import unnamed.WrapCalOccurrence

class CalendarLayout : LinearLayout {
    private val dayAdapter = CalendarAdapter()
    private var layoutManager: GridLayoutManager? = null
    private var snapHelper: CalendarPagerSnapHelper? = null
    /**
     * Receives the visible grid range whenever the adapter reports a selection change.
     */
    private var monthListener: KeyFrequencyChecker? = null
    private var scheduleAdapter: SchedulePagerAdapter? = null
    /**
     * Length in milliseconds of both the expand and the shrink animations.
     */
    private val animDuration = 100L
    /**
     * Set and cleared by the animator listeners; while true, animateExpand and animateShrink
     * return without starting another animation.
     */
    private var animating = false
    private val logTag = "CalendarLayout"
    /**
     * Created on first use by getCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
    /**
     * A null lookup result is stored, but the null check repeats on the next call, so findViewById
     * runs again until the view is found.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val cache = viewCache!!
        var view = cache[id]
        if (view == null) {
            view = findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

    /**
     * Returns early when the week start is unchanged, so the header is not re-inflated needlessly.
     * The remainder mod 7 picks the header layout: 7 behaves like 0, and remainders other than 0,
     * 1 and 6 leave the current header in place while the adapter is still updated and redrawn.
     */
    private fun setWeekStartFrom(dayOfWeek: Int) {
        if (dayAdapter.getFirstDayOfWeek() == dayOfWeek) return
        dayAdapter.setFirstDayOfWeek(dayOfWeek)
        when (dayOfWeek % 7) {
            0 -> {
                (getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout).removeAllViews()
                inflate(context, ResourceIds17.weekHeaderStart0, getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout)
            }

            1 -> {
                (getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout).removeAllViews()
                inflate(context, ResourceIds17.weekHeaderStart1, getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout)
            }

            6 -> {
                (getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout).removeAllViews()
                inflate(context, ResourceIds17.weekHeaderStart6, getCachedView(ViewIds10.weekHeaderContainer ) as FrameLayout)
            }
        }
        dayAdapter.notifyDataSetChanged()
    }

    /**
     * Converts the first completely visible grid position into a day index; before
     * setupRecyclerView has created the layout manager, the adapter's base index is returned
     * instead.
     */
    fun getFirstDayPos(): Int {
        layoutManager?.let {
            return dayAdapter.toDayIndex(it.findFirstCompletelyVisibleItemPosition())
        }
        return dayAdapter.getBaseIndex()
    }

    fun getLastDayPos(): Int {
        layoutManager?.let {
            return dayAdapter.toDayIndex(it.findLastCompletelyVisibleItemPosition())
        }
        return dayAdapter.getBaseIndex()
    }

    /**
     * Example: with itemHeight 120px, the grid is 480px when expanded and 240px when shrunk.
     */
    private val expandHeight: Int get() = DayItemView.itemHeight * 4//4行的高度
    private val shrinkHeight: Int get() = DayItemView.itemHeight * 2//2行的高度


    /**
     * Animates the grid from its current height to four rows over 100ms, writing
     * layoutParams.height and requesting layout on each frame. The shrink flag is saved to
     * CalendarConfig3 as soon as the animation starts, so a layout built later starts at the
     * target height.
     */
    fun animateExpand() {
        if (animating) return
        val valueAnimator =
            ValueAnimator.ofInt((getCachedView(ViewIds10.recyclerView ) as RecyclerView).height, expandHeight)
                .setDuration(animDuration)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = it.animatedValue as Int
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {
                animating = false
            }
            override fun onAnimationEnd(animation: Animator?) {
                animating = false
            }
            override fun onAnimationStart(animation: Animator?) {
                animating = true
            }
        })
        valueAnimator.start()
        CalendarConfig3.setShrinkCalendar(false)
    }

    /**
     * Mirrors animateExpand, but targets two rows. When the animation ends, it scrolls the view
     * with the calendarLayout id to its selected position, which puts the selected day's row at
     * the top of the shortened grid.
     */
    fun animateShrink() {
        if (animating) return
        val valueAnimator =
            ValueAnimator.ofInt((getCachedView(ViewIds10.recyclerView ) as RecyclerView).height, shrinkHeight)
                .setDuration(animDuration)
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener {
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = it.animatedValue as Int
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).requestLayout()
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {
                animating = false
            }

            override fun onAnimationEnd(animation: Animator?) {
                (getCachedView(ViewIds10.calendarLayout ) as CalendarLayout).scrollToToday()
                animating = false
            }

            override fun onAnimationStart(animation: Animator?) {
                animating = true
            }
        })
        valueAnimator.start()
        CalendarConfig3.setShrinkCalendar(true)
    }

    //高度限制在2行高度和4行高度之间
    fun adjustHeight(delta: Float) {
        val finalHeight = (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height + delta.toInt()
        if (finalHeight < shrinkHeight || finalHeight > expandHeight) {
            return
        }
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = finalHeight
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).requestLayout()

    }

    /**
     * Measures how far, in rows, the first visible cell's row is from the row holding the week
     * start of the base day, and reports that value to the host. It reports only when the Context
     * implements CalendarTabStateListener and the first visible child is laid out.
     */
    fun dispatchScrollState() {
        layoutManager?.let { manager ->
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            val child = manager.findViewByPosition(firstVisibleItemPosition)

            val dayIndex = dayAdapter.toDayIndex(firstVisibleItemPosition)
            val monthTopDayIndex = dayAdapter.alignToWeekStart(dayAdapter.getBaseIndex())

            val dayHeight = DayItemView.itemHeight

            val context1 = context
            if (context1 is CalendarTabStateListener && child != null) {
                Logger3.log(
                    logTag,
                    "$dayIndex ${CalendarTimeUtil.getDayInfo(dayIndex)} ||| $monthTopDayIndex  ${
                        CalendarTimeUtil.getDayInfo(
                            monthTopDayIndex
                        )
                    }   "
                )
                // Week counts come from integer division by 7 before they are multiplied by
                // dayHeight. Example: first visible day 14 days after the month top, child.y =
                // -30, dayHeight 120: distance = 2*120 - (-30) = 270, so state = 2.25.
                val distance: Float = if (dayIndex < monthTopDayIndex) {
                    -(child.y + (monthTopDayIndex - dayIndex) / 7 * dayHeight)
                } else if (dayIndex > monthTopDayIndex) {
                    (dayIndex - monthTopDayIndex) / 7 * dayHeight - child.y
                } else {
                    -child.y
                }
                val state = distance / dayHeight
                Logger3.log(
                    logTag,
                    "view.top:${child.top}  distance: $distance  DAY_VIEW_HEIGHT: $dayHeight state: $state"
                )
                context1.onCalendarTabStateChanged(state)
            }
        }
    }

    /**
     * Order matters here: the inflate must come before any getCachedView lookup, the height is set
     * before the grid is wired, and the week start is applied after the adapter is attached, so
     * its notifyDataSetChanged reaches the grid.
     */
    fun initView() {
        // Replaces any layout params given by the parent with wrap-content on both axes.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL// 垂直排列
        inflate(context,  ResourceIds17.layoutCalendar, this)
        val config = CalendarConfig3

        if (config.isShrinkCalendar()) {
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = shrinkHeight
        } else {
            (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = expandHeight
        }
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).requestLayout()

        setBackgroundColor(WwUtil.getColor(context, DimenRes6.calendarBackground))

        setupRecyclerView()
        setWeekStartFrom(config.getCalendarSettings().weekStart)
        // Reads the adapter's weekday offset after setWeekStartFrom has run, so the snap helper
        // pages by the current week start.
        snapHelper?.setMonthOffset(dayAdapter.getWeekdayOffset())
    }

    /**
     * Disables nested scrolling and attaches the paging snap helper, whose page listener only
     * logs. It then installs a vertical 7-span grid, which gives one row per week.
     */
    fun setupRecyclerView() {
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).setNestedScrollingEnabled(false)
        //监听器
        snapHelper = CalendarPagerSnapHelper().apply {
            attachToRecyclerView((getCachedView(ViewIds10.recyclerView ) as RecyclerView))
            setOnPageSelectedListener(object : CalendarPagerSnapHelper.OnPageSelectedListener {
                override fun onPageSelected(position: Int) {
                    Logger3.log(logTag, "snapHelper $position")
                }
            })
        }

        layoutManager = GridLayoutManager(
            context,
            7
        ).apply {//网格布局
            orientation = RecyclerView.VERTICAL//垂直方向
        }
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutManager = layoutManager
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).adapter = dayAdapter
        // Bases the adapter on today's day index and scrolls so the adapter's first day position
        // sits at the top.
        dayAdapter.setBaseIndex(CalendarTimeUtil.getDayIndex(Date()).toInt())
        scrollToPosition(dayAdapter.firstDayPosition)//第一天(周首)

        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Data is reloaded only once scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refresh(false)
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll step, so the host's state follows the finger continuously.
                dispatchScrollState()
            }
        })
    }


    /**
     * Only the year and month of dayIndex are passed on, so any day in a month loads that same
     * month. Results go to the adapter's per-day task map; the adapter and schedule adapter are
     * then redrawn.
     */
    fun loadServerCalendar(dayIndex: Int, forceRefresh: Boolean) {
        CalendarTimeUtil.getDayInfo(dayIndex).let {
            ServerCalendarManager.loadBySection(
                LayoutConstants.zero,
                it.yearValue,
                it.monthValue,
                forceRefresh,
                object : ItemLoadCallback {
                    override fun onItemsLoaded(
                        startDayIndex: Int,
                        endDayIndex: Int,
                        dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
                    ) {
                        Logger3.log(logTag, "load3monthFromServerCalendar  dayMap: ${dayMap.size}")
                        dayAdapter.setTasksByDay(dayMap)
                        dayAdapter.notifyDataSetChanged()
                        scheduleAdapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * Same flow as loadServerCalendar, but uses SystemCalendarManager and stores the results
     * through setEventsByDay.
     */
    fun loadSystemCalendar(dayIndex: Int, forceRefresh: Boolean) {
        CalendarTimeUtil.getDayInfo(dayIndex).let {
            SystemCalendarManager.loadMonths(
                LayoutConstants.zero,
                it.yearValue,
                it.monthValue,
                forceRefresh,
                object : ResultCallback4 {
                    override fun onCellsLoaded(
                        startDayIndex: Int,
                        endDayIndex: Int,
                        dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
                    ) {
                        Logger3.log(logTag, "load3monthFromSystemCalendar  dayMap: ${dayMap.size}")
                        dayAdapter.setEventsByDay(dayMap)
                        dayAdapter.notifyDataSetChanged()
                        scheduleAdapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    /**
     * Re-reads the week start from settings, updates the snap helper's offset to match, and forces
     * a reload of both sources.
     */
    fun refreshWeekStart() {
        val config = CalendarConfig3
        setWeekStartFrom(config.getCalendarSettings().weekStart)
        snapHelper?.setMonthOffset(dayAdapter.getWeekdayOffset())
        refresh(true)
    }

    /**
     * Does nothing before the layout manager exists.
     */
    fun refresh(force: Boolean) {
        Logger3.log(logTag, "refresh ${layoutManager == null}")
        layoutManager?.let {
            var firstDayPosOffset = it.findFirstCompletelyVisibleItemPosition()
            // findFirstCompletelyVisibleItemPosition returns a negative value when no cell is
            // fully visible, so the adapter's first day position is used instead.
            if (firstDayPosOffset < 0) firstDayPosOffset = dayAdapter.firstDayPosition
            val dayIndex = dayAdapter.toDayIndex(firstDayPosOffset)
            loadSystemCalendar(dayIndex, force)
            loadServerCalendar(dayIndex, force)
        }
    }

    /**
     * Sets the four-row height directly, with no animation and without changing CalendarConfig3's
     * shrink flag.
     */
    fun resetToExpanded() {
        dayAdapter.notifyDataSetChanged()
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).layoutParams.height = expandHeight
        (getCachedView(ViewIds10.recyclerView ) as RecyclerView).requestLayout()
    }

    /**
     * Forces a server reload for the month that contains the adapter's selected position.
     */
    fun reloadServerCalendar() {
        loadServerCalendar(dayAdapter.toDayIndex(dayAdapter.getSelectedPosition()), true)
    }

    /**
     * Wraps the given observer: item and state changes are forwarded to it unchanged, while
     * selection changes are sent only to monthListener.
     */
    fun setCalendarListener(calendarDayListener: ListDataObserver) {
        dayAdapter.setCalendarListener(object : ListDataObserver() {
            override fun onItemsChanged(
                month: DayItemData,
                offsetPos: Int,
                weekPosOffset: Int
            ) {
                calendarDayListener.onItemsChanged(month, offsetPos, weekPosOffset)
            }

            override fun onStateChanged(expand: Int) {
                calendarDayListener.onStateChanged(expand)
            }

            override fun onSelectionChanged(oldPos: Int, newPos: Int) {
                // The visible grid range is passed to monthListener; without a layout manager,
                // both ends fall back to -1 minus the weekday offset. Example: offset 3 gives -4
                // for both.
                monthListener?.checkFrequency(
                    layoutManager?.findFirstVisibleItemPosition()
                        ?: (-1 - dayAdapter.getWeekdayOffset()),
                    layoutManager?.findLastVisibleItemPosition()
                        ?: (-1 - dayAdapter.getWeekdayOffset())
                )
            }
        })
    }

    fun setCurrentMonthListener(listener: KeyFrequencyChecker) {
        monthListener = listener
    }

    fun setHideLunarAndFestival(hide: Boolean) {
        dayAdapter.setLunarHidden(hide)
    }

    /**
     * The layout manager is handed to the adapter and may still be null before setupRecyclerView
     * has run.
     */
    fun setPressedPos(dayPos: Int) {
        dayAdapter.selectPosition(dayPos, layoutManager)
    }

    fun setScheduleAdapter(schedulePagerAdapter: SchedulePagerAdapter) {
        scheduleAdapter = schedulePagerAdapter
    }

    /**
     * Converts monthPos into a grid position with toGridPosition before scrolling.
     */
    fun scrollToMonth(monthPos: Int) {
        scrollToPosition(dayAdapter.toGridPosition(monthPos))
    }

    fun scrollToToday() {
        scrollToPosition(dayAdapter.getSelectedPosition())
    }

    /**
     * Rebases the adapter on today first, so firstDayPosition refers to the new base when the
     * scroll happens.
     */
    fun resetToToday() {
        dayAdapter.setBaseIndex(CalendarTimeUtil.getTodayDayIndex())
        dayAdapter.notifyDataSetChanged()
        scrollToPosition(dayAdapter.firstDayPosition) //第一天
    }

    fun scrollToDayPos(dayIndex: Int) {
        scrollToPosition(dayAdapter.toGridPosition(dayIndex))
    }

    /**
     * Puts the position at the top with zero offset. Refresh and scroll-state dispatch are posted
     * to the main looper, so they run after the scroll has been laid out and visible positions
     * reflect it. Without a layout manager, the posted refresh does nothing.
     */
    fun scrollToPosition(position: Int) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
        Handler(Looper.getMainLooper()).post {
            refresh(false)
            dispatchScrollState()
        }
    }

    /**
     * Replaces both per-day maps and redraws the adapter once; the schedule adapter is not
     * notified here.
     */
    fun setDayMaps(
        serverDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>,
        sysDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
    ) {
        dayAdapter.setTasksByDay(serverDayMap)
        dayAdapter.setEventsByDay(sysDayMap)
        dayAdapter.notifyDataSetChanged()
    }
}
