/*
 * Shows a horizontally scrolling strip of days, from today to the last bookable day, that snaps by
 * seven-item pages and lets the user pick one date. Construction inflates the layout and wires the
 * RecyclerView with WeekSnapHelper and SpacingDecoration. Then loadDays builds the list of
 * local-midnight timestamps in seconds and picks the starting scroll position. Each DayCellAdapter
 * binds one timestamp using the shared selected, mSelectedDateTime, begin and end fields. A click
 * writes selected, reports it through callback and rebinds the list, while the year and month
 * labels follow the first visible day.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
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
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.SchoolcheckinModel
import java.util.Calendar
import unnamed.BaseCell
import unnamed.ListAdapter2
import unnamed.DateUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import androidx.recyclerview.widget.LinearSnapHelper

class BookMeetingDateView : FrameLayout {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private val weekNameRes = intArrayOf(
            StringIds.sunday,
            StringIds.monday,
            StringIds.tuesday,
            StringIds.wednesday,
            StringIds.thursday,
            StringIds.friday,
            StringIds.saturday
    )

    private val dayAdapter = ListAdapter2()

    /**
     * Local-midnight epoch seconds of the chosen day; 0 or less means nothing is chosen yet.
     */
    var selected = 0
    private var checkinData: HashMap<Int, SchoolcheckinModel.CheckinCalendarData> = hashMapOf()
    /**
     * Epoch seconds of each cell's local midnight, in adapter order, so an index here is also a
     * RecyclerView position.
     */
    private val dayTimes = arrayListOf<Int>()
    /**
     * Preselected day passed through the programmatic constructor; the XML constructors leave it
     * at 0.
     */
    var mSelectedDateTime = 0
    /**
     * Attached only once during construction, so assigning a different helper afterwards does not
     * change the strip's snapping.
     */
    var snapHelper: LinearSnapHelper = WeekSnapHelper()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, 0)
    }

    constructor(context: Context, selectedDateTime: Int) : super(context) {
        init(context, selectedDateTime)
    }

    private fun init(context: Context, selectedDateTime: Int) {
        // Must be stored before setupCalendarView runs, because loadDays reads it to choose the
        // selection and scroll position.
        this.mSelectedDateTime = selectedDateTime
        setBackgroundResource(DrawableIds.dateViewBackground)
        layoutParams = if (layoutParams == null) {
            ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            layoutParams.also { it.height = LayoutParams.WRAP_CONTENT }
        }
        // Inflation has to come before setupCalendarView, whose findViewById calls need the
        // inflated children.
        View.inflate(context, LayoutIds.bookMeetingDateView, this)
        setupCalendarView()

    }

    /**
     * Position of the first cell to show; loadDays aligns it to the chosen week's Monday, and the
     * scroll listener overwrites it when scrolling stops.
     */
    private var scrollPosition: Int = 0

    private fun loadDays() {
        dayTimes.clear()
        dayAdapter.clear()

        begin = (System.currentTimeMillis() / 1000).toInt()
        // For example, with maxBookingdays = 14, end is exactly 14 days after now, before both
        // ends are truncated to midnight.
        end = (begin + RoomBookingService.getService().GetRoomFilterOptions().maxBookingdays * 24 * 60 * 60L).toInt()

        val calendar = Calendar.getInstance()

        calendar.timeInMillis = begin * 1000L
        findViewById<ConfigurableTextView>(ViewIds.yearTxt).setText("${calendar.get(Calendar.YEAR)}" + "年")
        findViewById<ConfigurableTextView>(ViewIds.monthTxt).setText("${calendar.get(Calendar.MONTH) + 1}" + "月")

        // A zero or negative booking window collapses the range to the single current day.
        if (end <= begin) {
            end = begin
        }

        calendar.timeInMillis = end * 1000L
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        end = (calendar.timeInMillis / 1000).toInt()

        calendar.timeInMillis = begin * 1000L
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        begin = (calendar.timeInMillis / 1000).toInt()
        var weekday = calendar.get(Calendar.DAY_OF_WEEK)

        (begin..end).step(24 * 60 * 60).forEach {
            dayTimes.add(it)
        }
        calendar.timeInMillis = end * 1000L
        val endDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 补齐到最后一天所在周的周日
        val endPadding = if (endDayOfWeek == 1) 0 else 8 - endDayOfWeek

        if (endPadding > 0) {
            (1..endPadding).forEach {
                dayTimes.add(end + it * 24 * 60 * 60)
            }
        }
        val dayCells = dayTimes.map { DayCellAdapter(it) }

        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val today = (calendar.timeInMillis / 1000).toInt()
        // Defaults the selection to today when today lies in the range, and otherwise to the first
        // day.
        if (selected <= 0 && mSelectedDateTime == 0){
            selected = if (today in begin..end) {
                today
            } else{
                begin
            }
            findViewById<RecyclerView>(ViewIds.hscalendar).scrollToPosition(dayTimes.indexOf(selected))
        } else if (mSelectedDateTime > 0 && dayTimes.contains(mSelectedDateTime)) {
            scrollPosition = dayTimes.indexOf(mSelectedDateTime)
        }

        val scrollDay = if (selected > 0) selected else mSelectedDateTime
        // Scrolls to the selection, or to the preselected day when nothing is selected, moved back
        // to that week's Monday. A Sunday moves back 6 and a Wednesday (4) moves back 2; an index
        // below 0 is clamped to 0.
        scrollPosition = dayTimes.indexOf(scrollDay)
        if (scrollPosition < 0) {
            scrollPosition = 0
        } else {
            calendar.timeInMillis = scrollDay * 1000L
            weekday = calendar.get(Calendar.DAY_OF_WEEK).also { dayOfWeek ->
                if (dayOfWeek == 1) {
                    scrollPosition -= 6
                } else{
                    scrollPosition -= (dayOfWeek - 2)
                }
            }
        }
        if (scrollPosition < 0) {
            scrollPosition = 0
        }

        // The list starts on the current day, not on a Monday, so the first page may be shorter
        // than a full week.
        dayAdapter.setCells(dayCells, false)
    }

    private fun setupCalendarView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        val hscalendar = findViewById<RecyclerView>(ViewIds.hscalendar)
        hscalendar.layoutManager = layoutManager
        hscalendar.adapter = dayAdapter
        snapHelper.attachToRecyclerView(hscalendar)
        hscalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the resting position is remembered, not intermediate positions during a
                    // drag or fling.
                    scrollPosition = layoutManager.findFirstVisibleItemPosition()
                }
                val layoutManager2 = recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager2.findFirstVisibleItemPosition()
                val calendar: Calendar = Calendar.getInstance()
                // Labels track the first visible cell, so the month changes as soon as a new
                // month's day reaches the left edge.
                calendar.timeInMillis = (dayAdapter.getCell(firstPosition)?.data as Int) * 1000L
                findViewById<ConfigurableTextView>(ViewIds.yearTxt).setText("${calendar.get(Calendar.YEAR)}" + "年")
                findViewById<ConfigurableTextView>(ViewIds.monthTxt).setText("${calendar.get(Calendar.MONTH) + 1}" + "月")

            }

        })
        hscalendar.addItemDecoration(SpacingDecoration())
        // loadDays must run before this scroll, because it computes scrollPosition.
        loadDays()
        findViewById<RecyclerView>(ViewIds.hscalendar).scrollToPosition(scrollPosition)
    }

    // 以7天为一页进行吸附
    class WeekSnapHelper : LinearSnapHelper() {

        /**
         * 返回目标页(7天)中间一天的位置
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            // The base helper's pick is nudged one step against the fling direction before being
            // rounded to a seven-item group. Groups are counted from adapter index 0, so their
            // middles are 3, 10, 17 and so on.
            var position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (position < 0) {
                return position
            }
            val itemCount = layoutManager.itemCount
            val forward = if (layoutManager.canScrollHorizontally()) {
                velocityX > 0
            } else {
                velocityY > 0
            }
            val provider = layoutManager as? RecyclerView.SmoothScroller.ScrollVectorProvider
            val endOfLayout = provider?.computeScrollVectorForPosition(itemCount - 1)
            // True when the scroll vector toward the last item points backwards, which flips which
            // way the nudges below go.
            val isEnd = endOfLayout != null && (endOfLayout.x < 0 || endOfLayout.y < 0)

            position = if (isEnd) {
                if (forward) position + 1 else position
            } else {
                if (forward) position - 1 else position
            }
            // Example: the base helper returns 9 on a forward fling not at the end, giving 8, then
            // 7 + 3 = 10, then 17. With 21 items, 17 stays within 0..20.
            var mean = (position / 7) * 7 + 3
            mean = if (isEnd) {
                if (forward) mean - 7 else mean
            } else {
                if (forward) mean + 7 else mean
            }
            mean = if (mean < 0) 0 else mean
            mean = if (mean >= itemCount) itemCount - 1 else mean
            return mean
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Splits the width left after seven 46dp cells into equal side margins. At 1080px with
         * 46dp = 138px, that is (1080 - 966) / 7 / 2 = 8px per side, so seven cells span about the
         * screen width.
         */
        val itemSpacing: Int = (WwUtil.getScreenWidth() - dpToPx(46) * 7) / 7 / 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                    state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.set(itemSpacing, 0, itemSpacing, 0 )
        }
    }

    var callback: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onDateSelected(dateTime: Int)
    }

    /**
     * Midnight epoch seconds of the first and last bookable day, set by loadDays; cells outside
     * this range are shown disabled.
     */
    var begin: Int = 0
    var end: Int = 0

    inner class DayCellAdapter(data: Int) : BaseCell<Int>(data) {

        override fun getDiffMode(): DiffMode {
            return DiffMode.DATA
        }

        override fun createViewHolder(viewGroup: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.bookMeetingDateItem, viewGroup)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = (data) * 1000L
            val today = DateUtil.isSameDay(calendar.timeInMillis, System.currentTimeMillis())
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val itemView = holder.itemView
            val weekButton = itemView.findViewById<TextView>(ViewIds.weekTxt)
            weekButton.text = WwUtil.getString(weekNameRes[calendar.get(Calendar.DAY_OF_WEEK) - 1])
            val dayTextView: TextView = itemView.findViewById<TextView>(ViewIds.dayTxt)
            dayTextView.visibility = View.VISIBLE
            dayTextView.text = "${calendar.get(Calendar.DAY_OF_MONTH)}"
            val layout = itemView.findViewById<RelativeLayout>(ViewIds.dayTxtContainer)
            // Highlights the cell whose timestamp equals selected exactly, which works because
            // every entry is a midnight value.
            if (selected == data) {
                dayTextView.isSelected = true
                layout.isSelected = true
            } else {
                dayTextView.isSelected = false
                layout.isSelected = false
            }
            // Before any pick, the preselected day is matched by calendar day instead, so a
            // mSelectedDateTime that is not at midnight still lights its cell.
            if (selected == 0) {
                if (DateUtil.isSameDay(calendar.timeInMillis, mSelectedDateTime * 1000L)) {
                    dayTextView.isSelected = true
                    layout.isSelected = true
                }
            }
            val checkinCalendarData = checkinData[data]

            if (data in begin..end) {
                dayTextView.isEnabled = true
            } else{
                dayTextView.isEnabled = false
            }

            val listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    v?.isSelected = true
                    // Selection lives in the enclosing view rather than in the cell, so the rebind
                    // below is what clears the earlier day's highlight.
                    selected = data

                    if (checkinData[selected] == null) {
                        val info = SchoolcheckinModel.CheckinCalendarData()
                        info.checkinDayTime = selected
                        info.status = 3
                    }
                    // Reports the day's midnight timestamp in seconds, the same value stored in
                    // dayTimes.
                    callback?.onDateSelected(selected)
                    adapter?.notifyDataSetChanged()
                }
            }
            dayTextView.setOnClickListener(listener)
            layout.setOnClickListener(listener)
        }
    }
}
