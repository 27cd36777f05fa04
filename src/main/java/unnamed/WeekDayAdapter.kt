/*
 * Feeds a RecyclerView of day cells over a window of absolute day indices. Relative position p
 * maps to day startOffset + p. setSelectedPosition places startOffset three days before the
 * selected day. loadNextMonth extends the end of the window, and loadPreviousMonth prepends days
 * and moves startOffset back. Each bind merges that day's primary and secondary schedules, reuses
 * a cached DayInfoModel per absolute day, and reports the first fully visible day to dayListener.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.WeekDayView

class WeekDayAdapter : RecyclerView.Adapter<WeekDayViewHolder>() {
    /**
     * 日期滑动监听
     */
    var dayListener: ErrorReporter2? = null

    /**
     * 可以查看日程的监听
     */
    var scheduleListener: CalendarListener? = null

    /**
     * 每天的primary日程数据
     */
    var primaryDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>? = null

    /**
     * 每天的secondary日程数据
     */
    var secondaryDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>? = null

    /**
     * 偏移量
     */
    var weekOffset = 0

    var layoutManager: LinearLayoutManager? = null

    /**
     * Stays -1 until setSelectedPosition is called.
     */
    private var selectedPosition = -1

    /**
     * Keyed by absolute day, so a cached state survives a prepend that shifts relative positions.
     */
    private val dayStates = HashMap<Int, DayInfoModel>()

    private val tag = "WeekDayAdapter"

    /**
     * 第一项的绝对位置
     */
    var startOffset = -1

    /**
     * 默认加载的数量
     */
    private var itemCount = 14

    private val baseOffset = -3

    fun loadNextMonth() {
        // e is the absolute day just past the last item. Example: startOffset 100, itemCount 14,
        // weekIndex 3, weekOffset 0 give e 114 and last 114+4+14=132, so itemCount becomes 33.
        val e = startOffset + itemCount
        val desc = CalendarTimeUtil.getDayInfo(e)
        val last = e + (7 - desc.weekIndex) + 14 + weekOffset
        Logger3.s(tag, "loadNextMonth len: " + (last - startOffset - itemCount) + " desc：" + desc.monthValue + " " + desc.dayValue)
        itemCount = last - startOffset + 1
        notifyDataSetChanged()
    }

    fun loadPreviousMonth() {
        val desc = CalendarTimeUtil.getDayInfo(startOffset)
        // Example: startOffset 100, weekIndex 3, weekOffset 0 give s 84 and len 16. The new rows
        // are reported as inserted at 0, so existing rows keep their content.
        val s = startOffset - (desc.weekIndex - 1) - 14 + weekOffset

        val len = startOffset - s
        startOffset = s
        itemCount += len
        notifyItemRangeInserted(0, len)
    }

    /**
     * 将绝对位置转化为相对位置
     */
    fun toRelativePosition(p : Int) = p - startOffset

    /**
     * 将相对位置转化为绝对位置
     */
    fun toAbsolutePosition(p : Int) = startOffset + p

    override fun onBindViewHolder(dataViewHolder: WeekDayViewHolder, position: Int) {
        val sp = position + startOffset
        val dayItem = DayItemData(CalendarTimeUtil.getDayInfo(startOffset + position),sp)

        val l = layoutManager
        if(l != null){
            // If no item is fully visible, the layout manager returns -1, and c becomes
            // startOffset - 1.
            val c = startOffset + l.findFirstCompletelyVisibleItemPosition()
            dayListener?.onError(CalendarTimeUtil.formatYearMonth(c), c)
        }
        val itemView = dataViewHolder.itemView
        if (itemView is WeekDayView) {
            val scheduleList = getDaySchedules(sp)
            itemView.setData(position == 0, scheduleList, dayItem, selectedPosition,getDayState(sp, scheduleList), scheduleListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayViewHolder {
        val weekDayView = WeekDayView(parent.context)
        // Each cell is one seventh of the parent's measured height.
        weekDayView.layoutParams.height = parent.measuredHeight / 7
        return WeekDayViewHolder(weekDayView)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Example: selected day 200 gives startOffset 197, so the selected day sits at relative
        // position 3.
        startOffset = position + baseOffset
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getRelativeSelectedPosition(): Int {
        return selectedPosition - startOffset
    }

    fun updateWeekOffset(dayOfWeek: Int) {
        // Only remainders 0, 1 and 6 set weekOffset; any other day keeps the previous value.
        when (dayOfWeek % 7) {
            0 -> weekOffset = -1
            1 -> weekOffset = 0
            6 -> weekOffset = -2
        }
    }

    override fun getItemCount(): Int = itemCount

    /**
     * 获取每天的状态信息
     */
    fun getDayState(position: Int, schedules: ArrayList<WrapCalOccurrence>): DayInfoModel {
        // Creates DayInfoModel(0) on first request and returns that same instance on every later
        // call for the day.
        if (dayStates[position] == null) {
            dayStates[position] = DayInfoModel(0)
        }
        return dayStates[position]!!
    }

    /**
     * 获取每天的日程
     */
    fun getDaySchedules(position: Int): ArrayList<WrapCalOccurrence> {
        // A new list is built on each call, with primary entries first and then secondary ones. It
        // is empty when both maps are null or have no entry for the day.
        val dayList = ArrayList<WrapCalOccurrence>()
        val primaryList = primaryDayMap?.get(position)
        val secondaryList = secondaryDayMap?.get(position)
        primaryList?.let {
            dayList.addAll(it)
        }

        secondaryList?.let {
            dayList.addAll(it)
        }
        return dayList;
    }
}
