/*
 * Shows a multi-day calendar grid made of a horizontal day header (weekDayRv), a cross-day strip
 * (crossDayRv), a per-day content list (contentRv) inside a vertical scroll view, and a 25-row
 * hour timeline. Horizontal gestures are routed to the header, and its onScrolled copies every
 * pixel of dx onto the other two lists so the columns stay aligned. When the header comes to rest,
 * it reloads system and server events for the first fully visible day. Each loaded day map goes to
 * both the content adapter and the cross-day adapter. After a short delay, the cross-day strip is
 * resized to its tallest visible item, capped at LayoutDimens.RADIUS.
 */
package com.tencent.wework.enterprise.todo.trid

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.trid.adapter.CachedLayoutMananger
import com.tencent.wework.enterprise.todo.trid.view.TridCrossDayLayout
import com.tencent.wework.enterprise.todo.trid.view.TridScrollView
import com.tencent.wework.enterprise.todo.trid.view.TridTimeRow
import java.util.Date
import kotlin.math.abs
import unnamed.CalendarTimeUtil
import unnamed.CalendarScrollListener
import unnamed.DateUtil3
import unnamed.ErrorReporter2
import unnamed.ItemLoadCallback
import unnamed.LayoutConstants
import unnamed.LayoutDimens
import unnamed.Logger3
import unnamed.R
import unnamed.ResultCallback4
import unnamed.ServerCalendarManager
import unnamed.SystemCalendarManager
import unnamed.TridContentAdapter
import unnamed.TridCrossDayAdapter
import unnamed.TridSnapHelper
import unnamed.TridWeekDayAdapter
import unnamed.ThreadUtil
import unnamed.WrapCalOccurrence

class CalendarTridLayout : LinearLayout{
    /**
     * Receives, through its onError method, the year-month text and index of the first completely
     * visible header day on each header scroll; while null, these reports are dropped.
     */
    private var calendarListener: ErrorReporter2? = null
    private lateinit var contentLayoutManager: LinearLayoutManager//明细内容(既周一到周日)


    private lateinit var weekDayLayoutManager: LinearLayoutManager//日期头(周日期和星期)

    private lateinit var crollDayLayoutManager: LinearLayoutManager//全天事件(垮天事件)
    /**
     * Set only by scrollToTimeOnce; until then the cross-day list's scroll listener skips height
     * recalculation, and afterwards scrollToTimeOnce does nothing.
     */
    private var hasScrolledToDay: Boolean = false


    /**
     * Kotlin runs the property initializers, including the three adapters, before each constructor
     * body, so the adapters already exist when setupViews attaches them.
     */
    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupViews()
    }

    /**
     * Replaces both sources at once and notifies each adapter a single time, unlike onServerDayMap
     * and onSystemDayMap, which each replace one source.
     */
    fun updateDayMaps(serverDayMap:HashMap<Int, ArrayList<WrapCalOccurrence>>, sysDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        contentAdapter.setServerDayMap(serverDayMap)
        contentAdapter.setSysDayMap(sysDayMap)
        contentAdapter.notifyDataSetChanged()

        crossDayAdapter.setSysDayMap(sysDayMap)
        crossDayAdapter.setServerDayMap(serverDayMap)
        crossDayAdapter.notifyDataSetChanged()
        // The height is measured 50 ms later so that it reads the cross-day views rebound by the
        // pending layout, not the children present before notifyDataSetChanged.
        ThreadUtil.mainHandler.postDelayed(Runnable { updateCrossDayHeight() }, 50L)
    }

    val contentAdapter = TridContentAdapter()


    val weekDayAdapter = TridWeekDayAdapter()

    val crossDayAdapter = TridCrossDayAdapter()


    /**
     * Gesture origin recorded on ACTION_DOWN; handleMove measures total drift from this point, not
     * per-event deltas.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * DOWN resets the direction and also feeds weekDayRv the down event, so its drag starts from
     * the same point as any MOVE events forwarded to it later. MOVE and UP go through handleMove,
     * and other actions such as CANCEL take the normal path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDirection = 0
                touchDownX = ev.x
                touchDownY = ev.y
                findViewById<RecyclerView>(R.id.weekDayRv).onTouchEvent(ev)
                return super.dispatchTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                return handleMove(ev)
            }
            MotionEvent.ACTION_UP -> {
                return handleMove(ev)
            }
            else -> return super.dispatchTouchEvent(ev)
        }

    }

    var touchDirection = 0 ; //0:未确定 1:横向 2:纵向

    /**
     * Last day index passed to scrollToDay, starting at today; refreshAll falls back to it when no
     * header item is completely visible.
     */
    var currentDayPos = CalendarTimeUtil.getTodayDayIndex()

    private val TAG = "CalendarTridLayout"

    private fun setupViews() {
        // The layout must be inflated first, because initRecyclerViews looks up weekDayRv,
        // crossDayRv, contentRv and timeLineLayout by id.
        inflate(context, R.layout.calendar_trid_layout, this)
        setBackgroundColor(WwUtil.getColor(context, R.color.calendar_trid_bg))
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        orientation = VERTICAL

        initRecyclerViews()
        LayoutDimens.reset()
    }

    private fun initRecyclerViews() {
        //the header view of the calendar Layout
        findViewById<RecyclerView>(R.id.weekDayRv).apply {
            isNestedScrollingEnabled = false
            weekDayLayoutManager = LinearLayoutManager(context)
            with(weekDayLayoutManager) {
                orientation = RecyclerView.HORIZONTAL
            }
            layoutManager = weekDayLayoutManager
            adapter = weekDayAdapter
            TridSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reloads data only once the header settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        refresh()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Mirrors the header's horizontal pixel delta onto both other lists; their own
                    // touch input is not what moves them horizontally.
                    this@CalendarTridLayout.findViewById<RecyclerView>(R.id.crossDayRv).scrollBy(dx, 0)
                    this@CalendarTridLayout.findViewById<RecyclerView>(R.id.contentRv).scrollBy(dx, 0)

                    dispatchScrollState()

                    val firstVisiableDay =
                        weekDayLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully on
                    // screen, and the report is skipped in that case.
                    if (firstVisiableDay >= 0) {
                        calendarListener?.onError(CalendarTimeUtil.formatYearMonth(firstVisiableDay), firstVisiableDay)
                    }


                }
            })
        }

        //cross day coloum
        findViewById<RecyclerView>(R.id.crossDayRv).apply {
            isNestedScrollingEnabled = false
            crollDayLayoutManager = CachedLayoutMananger(
                context
            )
            with(crollDayLayoutManager) {
                orientation = RecyclerView.HORIZONTAL
            }
            layoutManager = crollDayLayoutManager
            adapter = crossDayAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Skipped until scrollToTimeOnce has run, so early startup scrolls do not
                    // trigger height updates.
                    if (hasScrolledToDay) {
                        updateCrossDayHeight()
                    }
                }
            })

        }
        //the timeLine Column

        for (hour in 0..24) {
            TridTimeRow(context).also {
                it.time = hour

                val pos = hour.toFloat()
                it.translationY = (pos).toFloat() / 24 *
                        LayoutDimens.MAX_HEIGHT

                findViewById<FrameLayout>(R.id.timeLineLayout).addView(it)
            }

        }
        // the content view of the calendar Layout

        findViewById<RecyclerView>(R.id.contentRv).apply {
            isNestedScrollingEnabled = false
            contentLayoutManager = CachedLayoutMananger(
                context
            )
            with(contentLayoutManager) {
                orientation = RecyclerView.HORIZONTAL
            }
            layoutManager = contentLayoutManager
            adapter = contentAdapter


        }
        // Startup position: first today's column, then the current hour through scrollToTimeOnce.
        scrollToToday()

        ThreadUtil.runOnMainThread(Runnable { scrollToTimeOnce() })

    }

    /**
     * Scrolls the content vertically to the hour's row plus 40 dp, using the same scale as the
     * timeline. For example, hour 9 with MAX_HEIGHT 2400 gives 900 px plus dip2px(40).
     */
    fun scrollToTimeOnce(time: Long = Date().time){
        if(hasScrolledToDay){
            return
        }
        hasScrolledToDay = true
        val timeHour = DateUtil3.getHourOfDay(time)
        findViewById<ScrollView>(R.id.contentScrollView).apply {
            scrollTo(0, (timeHour.toFloat() / 24 *
                    LayoutDimens.MAX_HEIGHT).toInt() + WwUtil.dip2px(40.0f))
        }
    }


    /**
     * Converts the header's horizontal position into a fractional day offset from today and passes
     * it to the hosting context, but only if that context implements CalendarScrollListener.
     */
    fun dispatchScrollState() {

        val firstVisiableDay =
            weekDayLayoutManager.findFirstVisibleItemPosition()

        // Uses findFirstVisibleItemPosition, so a partly scrolled-off column still counts, and its
        // negative view.x supplies the fraction of a column.
        val view = weekDayLayoutManager.findViewByPosition(firstVisiableDay)

        val today = CalendarTimeUtil.getTodayDayIndex()
        val colWidth = LayoutDimens.COLUMN_WIDTH
        if(context is CalendarScrollListener && view != null ){
            // Signed pixel distance from today's column to the first visible day. With today 100,
            // first 98, colWidth 150 and view.x -30, distance is -(2*150 - 30) = -270.
            val distance = if(firstVisiableDay < today){
               -((today - firstVisiableDay) * colWidth + view.x)
            }else if(firstVisiableDay > today){
                (firstVisiableDay - today) * colWidth - view.x
            }else{
                -view.x
            }

            // Following the example above, -270 / 150 gives -1.8: positive values mean the first
            // visible day is after today, negative values mean it is before.
            val state = distance.toFloat() / colWidth
            Logger3.log(TAG,
                "view.top:${view.top}  distance: ${distance}  DAY_VIEW_HEIGHT: $colWidth" +
                        " state: $state"
            )
            (context as CalendarScrollListener).onScrollState(state)
        }

    }

    /**
     * Resolves the day index to a year and month and requests a section around it with
     * LayoutConstants.two, passing force through; the callback pushes the map to both adapters via
     * onServerDayMap. The log line includes a stack trace to show which caller started the load.
     */
    fun loadServerCalendar(dayPos:Int, force: Boolean){
        val dayInfo = CalendarTimeUtil.getDayInfo(dayPos)
        Logger3.log(TAG,"load3monthFromServerCalendar: ",dayPos, dayInfo.yearValue, dayInfo.monthValue
        , Log.getStackTraceString(Throwable()))
        ServerCalendarManager.loadBySection(LayoutConstants.two,
            dayInfo.yearValue,dayInfo.monthValue,force, object : ItemLoadCallback{
                override fun onItemsLoaded(start: Int, end: Int, dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
                    Logger3.log(TAG,"load3monthFromServerCalendar  dayMap: ${dayMap.size}")
                    onServerDayMap(dayMap)
                }

            })
    }

    /**
     * Same flow as loadServerCalendar, but it uses SystemCalendarManager and delivers the result
     * through onSystemDayMap.
     */
    fun loadSystemCalendar(dayPos: Int, force: Boolean){

        val dayInfo = CalendarTimeUtil.getDayInfo(dayPos)

        SystemCalendarManager.loadMonths(LayoutConstants.two,
            dayInfo.yearValue,dayInfo.monthValue,force, object : ResultCallback4 {
                override fun onCellsLoaded(start: Int, end: Int, dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
                    Logger3.log(TAG,"load3monthFromSystemCalendar  dayMap: ${dayMap.size}")
                    onSystemDayMap(dayMap)
                }
            })
    }

    fun loadServerCalendarAtFirstDay(){
        loadServerCalendar(getFirstDayPos(), true)
    }

    /**
     * Returns -1 when no header day is completely visible.
     */
    fun getFirstDayPos(): Int {
        return weekDayLayoutManager.findFirstCompletelyVisibleItemPosition()
    }

    fun getLastDayPos(): Int {
        return weekDayLayoutManager.findLastCompletelyVisibleItemPosition()
    }

    /**
     * Decides direction once per gesture, after dx exceeds the touch slop. With slop 16, dx 30 and
     * dy 5 give horizontal (1), while dx 30 and dy 20 give vertical (2). With dx 10 and dy 50 the
     * direction stays 0, the event dispatches normally, and the decision is retried on the next
     * event. Once set, the direction holds until the next DOWN.
     */
    fun handleMove(event: MotionEvent) : Boolean{
        val dx = abs(event.x - touchDownX)
        val dy = abs(event.y - touchDownY)

        if (touchDirection == 0) {

            if (dx > ViewConfiguration.get(context).scaledTouchSlop
            ) {
                if (dy > ViewConfiguration.get(context).scaledTouchSlop
                ) {
                    //纵向
                    touchDirection = 2
                } else {
                    //横向
                    touchDirection = 1
                }
            }
        }

        Logger3.log(TAG,"dx: $dx   dy: $dy  scaledTouchSlop: ${ViewConfiguration.get(context).scaledTouchSlop}    shouldScrollWeekRv: $touchDirection")
        // Horizontal gestures skip the children and drive weekDayRv directly; its onScrolled then
        // moves the other two lists.
        return if(touchDirection == 1){
            findViewById<RecyclerView>(R.id.weekDayRv).onTouchEvent(event)
        }else{
            super.dispatchTouchEvent(event)
        }
    }

    /**
     * Sizes the cross-day strip to the tallest TridCrossDayLayout among the on-screen items.
     */
    fun updateCrossDayHeight() {

        val firstPos = crollDayLayoutManager.findFirstVisibleItemPosition()
        // The +1 also checks one item past the last visible one; positions with no laid-out view
        // return null and are skipped. If nothing is laid out, maxHeight stays 0 and the strip
        // collapses.
        val lastPos = crollDayLayoutManager.findLastVisibleItemPosition() + 1
        var maxHeight = 0
        for (pos in firstPos..lastPos) {

            crollDayLayoutManager.findViewByPosition(pos)?.let {
                if (it is TridCrossDayLayout) {
                    if (maxHeight < it.totalHeight) {
                        maxHeight = it.totalHeight
                    }
                }

            }
        }
        val scrollView = findViewById<TridScrollView>(R.id.crossDayScrollView)
        scrollView.setCouldScroll(maxHeight >= LayoutDimens.RADIUS)
        val fromHeight = findViewById<FrameLayout>(R.id.crossDayLayout).layoutParams.height
        // With RADIUS 200, a maxHeight of 350 gives a height of 200 with inner scrolling enabled;
        // a maxHeight of 120 gives a height of 120 with scrolling disabled.
        val toHeight = if ((maxHeight >= LayoutDimens.RADIUS)) LayoutDimens.RADIUS.toInt() else maxHeight
        Logger3.log(
            TAG,
            "from:  ${fromHeight}  to: ${toHeight}  maxHeight:${maxHeight}   LIMIT_HEIGHT: ${LayoutDimens.RADIUS}"
        )

        val currentDay = CalendarTimeUtil.getTodayDayIndex()
        val currentDay2 = currentDayPos
        // Requests a layout only when the height actually changes, which avoids a relayout on
        // every cross-day scroll frame.
        if (fromHeight != toHeight ) {
            findViewById<FrameLayout>(R.id.crossDayLayout).layoutParams.height = toHeight
            findViewById<FrameLayout>(R.id.crossDayLayout).requestLayout()
        }
    }

    fun setCalendarListener(calendarDayListener: ErrorReporter2) {
        this.calendarListener = calendarDayListener
    }

    fun refresh(){
        refreshAll(false)
    }

    /**
     * Loads both sources for the first completely visible day, or for currentDayPos when none is
     * fully visible; force is passed to both managers.
     */
    fun refreshAll(force: Boolean) {
        var dayPos = getFirstDayPos()
        Logger3.log(TAG, "refreshAll  this.dayPos: $currentDayPos dayPos: ${dayPos}")
        if(dayPos < 0){
            dayPos = currentDayPos
        }
        loadSystemCalendar(dayPos, force)
        loadServerCalendar(dayPos, force)

    }

    /**
     * Replaces only the server map and leaves the system map untouched, so the two sources can
     * arrive independently and in either order.
     */
    fun onServerDayMap(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        contentAdapter.setServerDayMap(dayMap)
        contentAdapter.notifyDataSetChanged()

        crossDayAdapter.setServerDayMap(dayMap)
        crossDayAdapter.notifyDataSetChanged()
        ThreadUtil.mainHandler.postDelayed(Runnable { updateCrossDayHeight() }, 50L)
    }

    fun onSystemDayMap(dayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        contentAdapter.setSysDayMap(dayMap)
        contentAdapter.notifyDataSetChanged()

        crossDayAdapter.setSysDayMap(dayMap)
        crossDayAdapter.notifyDataSetChanged()
        ThreadUtil.mainHandler.postDelayed(Runnable { updateCrossDayHeight() }, 50L)
    }

     /**
      * Uses the same formula as scrollToTimeOnce, but neither checks nor sets hasScrolledToDay, so
      * it can be called repeatedly.
      */
     fun scrollToTime(time:Long) {
        val timeHour = DateUtil3.getHourOfDay(time)
        findViewById<ScrollView>(R.id.contentScrollView).apply {
            scrollTo(0, (timeHour.toFloat() / 24 *
                    LayoutDimens.MAX_HEIGHT).toInt() + WwUtil.dip2px(40.0f))
        }
    }

    fun scrollToToday() {
        scrollToDay(CalendarTimeUtil.getTodayDayIndex())
    }

    /**
     * The header scrolls immediately, while the content and cross-day lists are scrolled through
     * ThreadUtil.runOnMainThread.
     */
    fun scrollToDay(day: Int) {
        currentDayPos = day
        weekDayLayoutManager.scrollToPositionWithOffset(day, 0)
        ThreadUtil.runOnMainThread(Runnable {
            contentLayoutManager.scrollToPositionWithOffset(day, 0)

            val firstDay = CalendarTimeUtil.getDayInfo(CalendarTimeUtil.getTodayDayIndex()).getMondayIndex()
            Logger3.log(TAG,"day: ", firstDay, CalendarTimeUtil.getDayInfo(CalendarTimeUtil.getTodayDayIndex()))
            // The cross-day list is positioned by week index, not day index, and its offset comes
            // from today's getMondayIndex rather than from day. For example, firstDay 3 with
            // LARGE_HEIGHT 700 gives -(2/7 × 700) = -200 px.
            crollDayLayoutManager.scrollToPositionWithOffset(
                CalendarTimeUtil.getWeekIndexOfOffset(
                    day),
                    -(((firstDay-1).toFloat() /7) * LayoutDimens.LARGE_HEIGHT).toInt()
                )
        })
        // Reloads data after 50 ms, by which time the header has moved to the new day, so
        // getFirstDayPos reflects the new position.
        ThreadUtil.mainHandler.postDelayed(Runnable { refresh() }, 50L)

    }
}
