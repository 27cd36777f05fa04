/*
 * A horizontal day picker for booking a meeting, with a confirm button that reports the chosen
 * day, start time and end time to a listener. init inflates the layout, queries the room booking
 * service for filter options and an available time range, then builds the day list.
 * rebuildDateList turns the current time plus the maximum booking days into local-midnight
 * timestamps in seconds, padded to whole weeks, and picks the scroll position of the selected
 * day's week. Each DayItem cell binds one timestamp and reads the shared fields selected,
 * mSelectedDateTime, begin, end and mStartTime. WeekSnapHelper makes flings settle on week
 * boundaries, and a scroll listener keeps the month label in step with the first visible day.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.graphics.Rect
import android.text.format.Time
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.ICommonThreeIntCallback
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.SchoolcheckinModel
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.Drawables
import unnamed.Layouts
import unnamed.ListAdapter2
import unnamed.RoomBookingHelper
import unnamed.Strings
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import androidx.recyclerview.widget.LinearSnapHelper

class BookMeetingTimeView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Seeds the date and times before init runs, so rebuildDateList sees a non-zero selected
     * value. That value is matched by exact equality against the midnight timestamps, so a date
     * that is not a day start leaves the list at position 0.
     */
    constructor(
        context: Context,
        date: Int,
        startTime: Int,
        duration: Int) : super(context) {
        this.mDate = date
        this.mStartTime = startTime
        // End is start plus duration in the same units; for example start 1000 and duration 1800
        // give 2800.
        this.mEndTime = startTime + duration
        this.duration = duration

        this.selected = date
        this.mSelectedDateTime = date
        init(context)
    }


    /**
     * Invoked only from the confirm button, with selected, mStartTime and mEndTime.
     */
    interface OnTimeChangedListener{
        fun onTimeChanged(date:Int, startTime:Int, endTime: Int)
    }

    /**
     * Filled by init and used as the owner of the out-of-range dialog in DayItem.
     */
    private var context: Context? = null

    var mOnBookMeetingTimeChangedCallback : OnTimeChangedListener? = null

    /**
     * Set from the constructor or setInitData, then overwritten with the tapped day.
     */
    var mDate:Int = 0
    /**
     * Adapter index used for scrollToPosition. rebuildDateList sets it to the first cell of the
     * selected day's week, and the scroll listener resets it to the first visible item whenever
     * scrolling goes idle.
     */
    private var selectedPosition:Int = 0

    /**
     * After rebuildDateList, begin and end are the first and last bookable days as local-midnight
     * epoch seconds. Cells outside this range are drawn disabled and refuse taps.
     */
    var begin:Int = 0
    var end:Int = 0

    /**
     * Defaults of 08:00 and 21:00 as seconds of the day. They stay in place if the service returns
     * a range with both values zero.
     */
    var startSeconds:Int = 8 * 3600
    var endSeconds:Int = 21 * 3600

    /**
     * Indexed by DAY_OF_WEEK minus 1; Calendar.SUNDAY is 1, so Sunday comes first.
     */
    private val weekNames = intArrayOf(
        Strings.week_sunday,
        Strings.week_monday,
        Strings.week_tuesday,
        Strings.week_wednesday,
        Strings.week_thursday,
        Strings.week_friday,
        Strings.week_saturday
    )

    private var adapter = ListAdapter2()
    /**
     * Looked up by a day's timestamp in seconds when a cell is bound or tapped.
     */
    private var checkinDataMap = HashMap<Int, SchoolcheckinModel.CheckinCalendarData>()
    private var dateList = ArrayList<Int>()

    var snapHelper : LinearSnapHelper = WeekSnapHelper()

    var mStartTime = 0
    var mEndTime = 0
    var duration = 0

    /**
     * selected holds the chosen day's midnight timestamp, with 0 meaning none. While it is 0,
     * cells highlight the day that contains mSelectedDateTime instead.
     */
    var selected = 0
    var mSelectedDateTime = 0

    /**
     * The layout must be inflated before the later calls, because they look up monthTxt,
     * confirmBtn and hscalendar among its children.
     */
    fun init(context: Context?) {
        this.context = context
        setBackgroundResource(Drawables.bg_lower_t)
        // Keeps any existing layout params but forces the height to wrap content.
        setLayoutParams(
            if (layoutParams == null) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        )

        inflate(this.context, Layouts.layout_bookmeeting_timesel, this)

        // consume clicks so they don't reach the views below
        setOnClickListener { }

        // The result is not kept here; rebuildDateList reads maxBookingdays from the same service
        // call.
        loadRoomFilterOptions()

        loadAvailableTimeRange()

        setupCalendarList()
    }

    fun loadRoomFilterOptions(){
        RoomBookingService.getService().GetRoomFilterOptions()
    }

    /**
     * Wires the horizontal list with its adapter, week snapping, scroll listener and spacing. It
     * then fills the cells and jumps to the selected week.
     */
    fun setupCalendarList() {
        var layoutManager = LinearLayoutManager(getContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(ViewIds.hscalendar).setLayoutManager(layoutManager)
        findViewById<RecyclerView>(ViewIds.hscalendar).adapter = adapter
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(ViewIds.hscalendar))

        findViewById<RecyclerView>(ViewIds.hscalendar).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Runs on every state change, not only when idle, so the month label tracks the list
            // while it is still moving.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only an idle list records its position, so selectedPosition follows where
                    // the user stopped.
                    val position = layoutManager!!.findFirstVisibleItemPosition()
                    val last = selectedPosition
                    selectedPosition = position
                }

                val position = layoutManager!!.findFirstVisibleItemPosition()
                val calendar = Calendar.getInstance()
                val cell = adapter.getCell(position)
                val day = cell?.data as Int
                calendar.setTimeInMillis(day * 1000L)

                // Calendar.MONTH is zero-based, so 1 is added; March has MONTH 2 and is shown as
                // 3.
                findViewById<ConfigurableTextView>(ViewIds.monthTxt).text =
                    calendar.get(Calendar.YEAR).toString() + WwUtil.getString(Strings.year_unit) +
                            (calendar.get(Calendar.MONTH) + 1).toString()+ WwUtil.getString(Strings.month_unit)
            }
        })
        findViewById<RecyclerView>(ViewIds.hscalendar).addItemDecoration(SpacingDecoration())

        rebuildDateList()
        findViewById<RecyclerView>(ViewIds.hscalendar).scrollToPosition(selectedPosition)
    }

    /**
     * Worked example with maxBookingdays 30: end lands 30 days after now, and both bounds are cut
     * to local midnight. The loop then yields 31 days. The padding adds (7 - 31 % 7) % 7 = 4 more,
     * giving 35 cells, which is five rows of seven.
     */
    fun rebuildDateList() {
        this.dateList.clear()
        this.adapter.clear()
        this.begin = (System.currentTimeMillis() / 1000L).toInt()
        this.end = (begin + RoomBookingService.getService().GetRoomFilterOptions().maxBookingdays * 86400L).toInt()

        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(begin * 1000L)
        findViewById<ConfigurableTextView>(ViewIds.monthTxt).text =
            calendar.get(Calendar.YEAR).toString() + "年" + (calendar.get(Calendar.MONTH)+1).toString() + "月"

        // A zero or negative maxBookingdays collapses the range to today alone. The list then
        // holds one real day followed by six padded ones.
        if(end <= begin){
            end = begin
        }

        calendar.setTimeInMillis(end * 1000L)
        calendar.set(Calendar.HOUR_OF_DAY, 0, )
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        end = (calendar.getTimeInMillis() / 1000L).toInt()

        calendar.setTimeInMillis(begin * 1000L)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        begin = (calendar.getTimeInMillis() / 1000L).toInt()

        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        for (day in begin..end step 86400) {
            dateList.add(day)
        }
        calendar.setTimeInMillis(end * 1000L)
        // pad the list with days after the end so it fills whole weeks
        for (i in 1..(7 - dateList.size % 7) % 7) {
            // Padded days fall after end, so DayItem draws them disabled.
            dateList.add(end + (i * 86400L).toInt())
        }
        val cells = ArrayList<BaseCell<*>>(dateList.size)
        for (day in dateList) {
            cells.add(DayItem(day))
        }

        calendar.setTimeInMillis(System.currentTimeMillis())
        calendar.set(Calendar.HOUR_OF_DAY, 0, )
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val today = (calendar.getTimeInMillis() / 1000L).toInt()

        // With no preset selection, the default is today if it lies in range, otherwise begin.
        // Normally today and begin are the same midnight.
        if (selected <= 0 && mSelectedDateTime == 0) {
            selected = if (today >= begin && today <= end) {
                today
            } else {
                begin
            }

            findViewById<RecyclerView>(ViewIds.hscalendar).scrollToPosition(dateList.indexOf(selected))
        } else if (mSelectedDateTime > 0) {
            if (dateList.contains(mSelectedDateTime)) {
                selectedPosition = dateList.indexOf(mSelectedDateTime)
            }
        }

        // move the position back to the Monday of the selected day's week
        selectedPosition = dateList.indexOf(selected)
        if (selectedPosition < 0) {
            selectedPosition = 0
        } else {
            calendar.setTimeInMillis(selected * 1000L)
            // Worked example: Wednesday has DAY_OF_WEEK 4 and MONDAY is 2, so the position moves
            // back by 2. Sunday is 1 and moves back by 6, so weeks run Monday to Sunday.
            val week = calendar.get(Calendar.DAY_OF_WEEK)
            if (week == Calendar.SUNDAY) {
                selectedPosition -= 6
            } else {
                selectedPosition -= week - Calendar.MONDAY
            }
        }
        // Clamps when the selected week began before the list did. For example, a list starting on
        // a Thursday with that Thursday selected gives 0 - 3, which becomes 0.
        if (selectedPosition < 0) {
            selectedPosition = 0
        }


        // Cells are replaced only after selected and the range are final, because binding reads
        // both.
        adapter.setCells(cells, false)
    }

    fun onLoadFinished(){

    }

    /**
     * Asks the service for the bookable time range through a callback; nothing here waits for the
     * result before continuing. It also rebinds the confirm button. setOnClickListener replaces
     * the previous listener, so repeated calls from setInitData do not stack handlers.
     */
    fun loadAvailableTimeRange(){

        Log.i("GetRoomAvail", "111 start:")

        RoomBookingService.getService().GetRoomAvailableTimeRangeInSeconds(object :
            ICommonThreeIntCallback {
            override fun onResult(ret: Int, start: Int, end: Int) {

                Log.i("GetRoomAvail", "111 start:" + start)

                Log.i("GetRoomAvail", "GetRoomAvailableTimeRangeInSeconds start:" + start)
                Log.i("GetRoomAvail", "GetRoomAvailableTimeRangeInSeconds end:" + end)

                // The ret code is not consulted; a (0, 0) pair keeps the defaults.
                if(start != 0 || end != 0){
                    startSeconds = start
                    endSeconds = end
                }
            }

        })

        refreshAvailability()

        onLoadFinished()

        findViewById<ConfigurableTextView>(ViewIds.confirmBtn).setOnClickListener(object  : View.OnClickListener {
            override fun onClick(v: View?) {
                if(mOnBookMeetingTimeChangedCallback != null){
                    // Reports selected as it stands; after setInitData it is 0 until a day is
                    // tapped.
                    mOnBookMeetingTimeChangedCallback!!.onTimeChanged(selected, mStartTime, mEndTime)
                }
            }

        })
    }

    private fun refreshAvailability(){

    }

    /**
     * Reapplies the inputs, clears selected and sets mSelectedDateTime to the start time. As a
     * result, the highlight matches by calendar day rather than by exact timestamp. The list is
     * rebuilt before scrolling, so the new selectedPosition is the one used.
     */
    fun setInitData(date:Int, startTime:Int, duration: Int){
        this.mDate = date
        this.mStartTime = startTime
        this.mEndTime = startTime + duration
        this.duration = duration
        loadAvailableTimeRange()
        this.selected = 0
        this.mSelectedDateTime = startTime

        rebuildDateList()

        findViewById<RecyclerView>(ViewIds.hscalendar).requestLayout()
        findViewById<RecyclerView>(ViewIds.hscalendar).scrollToPosition(selectedPosition)
    }

    /**
     * Inner cell for one day timestamp in seconds; it reads and writes the outer view's selection
     * state.
     */
    internal inner class DayItem(data: Int) : BaseCell<Int>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(Layouts.layout_bookmeeting_day_item, parent)
        }

        @Override
        override fun getDiffMode(): DiffMode? {
            return DiffMode.DATA
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis((data!! as Int) * 1000L)

            val isToday = DateUtil3.isSameDay(calendar.getTimeInMillis(), System.currentTimeMillis())
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            viewHolder.itemView.findViewById<TextView>(ViewIds.weekTxt).setText(
                WwUtil.getString(weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1])
            )

            viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).setVisibility(View.VISIBLE)
            viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).setText(calendar.get(Calendar.DAY_OF_MONTH).toString())

            // Exact equality works here because selected and data are both midnight timestamps
            // from rebuildDateList.
            if(selected == data){
                viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).isSelected = true
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.dayTxtContainer).isSelected = true
            }
            else{
                viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).isSelected = false
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.dayTxtContainer).isSelected = false
            }

            if(selected == 0){
                // Compared by calendar day, because mSelectedDateTime may be a start time within
                // the day rather than its midnight.
                if(DateUtil3.isSameDay(calendar.getTimeInMillis(), mSelectedDateTime.toLong() * 1000L)){
                    viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).isSelected = true
                    viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.dayTxtContainer).isSelected = true
                }
            }

            var checkinData = checkinDataMap.get(data)

            // Inclusive range, so both begin and end are enabled and only padded days are greyed.
            if (data >= begin && data <= end) {
                viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).isEnabled = true
                viewHolder.itemView.findViewById<TextView>(ViewIds.weekTxt).isEnabled = true
            } else {
                viewHolder.itemView.findViewById<TextView>(ViewIds.dayTxt).isEnabled = false
                viewHolder.itemView.findViewById<TextView>(ViewIds.weekTxt).isEnabled = false
            }

            var clickListener = object : View.OnClickListener {

                override fun onClick(v: View?) {

                    // An out-of-range tap shows the max-booking-days message and returns with the
                    // selection unchanged.
                    if(data!! < begin || data!! > end){
                        BaseDialogUtil.showSimpleMessageDialog(
                            context,
                            null,
                            WwUtil.formatString(
                                Strings.max_booking_days_tip,
                                RoomBookingHelper.getMaxBookingText()),
                            WwUtil.getString(Strings.dialog_ok),
                            null
                        )
                        return
                    }

                    v?.setSelected(true)

                    selected = data

                    if(checkinDataMap.get(selected) == null){
                        var calendarData = SchoolcheckinModel.CheckinCalendarData()
                        calendarData.checkinDayTime = selected
                        calendarData.status = 3
                    }

                    var adapter = this@DayItem.adapter
                    // Rebinding every cell clears the highlight on the previously selected day.
                    adapter?.notifyDataSetChanged()

                    mDate = selected

                    // a start time already past on today's date is reset
                    if(mStartTime > 0 && DateUtil2.isTodayMillis(mDate.toLong() * 1000L)){
                        val sTime : Time = Time()
                        sTime.set(mStartTime * 1000L)
                        val curTime : Time = Time()
                        curTime.set(System.currentTimeMillis())
                        // Example: a start of 09:30 and a current time of 10:05 on a tapped today
                        // trigger a reset, leaving mStartTime 0 and mEndTime equal to the
                        // duration.
                        if(curTime.hour > sTime.hour || curTime.hour == sTime.hour && curTime.minute > sTime.minute){
                            mStartTime = 0
                            mEndTime = mStartTime + duration
                        }
                    }

                    refreshAvailability()
                }
            }

            // A new listener is attached on each bind, so it always captures the cell's current
            // data.
            viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.dayTxtContainer).setOnClickListener(clickListener)
        }
    }

    // snaps to a whole week, one week forward or back depending on the fling direction
    class WeekSnapHelper : LinearSnapHelper() {

        /**
         * Worked example, not reversed, with 35 items: a forward fling from 9 gives 8, then (8 /
         * 7) * 7 + 3 = 10, then 17, which is the middle cell of the next week. A backward fling
         * from 9 stays in its week at 10. A forward fling from 33 reaches 38 and is clamped to 34.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

            val pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if(pos < 0)
                // A negative result means the base helper found no target; it is returned
                // unchanged.
                return pos

            val itemCount = layoutManager.itemCount

            val forwardDirection = if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                velocityY > 0
            }

            val vectorForEnd = (layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider)?.computeScrollVectorForPosition(itemCount - 1)
            // A reversed layout is detected when the scroll vector toward the last item points
            // negative; the step direction flips to match.
            val reverseLayout = vectorForEnd != null && (vectorForEnd.x < 0f || vectorForEnd.y < 0f)
            var result = if (reverseLayout) {
                if (forwardDirection) pos + 1 else pos
            } else {
                if (forwardDirection) pos - 1 else pos
            }

            result = (result / 7) * 7 + 3
            if (reverseLayout) {
                result = if (forwardDirection) result - 7 else result
            } else {
                result = if (forwardDirection) result + 7 else result
            }

            if (result < 0) {
                result = 0
            }
            if (result >= itemCount) {
                result = itemCount - 1
            }
            return result
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {

        /**
         * Half the leftover width per slot, with integer division. For example, a 1080 px screen
         * with 46dp equal to 138 px gives (1080 - 966) / 7 / 2 = 8 px on each side.
         */
        val itemSpacing = (WwUtil.getScreenWidth() - 46.dpToPx() * 7) / 7 / 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.set(itemSpacing, 0, itemSpacing, 0)
        }
    }

}
