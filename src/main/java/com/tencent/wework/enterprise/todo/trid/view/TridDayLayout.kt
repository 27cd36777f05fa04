/*
 * Draws one calendar day as a column: hour and half-hour lines, a current-time cursor, and event
 * views, all placed by offsets scaled so that 24 hours span LayoutDimens.MAX_HEIGHT. initView
 * builds the grid and cursor once. setData then fills the column for a day index, asking
 * CalendarService to lay out the non-whole-day occurrences and reusing a growing pool of
 * TridCalEventView. A single tap on empty space goes from the GestureDetector to TapListener,
 * which snaps it to a half hour and calls createEventAt to flash a highlight and open a create
 * page. Tapping an event runs handleClick, then opens its detail page.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CalendarService
import java.util.Date
import unnamed.CalendarTimeUtil
import unnamed.ColorIds
import unnamed.ConfigManager
import unnamed.DrawableIds
import unnamed.LayoutDimens
import unnamed.Logger
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.ThreadUtil
import unnamed.WrapCalOccurrence
import unnamed.WrapCalendarDetail
import unnamed.shouldShowInContentRv

class TridDayLayout : FrameLayout {
    /**
     * Pool of event views, grown in setData and never removed here; entries past the current block
     * count are hidden rather than dropped.
     */
    private val eventViews = mutableListOf<TridCalEventView>()
    /**
     * Holds the layout last parsed in setData; it is null until the first call.
     */
    var blocks: WwCalendar.CalOneDayLayoutBlocks? = null
    private lateinit var cursorView: ImageView
    /**
     * Day index last passed to setData; createEventAt uses it to turn a tapped hour into a
     * timestamp.
     */
    var pos = 0
    private val logTag = TridDayLayout::class.java.simpleName
    /**
     * Created in initView, so it exists before any touch reaches onTouchEvent.
     */
    lateinit var gestureDetector : GestureDetector

    var lastTime : Long = 0
    var listener : ClickCallback? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        initView()
    }

    /**
     * hour is fractional hours from the day's start. For example, 9.5 gives the day start plus
     * 34,200,000 ms and a highlight at 9.5/24 of MAX_HEIGHT. The highlight is added at once and
     * removed 50 ms later, in the same posted task that opens the page, so it shows briefly before
     * navigation.
     */
    private fun createEventAt(hour: Double, position: Int) {

        val view = View(context).apply { layoutParams = FrameLayout.LayoutParams(LayoutDimens.COLUMN_WIDTH, LayoutDimens.ITEM_SIZE) }
        view.setBackgroundColor(WwUtil.getColor(ColorIds.tapHighlight))
        val millis = (CalendarTimeUtil.getDayStartMillis(position) + hour * 60 * 60 * 1000).toLong()

        view.translationY = (hour / 24 * LayoutDimens.MAX_HEIGHT).toFloat()

        addView(view)
        Logger.logDebug("Double Tap", "time is " + CalendarTimeUtil.formatDateTime(millis))

        // A statistics event is reported only for from-types 7 and 8; any other value reports
        // nothing.
        when(CalendarActivity.getFromType()){
            7 -> {
                SS.reportEvent(79503251,"dj_im_list",1)
            }
            8 -> {
                SS.reportEvent(79503251,"dj_gzt_cal_view",1)
            }
        }
        ThreadUtil.mainHandler.postDelayed({
            removeView(view)
            // With meetings enabled the meeting schedule page opens; otherwise the calendar create
            // page opens. Both receive the tapped start time.
            if (ConfigManager.getService().meetingEnabled()){
                MeetingScheduleHelper.startActivity(context, MeetingScheduleParams().apply {
                    startTime = millis
                    entryType = 13
                    fromType = CalendarActivity.getFromType()
                })
            }else{
                CalendarCreateActivity.start(context, CalendarCreateActivity_Params().apply {
                    pageMode = "calendar_create_page"
                    calendarParams =
                        CalendarCreateFragment_Params(null, false, millis, false, null, 13).apply {
                            calendarFromType = CalendarActivity.getFromType()
                            pageType = 1
                        }
                })
            }
        }, 50)
    }

    /**
     * The cursor is placed by the fraction of today already elapsed, so at noon it sits at half of
     * MAX_HEIGHT. Its offset is computed only here, during construction, and setData only toggles
     * its visibility.
     */
    private fun addCursor() {
        cursorView = ImageView(context)
        with(cursorView) {
            setImageDrawable(WwUtil.getDrawable(DrawableIds.timeCursor))
            scaleType = ImageView.ScaleType.FIT_XY
        }

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dpToPx(4f))
        layoutParams.leftMargin = LayoutDimens.GAP
        layoutParams.rightMargin = LayoutDimens.GAP

        val lidayTime = Date().time.toFloat()

        cursorView.translationY = (lidayTime - CalendarTimeUtil.getDayStartMillis(CalendarTimeUtil.getTodayDayIndex())) / CalendarTimeUtil.dayMillis * LayoutDimens.MAX_HEIGHT

        addView(cursorView, layoutParams)
    }
    private fun addGridLines() {


        // Each pass adds an hour line at i/24 of MAX_HEIGHT and a half-hour line half an ITEM_SIZE
        // below it.
        for (i in 0..25) {
            val horizontalLine = createHourLine()
            val halfLine = createHalfHourLine()
            val disVal = i.toFloat() / 24 * LayoutDimens.MAX_HEIGHT

            // For i of 24 and 25 the offset reaches MAX_HEIGHT, so the line is pulled up by 0.5
            // dp, its own height, to stay inside the column.
            val disTranslation: Float = if (disVal < LayoutDimens.MAX_HEIGHT) disVal else LayoutDimens.MAX_HEIGHT.toFloat() - WwUtil.dpToPx(0.5f)
            horizontalLine.translationY = disTranslation
            halfLine.translationY = disTranslation + LayoutDimens.ITEM_SIZE.toFloat() / 2
            addView(horizontalLine)
            addView(halfLine)
        }
    }

    private fun createHalfHourLine(): View {
        val halfLine = ImageView(context)
        halfLine.scaleType = ImageView.ScaleType.FIT_XY
        val imgLayLP = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dpToPx(1f))
        imgLayLP.leftMargin = LayoutDimens.GAP
        imgLayLP.rightMargin = LayoutDimens.GAP
        halfLine.layoutParams = imgLayLP

        halfLine.setImageDrawable(WwUtil.getDrawable(DrawableIds.halfHourLine))
        return halfLine
    }

    private fun createHourLine(): View {
        val lineLayLP = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dpToPx(0.5f))
        lineLayLP.leftMargin = LayoutDimens.GAP
        lineLayLP.rightMargin = LayoutDimens.GAP
        val horizontalLine = View(context).apply { layoutParams = lineLayLP }
        horizontalLine.setBackgroundColor(WwUtil.getColor(ColorIds.hourLine))
        return horizontalLine
    }

    /**
     * The order matters: grid lines are added before the cursor so the cursor draws above them,
     * and both come before the event views that setData adds later.
     */
    private fun initView() {
        gestureDetector = GestureDetector(context,TapListener())
        layoutParams = FrameLayout.LayoutParams(LayoutDimens.COLUMN_WIDTH, LayoutDimens.MAX_HEIGHT.toInt())
        setBackgroundColor(WwUtil.getColor(ColorIds.dayBackground))
        addGridLines()
        addCursor()
    }

    /**
     * LayoutDimens is shared. Radius and itemSize are zeroed only while the listener runs and are
     * then restored, so later readers such as createEventAt see the original values.
     */
    private fun handleClick(){
        val savedRadius = LayoutDimens.RADIUS
        val savedItemSize = LayoutDimens.ITEM_SIZE
        with(LayoutDimens) {
            RADIUS = 0.0
            ITEM_SIZE = 0
        }
        listener?.onClick()
        LayoutDimens.RADIUS = savedRadius
        LayoutDimens.ITEM_SIZE = savedItemSize
    }
    /**
     * Every touch goes to the detector; because onDown returns true, the detector receives the
     * whole gesture and this view consumes it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event)
    }


    inner class TapListener : GestureDetector.SimpleOnGestureListener(){
        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            if (event==null)return super.onSingleTapUp(event)
            with(event){
                val x = this.x
                val y = this.y
                // decimal is the fractional part of the tapped hour. Below one half the hour is
                // floored; otherwise it becomes rint(hours) minus 0.5. So 9.3 gives 9.0 and 9.7
                // gives 10 - 0.5 = 9.5, and a tap maps to the start of its half hour.
                val decimal = y / this@TridDayLayout.height * 24.0 % 1
                val hours = (y / this@TridDayLayout.height * 24.0)
                val hour = if (decimal < 0.5) Math.floor(hours) else Math.rint(hours) - 0.5
                Logger.logDebug("Double Tap", "Tapped at: ($x,$y)","hour is $hour")
                createEventAt(hour,pos)
            }

            return true
        }
        /**
         * Returning true here is needed for the detector to deliver the later onSingleTapUp.
         */
        override fun onDown(event: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * Rebuilds the column for day index position from list, keeping only occurrences that pass
     * shouldShowInContentRv. The service takes the day start in seconds and returns serialized
     * blocks. The code reads each block's start, stop, columns and index to place one pooled view
     * per block.
     */
    fun setData(position: Int,list: ArrayList<WrapCalOccurrence>){
        this.pos = position
        val dayStartMillis = CalendarTimeUtil.getDayStartMillis(position)
        val arrayList = list.filter { it.shouldShowInContentRv }.map { it.occurrence }

        blocks = WwCalendar.CalOneDayLayoutBlocks.parseFrom(
                CalendarService.getService().GetCalNonWholeDayLayoutBlock(
                        dayStartMillis / 1000,
                        WwCalendar.CalOccurrenceList().apply {
                            calOccurrence = arrayList.toTypedArray()
                        }
                )
        )
        // Views are added only when there are more blocks than pooled views; a day with fewer
        // blocks leaves the pool at its size.
        val blockSize = blocks?.items?.size?:0
        if (blockSize> eventViews.size){
            for (i: Int in eventViews.size until blockSize) {
                val view = TridCalEventView(context)
                eventViews.add(view)
                this.addView(view)
            }
        }
        // index ends at the last filled slot, or stays -1 when there are no blocks, in which case
        // the loop below hides every pooled view.
        var index = -1
        blocks!!.items.forEachIndexed { i, item ->
            index = i
            with(eventViews[i]){
                // handleClick runs before the detail page opens. The second detail argument is
                // true when the event's calendar book type is the system calendar's (detailBookType).
                setOnClickListener{
                    handleClick()
                    CalendarEventDetailActivity.start(context, CalendarEventDetailActivity_Params(
                        item.occurrence,
                        item.occurrence.calendarBook.type == WrapCalendarDetail.detailBookType(),
                        null,
                        true
                    ))
                }
                LayoutDimens.let {
                    // Height is the block's share of the day. For example, start 32400 and stop
                    // 36000 give 1/24 of MAX_HEIGHT. Anything under 10 dp is raised to 10 dp.
                    var height = item.stop.toFloat() / 3600 / 24 * it.MAX_HEIGHT - item.start.toFloat() / 3600 / 24 * it.MAX_HEIGHT

                    if (height< WwUtil.dpToPx(10f)) height = WwUtil.dpToPx(
                        10f
                    ).toFloat()
                    // Overlapping events split CELL_WIDTH into item.columns parts. With 2 columns
                    // and index 1, the view starts one width plus GAP from the left.
                    val width = it.CELL_WIDTH / item.columns
                    val offset = width.toFloat() * item.index + it.GAP
                    val offsetY = item.start.toFloat() / 3600 / 24 * it.MAX_HEIGHT
                    Logger.logValues(logTag,"view attr ",height,width,offset,offsetY)
                    this.setAttr(height.toInt(), width, offset, offsetY)
                    this.setData(item.occurrence)
                    this.visibility = View.VISIBLE
                }
            }

        }
        // Unused pooled views are hidden and their listeners cleared, so they no longer hold the
        // previous day's occurrence in a click handler.
        for(i in index+1 until eventViews.size){
            with(eventViews[i]){
                this.visibility = View.INVISIBLE
                this.setOnClickListener(null)
            }
        }
        Logger.logDebug(logTag,"######## ",CalendarTimeUtil.getDayInfo(pos).toString(),blocks?.items?.size,index,eventViews.size)

        // Only today's column shows the cursor. Other days drop the day background, and today's
        // column sets it back.
        if (position== CalendarTimeUtil.getTodayDayIndex()){
            cursorView.visibility = View.VISIBLE
            setBackgroundColor(WwUtil.getColor(ColorIds.dayBackground))
        }else{
            cursorView.visibility = View.INVISIBLE
            background = null
        }
    }

    /**
     * Replaces any earlier listener; handleClick invokes it before an event's detail page opens.
     */
    fun setTridDayLayoutListener(block : ClickCallback) {
        this.listener = block
    }

    interface ClickCallback {
        fun onClick()
    }
}
