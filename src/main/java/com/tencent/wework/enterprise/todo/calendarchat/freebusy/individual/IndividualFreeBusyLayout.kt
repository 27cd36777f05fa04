/*
 * Shows one day of free/busy data for a set of attendees and lets the user pick a time range on it
 * with a draggable hand. There is a vertical hour index, a horizontal list of busy columns
 * (content_rv), a horizontal info list kept in step with it, and a MoveHandView over the grid.
 * Callers give context with setParams, then setStartTimeEndTime, which loads busy status;
 * setCurrentDay and setAttendees change the day or the people. loadBusyStatus fetches intervals,
 * resolves users, orders them through the strategy and hands them to refreshUI for both lists.
 * Every hand change goes through applyMoveHandLocation, which turns pixel margins into
 * quarter-hour times, marks conflicts and reports the range to FreeBusyListener.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentPlaceHolderView
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentTimeSection
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.MoveHandView
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import unnamed.AttendeeSourceHelper
import unnamed.CalendarConfig3
import unnamed.CalendarSelectDelegate
import unnamed.CalendarTimeUtil
import unnamed.ColorRes
import unnamed.ContactSelectorDelegate
import unnamed.ConversationManager
import unnamed.DateUtil
import unnamed.DateUtil3
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.FreeBusyConfig
import unnamed.FreeBusyLocationUtil
import unnamed.IndividualOneDayAdapter
import unnamed.IndividualOneDayEvents
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.MoveHandLocation
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.TransferListener
import unnamed.UserManagerProvider
import unnamed.ViewIds

/**
 * Times are kept as epoch seconds. Vertical pixel positions are measured against
 * FreeBusyConfig.dayWidth, which is the pixel height of one whole day here, so topMargin + height
 * + bottomMargin of a hand location add up to dayWidth.
 */
class IndividualFreeBusyLayout : RelativeLayout {
    /**
     * Adapter of the horizontal content_rv; refreshUI gives it the rows for currentDayPos, and
     * move-to-top reorders notify it as well.
     */
    private val timeAdapter = IndividualOneDayAdapter()
    /**
     * Replaced in setParams. It decides row order, which extra rows are appended, the user scene
     * type for lookups and how a move-to-top changes the selection.
     */
    private var strategy: ContactSelectorDelegate = CalendarSelectDelegate()
    /**
     * Remote id of the conversation passed to setParams, or 0 when ConversationManager has no item
     * for it; only used to pick the user lookup scene.
     */
    private var conversationRemoteId = 0L
    /**
     * Returns only rows with type 0, the resolved users, leaving out the placeholder rows of type
     * 1, 2 and 3 that buildIndividualList can append. Returns null until a load or a reorder has
     * set individuals.
     */
    fun getIndividualOneDayEvents(): List<IndividualOneDayEvents>? {
        return individuals?.filter {
            it.type == 0
        }?.toList()
    }

    /**
     * Set by loadBusyStatus (sorted users, or an empty list when no vids are requested) and by
     * move-to-top reordering; getConflictVids scans it.
     */
    private var individuals: List<IndividualOneDayEvents>? = null
    /**
     * Each busy-status request passes this through AttendeeSourceHelper.filterAttendeeSources
     * together with the requested vids.
     */
    private var attendeeSourceList = CalendarCgi.AttendeeSourceList()
    /**
     * Passed to strategy.filterItems when ordering users; filled by setParams.
     */
    private val busyVids = hashSetOf<Long>()
    /**
     * Each name becomes a type 2 row with no user and no events in buildIndividualList.
     */
    private val noVidNames = arrayListOf<String>()
    private var sessionId: String? = null
    /**
     * Day index understood by CalendarTimeUtil.getDayStartMillis; decides which day is laid out,
     * which day loads and whether the now line shows.
     */
    private var currentDayPos = 0

    init {
        // 返回值未使用，currentDayPos 由 setStartTimeEndTime / setCurrentDay 设置
        CalendarTimeUtil.getTodayDayIndex()
    }

    /**
     * Range handed to setStartTimeEndTime, in seconds. isSingleDay compares these two, not the
     * hand's current range, so the single-day or cross-day mode stays fixed until the next call.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Cross-day mode only: the full range length in seconds. It starts as viewEndTime -
     * viewStartTime and changes when an edge is dragged; onProgressUpdated turns it into the pixel
     * cap for the hand.
     */
    private var heightOffset = 0
    /**
     * Hand range as placed on the shown day, start rounded to quarter hours in
     * applyMoveHandLocation.
     */
    private var someDayStartTime: Long = 0
    private var someDayEndTime: Long = 0

    /**
     * Bounds of the day at currentDayPos; the end is always start + 86400.
     */
    private var dayStartSeconds: Long = 0
    private var dayEndSeconds: Long = 0

    /**
     * Range sent to the listener. In cross-day mode it can reach outside the shown day while the
     * hand covers only the part inside it.
     */
    private var viewStartTime: Long = 0
    private var viewEndTime: Long = 0
    /**
     * Start of the day holding the range, truncated to the minute, in seconds. Hand pixels, event
     * offsets and conflict checks are all taken relative to this value.
     */
    private var dayBaseTime: Long = 0

    /**
     * Current pixel geometry of the hand; tap handling edits a copy and then stores the copy here.
     */
    private var moveLocation: MoveHandLocation? = null
    /**
     * Stays null until the first tap or resetMoveHandLocation creates it, and most hand updates do
     * nothing while it is null.
     */
    private var moveHandView: MoveHandView? = null

    /**
     * Created hidden in addNowIndicator; updateNowIndicator shows it only when the shown day is
     * today.
     */
    private var nowIndicator: ImageView? = null

    /**
     * Vids whose busy status is requested. setParams appends to it and setAttendees replaces it.
     */
    private val selectedVids = arrayListOf<Long>()

    private var conversationId: Long = 0

    private var listener: FreeBusyListener? = null

    /**
     * Assigned in initInfoRecycler, which every constructor runs through initView.
     */
    private lateinit var contentLayoutManager: LinearLayoutManager

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)  {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * The layout has to be inflated first, because initInfoRecycler and every later findViewById
     * depend on its child views.
     */
    private fun initView() {
        View.inflate(context, LayoutRes.individual_free_busy_layout, this)
        setBackgroundColor(WwUtil.getColor(context, ColorRes.free_busy_background))
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        initInfoRecycler()

    }

    /**
     * View-relative position of ACTION_DOWN; MOVE and UP compare against it for slop and tap
     * checks.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Gesture direction lock set by handleInfoTouch: 0 undecided, 1 horizontal, 2 any other drag.
     * Reset on each ACTION_DOWN.
     */
    private var scrollDirection: Int = 0

    /**
     * Routes touches itself instead of leaving it to the children. A drag that starts on the hand
     * goes to MoveHandView. A horizontal drag anywhere outside the info list is fed to the info
     * list, whose scroll drives content_rv. A tap moves the hand, and the first touch release
     * inside the grid creates it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Per-gesture state has to be cleared here; otherwise a lock or hand drag left
                // from the last gesture would steer this one.
                scrollDirection = 0
                handMoving = false
                touchDownX = ev.x
                touchDownY = ev.y

                // 通过绝对坐标判断子控件是否包含触摸点
                if (!isTouchInsideView(findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv), ev.rawX, ev.rawY)) {
                    // The info list gets this down event straight away, so later horizontal moves
                    // forwarded by handleInfoTouch arrive as one consistent gesture.
                    infoRvIntercepting = true
                    findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv).onTouchEvent(ev)
                }

                // Raw screen coordinates are used because the hand sits inside a scrolled
                // container.
                if (isTouchInMoveArea(moveHandView, ev.rawX, ev.rawY)) {
                    handMoving = true
                }
            }
            MotionEvent.ACTION_MOVE -> {

                // While the hand is dragged, each move goes only to it and is consumed, so the
                // vertical ScrollView doesn't scroll under the finger.
                if (handMoving) {
                    moveHandView?.dispatchTouchEvent(ev)
                    return true
                } else {
                    return handleInfoTouch(ev)
                }
            }
            MotionEvent.ACTION_UP -> {
                val config = ViewConfiguration.get(context)
                val dx = Math.abs(ev.x - touchDownX)
                val dy = Math.abs(ev.y - touchDownY)
                // A tap means both axes stayed under the touch slop between down and up.
                if (dx < config.scaledTouchSlop && dy < config.scaledTouchSlop) {
                    val clickRawY = ev.rawY
                    // Taps on the header or top bar, or taps that began on the hand, don't move
                    // the hand.
                    if (clickRawY > FreeBusyConfig.headerHeight + WwUtil.getDimensionPixelSize(DimenRes.top_bar_height) && !handMoving) {
                        if (moveHandView?.canMoveViewMove == true) {
                            // Turns the tap into a top margin inside the day column: view y plus
                            // content_sv scroll, minus a 32dp offset and the header height.
                            // Example: y 500, scrollY 1000, header 200 and 32dp equal to 96px give
                            // a top margin of 1204px.
                            val newTopMargin = ev.y + findViewById<ScrollView>(ViewIds.content_sv).scrollY - WwUtil.dip2px(32.0F) - FreeBusyConfig.headerHeight
                            if (moveHandView != null && moveLocation != null) {
                                // Single-day mode keeps the height and moves only the top, then
                                // snaps it.
                                if (isSingleDay()) {
                                    val newMoveHandLocation = MoveHandLocation(moveLocation!!)
                                    newMoveHandLocation.topMargin = newTopMargin.toInt()
                                    FreeBusyLocationUtil.alignLocationSnapped(newMoveHandLocation)
                                    moveLocation = newMoveHandLocation
                                    moveHandView?.setMoveLocation(newMoveHandLocation)

                                    moveToLocation(moveLocation)
                                    onMoveLocationChanged()
                                } else {
                                    // Cross-day mode: what a tap does depends on which end of the
                                    // range falls outside the shown day.
                                    val newMoveHandLocation = MoveHandLocation(moveLocation!!)
                                    val oldTopMargin = newMoveHandLocation.topMargin
                                    val oldBottomMargin = newMoveHandLocation.bottomMargin
                                    val todayStartTime = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
                                    val todayEndTime = 86400 + todayStartTime
                                    // The range goes on past this day, so the hand's bottom is
                                    // pinned. Moving the top changes the height by old top minus
                                    // new top, which keeps the bottom edge where it is; stateDown
                                    // makes the later time math move the start.
                                    if (viewEndTime > todayEndTime) {
                                        newMoveHandLocation.topMargin = newTopMargin.toInt()
                                        newMoveHandLocation.height = newMoveHandLocation.height + (oldTopMargin - newMoveHandLocation.topMargin)
                                        FreeBusyLocationUtil.alignLocationSnapped(newMoveHandLocation, MoveHandLocation.stateDown)
                                        moveLocation = newMoveHandLocation
                                        moveHandView?.setMoveLocation(newMoveHandLocation)
                                        moveToLocation(moveLocation, MoveHandLocation.stateDown)
                                    } else if (viewStartTime < todayStartTime) {
                                        newMoveHandLocation.topMargin = 0
                                        newMoveHandLocation.height = newTopMargin.toInt()
                                        FreeBusyLocationUtil.alignLocationSnapped(newMoveHandLocation, MoveHandLocation.stateHold)
                                        moveLocation = newMoveHandLocation
                                        moveHandView?.setMoveLocation(newMoveHandLocation)
                                        moveToLocation(moveLocation, MoveHandLocation.stateHold)
                                    } else {
                                        newMoveHandLocation.topMargin = newTopMargin.toInt()
                                        FreeBusyLocationUtil.alignLocationSnapped(newMoveHandLocation)
                                        moveLocation = newMoveHandLocation
                                        moveHandView?.setMoveLocation(newMoveHandLocation)
                                        moveToLocation(moveLocation)
                                    }

                                    onMoveLocationChanged()
                                }

                            }
                        }
                    }
                }

                // Runs on every ACTION_UP, drags included. The first release below the header
                // creates a hand at that position with the default duration from the calendar
                // settings.
                if (moveHandView == null) {
                    if (ev.y > FreeBusyConfig.headerHeight) {
                        val newMoveLocation = createLocationAtOffset((ev.y + findViewById<ScrollView>(ViewIds.content_sv).scrollY - WwUtil.dip2px(32.0F) - FreeBusyConfig.headerHeight).toInt())
                        FreeBusyLocationUtil.alignLocationSnapped(newMoveLocation, snapped = true)
                        moveLocation = newMoveLocation
                        addMoveHandView()
                    }
                }
                // The hand needs the UP event to finish its own drag.
                if (handMoving) {
                    moveHandView?.dispatchTouchEvent(ev)
                }
                handMoving = false

                // The info list still gets the UP so it can finish a fling. The intercept flag is
                // then cleared, and the listener hears of the touch end.
                val handle = handleInfoTouch(ev)
                infoRvIntercepting = false
                listener?.onTouchEnd()

                return handle
            }
            else -> {
                // Other actions, such as cancel, go to the hand during a hand drag so it can end
                // its state.
                if (handMoving) {
                    moveHandView?.dispatchTouchEvent(ev)
                    return true
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    // 判断是否点击的是MoveHandView区域，头部和最左侧是不可点击的
    private fun isTouchInMoveArea(moveHandView: View?, targetX: Float, targetY: Float): Boolean {
        if (moveHandView == null) return false
        if (targetX < FreeBusyConfig.timeLabelWidth) {
            return false
        }
        Logger.i(TAG, "isTouchPointInMoveView", targetY, FreeBusyConfig.headerHeight, WwUtil.getDimensionPixelSize(DimenRes.top_bar_height))
        if (targetY < FreeBusyConfig.headerHeight + WwUtil.getDimensionPixelSize(DimenRes.top_bar_height)) {
            return false
        }
        // Only reached when the point is right of the time labels and below the header, so this
        // last check just tests the hand's own screen bounds.
        return isTouchInsideView(moveHandView, targetX, targetY)
    }

    private var handMoving = false
    private var infoRvIntercepting = false

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle built from its measured
     * size, edges included. A null view never contains the point.
     */
    private fun isTouchInsideView(targetView: View?, targetX: Float, targetY: Float): Boolean {
        if (targetView == null) return false
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val startX = location[0]
        val startY = location[1]
        val endX = startX + targetView.measuredWidth
        val endY = startY + targetView.measuredHeight
        return targetY >= startY && targetY <= endY && targetX >= startX && targetX <= endX

    }

    /**
     * Locks the direction once dx passes the slop: dy within slop gives horizontal (1), otherwise
     * 2. Example with slop 24: dx 30, dy 5 gives 1; dx 30, dy 40 gives 2; dx 10 keeps 0.
     */
    fun handleInfoTouch(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - touchDownX)
        val dy = abs(ev.y - touchDownY)

        if (scrollDirection == 0) {
            val config = ViewConfiguration.get(context)
            if (dx > config.scaledTouchSlop) {
                if (dy <= ViewConfiguration.get(context).scaledTouchSlop) {
                    scrollDirection = 1
                } else {
                    scrollDirection = 2
                }
            }
        }

        Logger.i(TAG, "dx: $dx   dy: $dy  scaledTouchSlop: ${ViewConfiguration.get(context).scaledTouchSlop}    shouldScrollInfoRv: $scrollDirection")

        // Horizontal or still undecided gestures that began outside the info list go only to that
        // list. All other gestures take normal dispatch, which lets content_sv scroll vertically.
        if ((scrollDirection == 1 || scrollDirection == 0) && infoRvIntercepting) {
            findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv).let {
                return it.onTouchEvent(ev)
            }
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }


    /**
     * Wires the views: the info list's horizontal scroll drives content_rv, the hour index is
     * built, content_rv gets a horizontal manager, the hand container gets its day height and the
     * now line, and an initial scroll to the current hour is posted.
     */
    private fun initInfoRecycler() {
        findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv).apply {
            isNestedScrollingEnabled = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onScrollIdle()
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only the horizontal delta is copied, which keeps the columns lined up with
                    // their info cells.
                    this@IndividualFreeBusyLayout.findViewById<RecyclerView>(ViewIds.content_rv).scrollBy(dx, 0)
                }
            })

        }

        addTimeSections()

        findViewById<RecyclerView>(ViewIds.content_rv).apply {
            isNestedScrollingEnabled = false
            contentLayoutManager = LinearLayoutManager(context)
            contentLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = contentLayoutManager
            adapter = timeAdapter
        }

        // The hand container must be exactly one day tall, because all margin-to-seconds math
        // divides by dayWidth.
        findViewById<FrameLayout>(ViewIds.moveHandParent).apply {
            layoutParams.height = FreeBusyConfig.dayWidth
        }

        addNowIndicator()

        // Posted so the scroll happens after layout, when content_sv has its content height.
        ThreadUtil.post {
            scrollToNow()
        }
    }

    /**
     * Adds a half-row placeholder first, then one IndividualTimeSection per entry of
     * hoursBySection, passing the entry's index as its section mode.
     */
    fun addTimeSections() {
        findViewById<BaseLinearLayout>(ViewIds.time_index_layout).addView(AppointmentPlaceHolderView(context), RelativeLayout.LayoutParams(WwUtil.getDimensionPixelSize(DimenRes.time_index_width), FreeBusyConfig.rowHeight / 2))
        AppointmentTimeSection.hoursBySection.forEachIndexed { hour, _ ->
            findViewById<BaseLinearLayout>(ViewIds.time_index_layout).addView(IndividualTimeSection(context).apply {
                setSectionMode(hour)
            })
        }
    }

    private var scrolledToNow = false
    /**
     * Guarded so it scrolls only once per view. The offset is the current hour's share of dayWidth
     * plus 40dp; at hour 12 with dayWidth 2400 it is 1200px plus 40dp.
     */
    private fun scrollToNow() {
        if (scrolledToNow) return
        scrolledToNow = true
        val hoursOfDay = DateUtil3.getHourOfDay(Date().time)
        val offset = (hoursOfDay.toFloat() / 24 * FreeBusyConfig.dayWidth).toInt() + WwUtil.dip2px(40.0F)
        findViewById<ScrollView>(ViewIds.content_sv).scrollTo(0, offset)
    }


    /**
     * The line is placed by the share of today already elapsed times dayWidth, so 06:00 sits at a
     * quarter of the day height. This is worked out once here, and the line starts hidden.
     */
    private fun addNowIndicator() {
        nowIndicator = ImageView(context)
        nowIndicator?.setImageDrawable(WwUtil.getDrawable(DrawableRes.now_indicator_line))
        nowIndicator?.scaleType = ImageView.ScaleType.FIT_XY
        var lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(4.0F))
        lp.leftMargin = FreeBusyConfig.timeLabelWidth
        nowIndicator?.translationY = (Date().time.toFloat() - CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getTodayDayIndex())) /
                CalendarTimeUtil.dayMillis * FreeBusyConfig.dayWidth
        findViewById<FrameLayout>(ViewIds.moveHandParent).addView(nowIndicator, lp)
        nowIndicator?.visibility = View.GONE
    }

    /**
     * Depends on startTime and endTime from setStartTimeEndTime, so it reflects the requested
     * range and not the hand's current one.
     */
    private fun isSingleDay(): Boolean {
        return isSameDay(startTime, endTime)
    }

    /**
     * DateUtil.isSameDay takes milliseconds while this class stores seconds.
     */
    private fun isSameDay(t1: Long, t2: Long): Boolean {
        return DateUtil.isSameDay(t1 * 1000, t2 * 1000)
    }

    /**
     * Needs moveLocation to be set. It builds the hand with margins from it, installs the drag
     * listener and adds the view, then applies the location once so times, conflicts and the
     * listener are up to date.
     */
    private fun addMoveHandView() {
        var lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lp.topMargin = moveLocation!!.topMargin
        lp.bottomMargin = moveLocation!!.bottomMargin
        moveHandView = MoveHandView(context)
        moveHandView?.setMoveLocation(moveLocation!!)
        moveHandView?.setIsAppointment(false)
        moveHandView?.setIsForIndividual(true)

        moveHandView?.setIsCrossDay(!isSingleDay())

        moveHandView?.setMoveTimeLisener(object : TransferListener {
            // Called when a drag changes which edge is active. In single-day mode the flag picks
            // stateHold or stateDown. In cross-day mode an edge is applied only if the range
            // doesn't reach past that side of the day.
            override fun onActiveChanged(mhLocation: MoveHandLocation, scrollUpWhenScrollViewPartInvisible: Boolean) {
                if (isSingleDay()) {
                    if (scrollUpWhenScrollViewPartInvisible) {
                        moveToLocation(mhLocation, MoveHandLocation.stateHold, false)
                    } else if (!scrollUpWhenScrollViewPartInvisible) {
                        moveToLocation(mhLocation, MoveHandLocation.stateDown, false)
                    }
                    onMoveLocationChanged()
                } else {
                    if (scrollUpWhenScrollViewPartInvisible) {
                        if (viewEndTime <= dayEndSeconds) {
                            moveToLocation(mhLocation, MoveHandLocation.stateHold, false)
                        }
                    } else {
                        if (viewStartTime >= dayStartSeconds) {
                            moveToLocation(mhLocation, MoveHandLocation.stateDown, false)
                        }
                    }
                    onMoveLocationChanged()
                }
            }


            // Called during dragging. In single-day mode the hand just moves as a whole. In
            // cross-day mode the code keeps the on-day part pinned to the day edge the range
            // crosses, and never taller than the full range.
            override fun onProgressUpdated(mhLocation: MoveHandLocation, offsetFraction: Float) {
                if (isSingleDay()) {
                    moveToLocation(mhLocation, MoveHandLocation.stateUp, false)
                } else { //处理跨天的数据
                    // Pixel height of the whole cross-day duration; the hand may not grow past it.
                    val actualHeight = FreeBusyLocationUtil.computePixelWidth(heightOffset).toInt()

                    // The range goes past the day end, so the bottom margin is folded into the
                    // height and the hand reaches the bottom of the day column.
                    if (viewEndTime > dayEndSeconds) {
                        Logger.d(TAG, "onHandMove down originHeight  ${moveLocation!!.height} location.height ${mhLocation.height} actualHeight $actualHeight")
                        mhLocation.height += mhLocation.bottomMargin
                        mhLocation.bottomMargin = 0
                        if (mhLocation.height > actualHeight) { //保证落到合理的区间
                            mhLocation.height = actualHeight
                        }
                        moveHandView?.setMoveLocation(mhLocation)
                        moveToLocation(mhLocation, MoveHandLocation.stateUp, offsetFraction > 0)
                    } else if (viewStartTime < dayStartSeconds) {
                        Logger.d(TAG, "onHandMove up originHeight   ${moveLocation!!.height} location.height ${mhLocation.height} actualHeight $actualHeight")
                        mhLocation.height += mhLocation.topMargin
                        mhLocation.topMargin = 0
                        if (mhLocation.height > actualHeight) {
                            mhLocation.height = actualHeight
                        }
                        moveHandView?.setMoveLocation(mhLocation)
                        moveToLocation(mhLocation, MoveHandLocation.stateUp, offsetFraction > 0)
                    } else if (viewStartTime >= dayStartSeconds && viewEndTime <= dayEndSeconds) {
                        val offset = actualHeight - mhLocation.height
                        Logger.d(TAG, "move2Scale onHandMove other $offsetFraction actualHeight $actualHeight location.height ${mhLocation.height} location.topMargin ${mhLocation.topMargin} location.bottomMargin ${mhLocation.bottomMargin}")
                        if (mhLocation.height < actualHeight) {
                            if (offsetFraction < 0) {
                                mhLocation.height += offset
                                mhLocation.bottomMargin -= offset
                            } else {
                                mhLocation.height += offset
                                mhLocation.topMargin -= offset
                            }
                            moveHandView?.setMoveLocation(mhLocation)
                        } else {
                            // At full length and touching a day edge, the hand gives up a quarter
                            // hour on the far side. For example, with topMargin 0 and
                            // offsetFraction < 0 the bottom margin grows by one quarter height.
                            if (offset == 0) {
                                val quarterHeight = FreeBusyLocationUtil.computePixelWidth(FreeBusyLocationUtil.quarterHourSeconds).toInt()

                                if (offsetFraction < 0 && mhLocation.topMargin == 0) {
                                    mhLocation.height -= quarterHeight
                                    mhLocation.bottomMargin = mhLocation.bottomMargin + quarterHeight
                                } else if (offsetFraction > 0 && mhLocation.bottomMargin == 0) {
                                    mhLocation.height -= quarterHeight
                                    mhLocation.topMargin = mhLocation.topMargin + quarterHeight
                                }

                            }
                        }

                        moveToLocation(mhLocation, MoveHandLocation.stateUp, offsetFraction > 0)
                    }
                }

                onMoveLocationChanged()
            }
        })
        findViewById<FrameLayout>(ViewIds.moveHandParent).addView(moveHandView, lp)

        applyMoveHandLocation(moveLocation!!, MoveHandLocation.stateUp, false)

    }



    /**
     * Does nothing without a hand or a location. Otherwise it stores the location, pushes the
     * margins to the view and recomputes the times; mode and the flag pass straight on.
     */
    private fun moveToLocation(mhLocation: MoveHandLocation?, mode: Int = MoveHandLocation.stateUp, scrollUpWhenScrollViewPartInvisible: Boolean = false) {
        if (moveHandView == null || mhLocation == null) return
        Logger.d(TAG, "move2Scale topMargin ${mhLocation.topMargin} bottomMargin ${mhLocation.bottomMargin} height ${mhLocation.height}")
        moveLocation = mhLocation

        applyMoveHandMargins()
        applyMoveHandLocation(mhLocation, mode, scrollUpWhenScrollViewPartInvisible)



    }



    /**
     * The hand is MATCH_PARENT inside its FrameLayout, so only the margins fix its top and its
     * height.
     */
    private fun applyMoveHandMargins() {
        moveLocation?.let {
            moveHandView?.let { view ->
                val lp = view.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = it.topMargin
                lp.bottomMargin = it.bottomMargin
                view.requestLayout()
            }
        }
    }

    /**
     * Turns the hand's pixels into times, updates the hand labels, conflict marks and hour
     * highlights, and tells the listener the range. Cross-day mode also updates heightOffset and
     * the wider view range from the mode.
     */
    private fun applyMoveHandLocation(mhLocation: MoveHandLocation, mode: Int, scrollUpWhenScrollViewPartInvisible: Boolean = false) {
        if (isSingleDay()) { //单天
            // Top margin as a share of the day height, e.g. a quarter of dayWidth is a quarter of
            // daySeconds after dayBaseTime. The next line rounds the epoch seconds to the nearest
            // quarterHourSeconds multiple.
            someDayStartTime = dayBaseTime + (mhLocation.topMargin.toFloat() / FreeBusyConfig.dayWidth * FreeBusyLocationUtil.daySeconds).toLong()
            someDayStartTime = (someDayStartTime.toDouble() / FreeBusyLocationUtil.quarterHourSeconds).roundToLong() * FreeBusyLocationUtil.quarterHourSeconds
            // Height counted in quarter rows; stateHold rounds up and other modes round down, so
            // 2.6 becomes 3 or 2.
            val quaterNum = mhLocation.height.toDouble() / FreeBusyConfig.quarterRowHeight
            val timeOffset = (if (mode == MoveHandLocation.stateHold) ceil(quaterNum) else floor(quaterNum)).toInt() * FreeBusyLocationUtil.quarterHourSeconds
            val rlp = moveHandView!!.layoutParams as FrameLayout.LayoutParams
            Logger.d(TAG, "location.height: ${mhLocation.height}  ${mhLocation.height.toFloat() / FreeBusyConfig.quarterRowHeight}  " +
                    "topmargin: ${mhLocation.topMargin}  - ${rlp.topMargin}  bottommargin:  ${mhLocation.bottomMargin}   -  ${rlp.bottomMargin}" +
                    "${FreeBusyConfig.dayWidth - mhLocation.bottomMargin - mhLocation.topMargin}quaterNum: $quaterNum  moveAction $mode")
            // The end is read back from the hand's durationTime after its labels are set.
            moveHandView?.updateTimeLabels(someDayStartTime, timeOffset)
            someDayEndTime = someDayStartTime + moveHandView!!.durationTime
            Logger.i(TAG, "someDayStartTime: $someDayStartTime  someDayEndTime $someDayEndTime")

            // Conflict checks take offsets from dayBaseTime, not epoch seconds.
            val list = getConflictVids(someDayStartTime - dayBaseTime, someDayEndTime - dayBaseTime)

            findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv)?.let {
                it.mAdapter?.let { adapter ->
                    adapter.setConflictVids(list?.toSet() ?: hashSetOf())
                }
            }
            viewStartTime = someDayStartTime
            viewEndTime = someDayEndTime
            highlightTimeSections(viewStartTime - dayBaseTime, viewEndTime - dayBaseTime, (list?.size ?: 0) > 0)
            listener?.onTimeRangeChanged(viewStartTime, viewEndTime, list?.toLongArray() ?: longArrayOf())
        } else { //周视图  -- 多天
            // Cross-day mode: the hand time is worked out as above, then the full range is updated
            // for the mode, keeping the part of it off this day.
            someDayStartTime = dayBaseTime + (mhLocation.topMargin.toFloat() / FreeBusyConfig.dayWidth * FreeBusyLocationUtil.daySeconds).toLong()
            someDayStartTime = (someDayStartTime.toDouble() / FreeBusyLocationUtil.quarterHourSeconds).roundToLong() * FreeBusyLocationUtil.quarterHourSeconds
            val quaterNum = mhLocation.height.toDouble() / FreeBusyConfig.quarterRowHeight
            val timeOffset = (if (mode == MoveHandLocation.stateHold) ceil(quaterNum) else floor(quaterNum)).toInt() * FreeBusyLocationUtil.quarterHourSeconds
            val beginOfDay = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
            val nextBeginOfDay = beginOfDay + 86400

            someDayEndTime = someDayStartTime + timeOffset
            // The range spans days. End - 1 is used so that an end exactly at midnight still
            // counts as the same day.
            if (!DateUtil.isSameDay(viewStartTime * 1000, (viewEndTime - 1) * 1000)) {
                // Top edge dragged while the range goes on to the next day: the full length grows
                // by how far the start moved earlier, e.g. +1800 for a start 30 minutes earlier.
                // Otherwise the length becomes the hand's own.
                if (mode == MoveHandLocation.stateDown) {
                    if (nextBeginOfDay < viewEndTime) {
                        heightOffset += (viewStartTime - someDayStartTime).toInt()
                        viewStartTime = someDayStartTime
                    } else {
                        heightOffset = timeOffset
                    }
                } else if (mode == MoveHandLocation.stateHold) {
                    // Bottom edge dragged while the range began before today: the full length
                    // grows by how far the end moved later.
                    if (beginOfDay > viewStartTime) {
                        heightOffset += (someDayEndTime - viewEndTime).toInt()
                        viewEndTime = someDayEndTime
                    } else {
                        heightOffset = timeOffset
                    }
                } else if (mode == MoveHandLocation.stateUp) {
                    if (nextBeginOfDay <= viewEndTime) {
                        viewStartTime = someDayStartTime
                        viewEndTime = viewStartTime + heightOffset
                    } else  {
                        if (beginOfDay >= viewStartTime) {
                            viewEndTime = someDayEndTime
                            viewStartTime = viewEndTime - heightOffset
                        }
                    }
                }
            } else {
                // A same-day range that touches the next day's start or this day's start during a
                // move is shifted by one second, in the direction the scroll flag gives, while its
                // other end follows the hand.
                if (viewEndTime == nextBeginOfDay && mode == MoveHandLocation.stateUp) {
                    heightOffset = timeOffset
                    viewStartTime = someDayStartTime
                    viewEndTime += if(scrollUpWhenScrollViewPartInvisible) 1 else -1
                } else if (viewStartTime == beginOfDay && mode == MoveHandLocation.stateUp) {
                    heightOffset = timeOffset
                    viewStartTime += if(scrollUpWhenScrollViewPartInvisible) 1 else -1
                    viewEndTime = someDayEndTime
                } else {
                    heightOffset = timeOffset
                    viewStartTime = someDayStartTime
                    viewEndTime = someDayEndTime
                }
            }


            val rlp = moveHandView!!.layoutParams as FrameLayout.LayoutParams
            Logger.d(TAG, "location.height: ${mhLocation.height}  ${mhLocation.height.toFloat() / FreeBusyConfig.quarterRowHeight}  " +
                    "topmargin: ${mhLocation.topMargin}  - ${rlp.topMargin}  bottommargin:  ${mhLocation.bottomMargin}   -  ${rlp.bottomMargin}" +
                    "${FreeBusyConfig.dayWidth - mhLocation.bottomMargin - mhLocation.topMargin}quaterNum: $quaterNum  moveAction $mode")


            moveHandView?.updateTimeLabels(someDayStartTime, timeOffset)

            // Conflicting vids from the hand's on-day range, sent along with the full view range.
            val highlights = mutableListOf<Long>()
            val item = getConflictVids(someDayStartTime - dayBaseTime, someDayEndTime - dayBaseTime)
            findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv)?.let {
                it.mAdapter?.let { adapter ->
                    adapter.setConflictVids(item?.toSet() ?: hashSetOf())
                }
            }
            highlights.addAll(item?.toList() ?: emptyList())
            highlightTimeSections(someDayStartTime - dayBaseTime, someDayEndTime - dayBaseTime, (item?.size ?: 0) > 0)
            listener?.onTimeRangeChanged(viewStartTime, viewEndTime, highlights.toLongArray())
        }
    }

    fun onMoveLocationChanged() {

    }

    fun onScrollIdle() {
    }

    /**
     * Busy status for the given vids, which refreshes rows and the hand.
     */
    fun requestBusyStatus(vids: LongArray) {
        loadBusyStatus(vids)
    }

    /**
     * Moves the view to another day. It recomputes the day bounds, moves the hand's range onto
     * that day, reloads busy status for the selected vids and updates the now line.
     */
    fun setCurrentDay(day: Int) {
        currentDayPos = day
        dayStartSeconds = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
        dayEndSeconds = dayStartSeconds + 86400
        if (isSingleDay()) { //单天处理
            layoutSameDayTime()
        } else { //跨天
            layoutCrossDayTime()
        }
        requestBusyStatus(selectedVids.toLongArray())

        updateNowIndicator()
    }

    /**
     * Ignored unless day is the day shown. A null list clears the selection, which loads an empty
     * set. Both lists drop their child views before the reload.
     */
    fun setAttendees(day: Int, attendees: List<User>?, attendeeSourceList: CalendarCgi.AttendeeSourceList) {
        if (day != currentDayPos) return
        selectedVids.clear()
        selectedVids.addAll(attendees?.map { it.remoteId }.orEmpty())
        this.attendeeSourceList = attendeeSourceList
        findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv).removeAllViews()
        findViewById<RecyclerView>(ViewIds.content_rv).removeAllViews()
        requestBusyStatus(selectedVids.toLongArray())
    }

    fun setListener(listener: FreeBusyListener) {
        this.listener = listener
    }

    /**
     * Visible only when the shown day index equals today's.
     */
    private fun updateNowIndicator() {
        val todayIndex = CalendarTimeUtil.getDayIndexOfMillis(System.currentTimeMillis()).toInt()
        nowIndicator?.visibility = if (currentDayPos == todayIndex) View.VISIBLE else View.GONE
    }

    /**
     * Null input leaves everything as it was. Otherwise both adapters get the rows, and the info
     * adapter's callbacks for move-to-top and data changes are set again.
     */
    fun refreshUI(individuals: List<IndividualOneDayEvents>?) {
        if (individuals != null) {
            timeAdapter.setIndividuals(currentDayPos, individuals)

            findViewById<IndividualInfoRecyclerView>(ViewIds.individual_info_rv).let {
                it.mAdapter.let { adapter ->
                    adapter.setData(individuals)
                    adapter.setOnMoveToTop {
                        // Moves the tapped row to the front and keeps the order of the rest, e.g.
                        // [A,B,C,D] with index 2 gives [C,A,B,D]. Both adapters are then told of
                        // the move to 0, and the strategy updates the selection using the user's
                        // remote id, or 0 when the row has no user.
                        if (it < individuals.size) {
                            val user = individuals[it].user
                            val newIndividuals = mutableListOf<IndividualOneDayEvents>()
                            newIndividuals.add(individuals[it])
                            newIndividuals.addAll(individuals.subList(0,it))
                            newIndividuals.addAll(individuals.subList(it + 1, individuals.size))
                            this.individuals = newIndividuals
                            refreshUI(this.individuals)

                            adapter.notifyItemMoved(it, 0)
                            timeAdapter.notifyItemMoved(it, 0)

                            val recordId = getTopRecordConversationId()
                            strategy.updateSelection(user?.remoteId ?: 0L, recordId, selectedVids)
                            SS.report(SS.EmCountReportItem.CALVIEW_MEMBER_TOP, 1)

                        }
                    }

                    adapter.setOnDataUpdated {
                        listener?.onDataUpdated()
                    }

                    adapter.setOnDataRefreshed {
                        listener?.onDataRefreshed()
                    }
                }
            }
        }
    }

    /**
     * Order of the result: the given users, then one type 2 row per no-vid name, then a type 1 row
     * if the strategy reports the item present, then a type 3 row titled by the strategy when it
     * is enabled and there are fewer than 300 rows.
     */
    private fun buildIndividualList(individuals: List<IndividualOneDayEvents>?): List<IndividualOneDayEvents> {
        val list = arrayListOf<IndividualOneDayEvents>()
        if (individuals != null) {
            list.addAll(individuals)
        }

        // 添加无VID的用户
        for (name in noVidNames) {
            list.add(IndividualOneDayEvents(
                    user = null,
                    eventList = emptyList(),
                    dayPos = currentDayPos,
                    type = 2,
                    extraName = name
            ))
        }

        if (strategy.containsItem(selectedVids, conversationId)) {
            list.add(IndividualOneDayEvents(
                    user = null,
                    eventList = emptyList(),
                    dayPos = currentDayPos,
                    type = 1
            ))
        }

        if (strategy.isEnabled) {
            if (list.size < 300) {
                list.add(IndividualOneDayEvents(
                        user = null,
                        eventList = emptyList(),
                        dayPos = currentDayPos,
                        type = 3,
                        extraName = strategy.title
                ))
            }
        }

        return list
    }

    /*
      对应于处理 跨天 模式下的数据
     */
    private fun layoutCrossDayTime() {
        // In cross-day mode the pixel base is the start of the shown day, truncated to the minute.
        dayStartSeconds = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
        dayBaseTime = truncateToMinute(
                DateUtil3
                        .dayBounds(dayStartSeconds * 1000)[0]) / 1000
        val todayStartTime = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
        val todayEndTime = 86400 + todayStartTime

        if (!DateUtil.isSameDay(viewStartTime * 1000, viewEndTime * 1000)) {
            // The range began before the shown day and goes into it, so the hand covers from the
            // day start to viewEndTime. The labels show the floored count of quarter rows as
            // seconds.
            if (viewStartTime + 1 <= todayStartTime && viewEndTime > todayStartTime) {
                moveLocation = createLocationForRange(todayStartTime, viewEndTime)
                val validMinutes = floor(moveLocation!!.height.toDouble() / FreeBusyConfig.quarterRowHeight).toInt()
                val validSeconds = validMinutes * FreeBusyLocationUtil.quarterHourSeconds
                Logger.i(TAG, "setCrossDayTime 1", todayStartTime, todayEndTime, viewStartTime, viewEndTime, validSeconds)
                moveHandView?.updateTimeLabels(todayStartTime, validSeconds)
            } else if (viewStartTime <= todayEndTime && viewEndTime - 1 > todayEndTime) {
                moveLocation = createLocationForRange(viewStartTime, todayEndTime)
                val validMinutes = floor(moveLocation!!.height.toDouble() / FreeBusyConfig.quarterRowHeight).toInt()
                val validSeconds = validMinutes * FreeBusyLocationUtil.quarterHourSeconds
                Logger.i(TAG, "setCrossDayTime 2", todayStartTime, todayEndTime, viewStartTime, viewEndTime, validSeconds)
                moveHandView?.updateTimeLabels(viewStartTime, validSeconds)
            } else {
                val rangeStartTime = someDayStartTime
                viewStartTime = rangeStartTime
                moveHandView?.let {
                    viewEndTime = rangeStartTime + it.durationTime - 1
                }
            }
        } else {
            val rangeStartTime = someDayStartTime
            viewStartTime = someDayStartTime
            moveHandView?.let {
                viewEndTime = rangeStartTime + it.durationTime - 1
            }
        }

        // Needs moveLocation to be non-null here.
        moveHandView?.setMoveLocation(moveLocation!!)
        applyMoveHandMargins()
    }

    /**
     * Single-day mode: moves someDayStartTime to the same time of day on the newly shown day, so
     * 10:00 stays 10:00 after switching days. The range and pixel base are then rebuilt from it.
     */
    private fun layoutSameDayTime() {
        val todayStartTime = dayStartSeconds

        // 当前日期和选中日期不同
        if (!DateUtil.isSameDay(todayStartTime * 1000, someDayStartTime * 1000)) {
            val dayStart = CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getDayIndexOfMillis(someDayStartTime * 1000).toInt())
            someDayStartTime = someDayStartTime - dayStart / 1000 + todayStartTime // 格式化到当前天
        }

        viewStartTime = someDayStartTime

        val rangeStartTime = viewStartTime
        moveHandView?.let {
            viewEndTime = rangeStartTime + it.durationTime - 1
        }

        dayBaseTime = truncateToMinute(
                DateUtil3
                        .dayBounds(viewStartTime * 1000)[0]) / 1000
    }

    // 根据起止时间创建 moveHandView 的相对位置数据
    private fun createLocationForRange(startTime: Long, endTime: Long): MoveHandLocation {
        val topMargin = FreeBusyLocationUtil.computePixelWidth((startTime - dayBaseTime).toInt()).toInt()
        val duration = (endTime - startTime).toDouble()
        val halfHourCount = ceil(duration / (FreeBusyLocationUtil.quarterHourSeconds * 2)).toInt()
        val height = halfHourCount * FreeBusyConfig.halfRowHeight
        Logger.i(TAG, "endTime $endTime  initTime $startTime num: ${(duration / FreeBusyLocationUtil.quarterHourSeconds).roundToInt()} val: ${duration / FreeBusyLocationUtil.quarterHourSeconds}")
        val bottomMargin = FreeBusyConfig.dayWidth - topMargin - height
        return MoveHandLocation(topMargin, bottomMargin, height)
    }

    // 通过从左侧栏 0，24来创建用于生成moveHandView 的 相对位置的数据
    private fun createLocationAtOffset(topMargin: Int): MoveHandLocation {
        // The default length in the calendar settings, as pixels: rowHeight per secondsPerHour,
        // multiplied before dividing so less is lost to integer division. A duration equal to
        // secondsPerHour gives one rowHeight.
        val duration = FreeBusyConfig.rowHeight * CalendarConfig3.getCalendarSettings().duration / FreeBusyConfig.secondsPerHour
        val bottomMargin = FreeBusyConfig.dayWidth - topMargin - duration
        return MoveHandLocation(topMargin, bottomMargin, duration)
    }

    /*
     * 加载忙闲状态
     * */
    private fun loadBusyStatus(vids: LongArray) {

        if (vids.isEmpty()) {
            individuals = arrayListOf()
            refreshUI(buildIndividualList(individuals))
            moveLocation?.let {
                applyMoveHandLocation(it, MoveHandLocation.stateUp, false)
            }
            return
        }

        // Request bounds are the whole day holding the hand start, both truncated to the minute.
        val times = DateUtil3.dayBounds(someDayStartTime * 1000)
        val start = truncateToMinute(times[0]) / 1000
        val end = truncateToMinute(times[1]) / 1000

        (context as? SuperActivity)?.showProgress("", 500)
        FreeBusyLocationUtil.fetchBusyStatus(vids, start, end, sessionId, AttendeeSourceHelper.filterAttendeeSources(vids, attendeeSourceList), object : CalendarService.GetBusyStatusCallback {
            override fun onLoaded(retCode: Int, rsp: CalendarCgi.GetBusyStatusRsp?) {
                Logger.i(TAG, "GetBusyStatus", retCode, rsp?.status?.size, vids.size)
                (context as? SuperActivity)?.dismissProgress()

                if (retCode == 0 && rsp != null) {
                    val busyMap = hashMapOf<Long, Array<CalendarCgi.TimeInterval>>() // <vid, busyStatus>

                    // 一定把 选中的纳入map
                    vids.forEach {
                        busyMap[it] = emptyArray()
                    }

                    // While strategy.isLoading, only statuses for requested vids are kept;
                    // otherwise every returned status is used.
                    rsp.status?.filter {
                        !strategy.isLoading || vids.contains(it.vid)
                    }?.forEach {
                        busyMap[it.vid] = it.timeInterval
                    }

                    UserManagerProvider.getUserManager().getUserByIdWithScene(busyMap.keys.toLongArray(), strategy.getUserSceneType(conversationRemoteId), object : IGetUserByIdCallback {
                        override fun onResult(resultCode: Int, users: Array<User>?) {
                            // Only a successful, non-empty user lookup replaces individuals.
                            if (resultCode == 0 && users != null && users.isNotEmpty()) {
                                val newIndividuals = users.map { user ->
                                    val intervals = busyMap[user.remoteId]?.toList() ?: emptyList()

                                    // Overlapping intervals are merged before the row is built.
                                    val mergedIntervals = FreeBusyLocationUtil.mergeIntervals(intervals)
                                    IndividualOneDayEvents(user, mergedIntervals, currentDayPos)
                                }.toList()

                                Logger.i(TAG, "GetBusyStatus - before sortIndividuals", newIndividuals.size)
                                individuals = sortIndividuals(newIndividuals)
                                refreshUI(buildIndividualList(individuals))

                                moveLocation?.let {
                                    applyMoveHandLocation(it, MoveHandLocation.stateUp, false)
                                }
                            } else {
                                Logger.i(TAG, "GetBusyStatus - getUserByIdWithScene - empty")
                                ToastUtil.show(WwUtil.getString(StringRes.load_busy_status_failed))
                            }
                        }
                    })
                } else {
                    ToastUtil.show(WwUtil.getString(StringRes.load_busy_status_failed))
                }
            }
        })
    }

    /**
     * Returns the strategy's getSelectedCount for the current selection and conversation; sorting
     * and move-to-top pass it on.
     */
    private fun getTopRecordConversationId(): Long {
        return strategy.getSelectedCount(selectedVids, conversationId)
    }

    private fun sortIndividuals(individuals: List<IndividualOneDayEvents>): List<IndividualOneDayEvents> {
        // The strategy gets the resolved users, the value above and the busy vids; its result is
        // cast back to the row type.
        return strategy.filterItems(individuals, getTopRecordConversationId(), busyVids) as List<IndividualOneDayEvents>
    }

    // 判断 移动手柄和 那几个时间段有冲突，或者有重叠  （判断是否显示 冲突的专属颜色）
    fun getConflictVids(startTime: Long, endTime: Long): List<Long>? {
        val list = individuals?.filter { item ->
            item.eventList.any {
                val start = it.startTime - dayBaseTime
                val end = it.endTime - dayBaseTime
                // Offsets are taken from dayBaseTime. An event matches if it covers the hand
                // start, covers the hand end, or lies inside the hand. With a hand from 3600 to
                // 7200, events 3000–4000 and 4000–5000 match, and 3000–3600 doesn't.
                start + 1 <= startTime && end > startTime || start + 1 <= endTime && end > endTime || startTime <= start && endTime >= end
            }
        }?.map {
            // Rows without a user are listed as 0.
            it.user?.remoteId ?: 0L
        }?.toMutableList()

        // Has a side effect: the hand switches to its busy style whenever any conflict exists.
        moveHandView?.updateBusyStyle(!list.isNullOrEmpty())
        return list
    }

    /**
     * Uses the default time zone calendar and clears only seconds and milliseconds.
     */
    private fun truncateToMinute(timestampInMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestampInMillis

        // 直接清零秒和毫秒
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.timeInMillis
    }


    /**
     * Appends to selectedVids, busyVids and noVidNames without clearing them first, so repeated
     * calls add up. It has to come before setStartTimeEndTime, which loads with this state.
     */
    fun setParams(
        selVids: LongArray, conversationId: Long, attendeeSourceList: CalendarCgi.AttendeeSourceList, busyVids: LongArray, noVidNames: Array<String>,
        sessionId: String?, strategy: ContactSelectorDelegate,
    ) {
        selVids.forEach { selectedVids.add(it) }
        this.conversationId = conversationId
        val isGroupConv = ConversationManager.getInstance().isGroupConversation(conversationId)
        val conversation = ConversationManager.getInstance().getConversationItem(conversationId)
        conversationRemoteId = conversation?.remoteId ?: 0L
        this.strategy = strategy
        this.attendeeSourceList = attendeeSourceList
        busyVids.forEach { this.busyVids.add(it) }
        noVidNames.forEach { this.noVidNames.add(it) }
        this.sessionId = sessionId

    }

    fun setStartTimeEndTime(currentDayPos: Int, startTime: Long, endTime: Long, isWholeDay: Boolean) {

        this.currentDayPos = currentDayPos
        dayStartSeconds = CalendarTimeUtil.getDayStartMillis(currentDayPos) / 1000
        dayEndSeconds = dayStartSeconds + 86400

        this.startTime = startTime
        // An end that falls exactly on a day start is moved back one second, so 09:00 to the next
        // midnight ends at 23:59:59 of the first day and counts as a single day.
        this.endTime = if (endTime ==  CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getDayIndexOfMillis(endTime *  1000).toInt()) / 1000){ //最后一个时刻非 23：59：59.000
            endTime - 1
        } else {
            endTime
        }
        viewStartTime = this.startTime
        viewEndTime = this.endTime

        someDayStartTime = viewStartTime
        // The hand starts at the range start; the full length feeds the cross-day pixel cap.
        heightOffset = (viewEndTime - viewStartTime).toInt()

        dayBaseTime = truncateToMinute(
                DateUtil3
                        .dayBounds(viewStartTime * 1000)[0]) / 1000

        // Loads for the current selection, then updates the now line for the new day.
        loadBusyStatus(selectedVids.toLongArray())

        updateNowIndicator()

    }

    /**
     * Receives each range change (epoch seconds plus conflicting vids), the adapter's data
     * callbacks and the end of every touch sequence.
     */
    interface FreeBusyListener {
        fun onTimeRangeChanged(startTime: Long, endTime: Long, highlights: LongArray)
        fun onDataRefreshed()
        fun onDataUpdated()
        fun onTouchEnd()

    }

    /**
     * Builds the hand from someDayStartTime to the earlier of endTime and the end of that day,
     * then adds it through addMoveHandView.
     */
    fun resetMoveHandLocation() {

        val todayDayEndTime = DateUtil3.dayBounds(someDayStartTime * 1000)[1] / 1000
        val endTime = if (this.endTime > todayDayEndTime) todayDayEndTime else this.endTime
        moveLocation = createLocationForRange(someDayStartTime, endTime)
        addMoveHandView()
    }

    /**
     * Takes second offsets from dayBaseTime, turns them into minutes and passes them to each
     * AppointmentTimeSection child; the placeholder is skipped by the type check.
     */
    private fun highlightTimeSections(startTime: Long, endTime: Long, isConflict: Boolean) {
        val startTimeMin = (startTime / 60)
        val endTimeMin = (endTime / 60)

        Logger.i(TAG, "updateTimeSectionSelect startTimeMin $startTimeMin endTimeMin $endTimeMin conflict $isConflict")
        findViewById<BaseLinearLayout>(ViewIds.time_index_layout).apply {
            for (i in 0..childCount) {
                getChildAt(i).let {
                    if (it is AppointmentTimeSection) {
                        it.onRangeChanged(startTimeMin.toInt(), endTimeMin.toInt(), isConflict)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "IndividualFreeBusyLayout"
    }

}
