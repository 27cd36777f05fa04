/*
 * Drives a day grid in which each adapter position is a day index shifted by weekdayOffset.
 * Binding builds day data from CalendarTimeUtil, highlights the cell at selectedPosition and shows
 * the event count plus the task count from the two per-day maps. It reports the year and month,
 * the counts and clicks to the ListDataObserver. Selection is held in two places, selectedPosition
 * (a grid position) and selectedView; clicks, selectPosition and scrollToSelected update both,
 * then rebind every cell. Set the maps, the base index and the first day of week before binding,
 * because none of these setters refreshes the grid.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.DayItemView
import java.util.ArrayList
import java.util.HashMap

class CalendarAdapter : RecyclerView.Adapter<DayItemViewHolder>() {
    /**
     * Grid position (day index plus weekdayOffset) of the selected cell; starts at -1.
     */
    private var selectedPosition: Int
    private var calendarListener: ListDataObserver? = null
    /**
     * View currently drawn as selected, so it can be cleared when another cell is chosen; null
     * until a click or selectView gives it a DayItemView.
     */
    private var selectedView: DayItemView?
    private var baseIndex: Int
    /**
     * Only the remainder mod 7 matters here (1, 6 or 0); the initial -1 falls into the default
     * branches.
     */
    private var firstDayOfWeek: Int
    /**
     * Added to a day index to get its grid position; 3 by default, 5 or 4 after setFirstDayOfWeek.
     */
    private var weekdayOffset: Int
    /**
     * Both maps are keyed by day index, not by grid position; while null they count as zero for
     * every day.
     */
    private var tasksByDay: HashMap<Int, ArrayList<WrapCalOccurrence>>? = null
    private var eventsByDay: HashMap<Int, ArrayList<WrapCalOccurrence>>? = null
    private var isLunarHidden = false
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Inverse of toGridPosition; with an offset of 3, grid position 10 is day index 7.
     */
    fun toDayIndex(position: Int): Int {
        return position - weekdayOffset
    }

    /**
     * Steps back from a day to the start of its week, using getDayOfWeek and firstDayOfWeek % 7.
     * With remainder 1 and dayInWeek 3 the result is position - 2. With remainder 6, dayInWeek 2
     * gives position - 3 and dayInWeek 7 gives position - 1. Any other remainder, including the
     * initial -1, returns the input unchanged.
     */
    fun alignToWeekStart(position: Int): Int {
        val day = CalendarTimeUtil.getDayInfo(position)
        val dayInWeek = day.getDayOfWeek()
        return when (firstDayOfWeek % 7) {
            1 -> {
                position - (dayInWeek - 1)
            }

            6 -> {
                position - if (dayInWeek < 6) dayInWeek + 1 else dayInWeek - 6
            }

            0 -> {
                if (dayInWeek < 7) {
                    position - dayInWeek
                } else {
                    position
                }
            }

            else -> {
                position
            }
        }
    }

    private fun countEvents(
        map: HashMap<Int, ArrayList<WrapCalOccurrence>>?,
        position: Int
    ): Int {
        // A null map, or a day with no entry, counts as 0.
        return map?.get(position)?.size ?: 0
    }

    // 创建日视图
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): DayItemViewHolder {
        val context = viewGroup.context
        val dayItemView = DayItemView(context)
        return DayItemViewHolder(dayItemView)
    }

    // 将数据更新到指定位置的 ViewHolder
    override fun onBindViewHolder(
        dataViewHolder: DayItemViewHolder,
        position: Int
    ) { // 首先计算当前天的索引
        // Converts the grid position to the day index that keys CalendarTimeUtil and both
        // occurrence maps.
        val index0 = position - weekdayOffset
        val dayShowData = DayItemData(CalendarTimeUtil.getDayInfo(index0), index0)
        val dayType = dayShowData.dayDescData.dayValue
        // 日类型为 1 时回调年月
        if (dayType == 1) {
            // Runs on every bind of such a cell, so scrolling it back into view reports its year
            // and month again.
            calendarListener?.onSelectionChanged(
                dayShowData.dayDescData.yearValue,
                dayShowData.dayDescData.monthValue
            )
        }
        val view = dataViewHolder.itemView
        if (view is DayItemView) {
            val dayItemVie0 = view
            (view as DayItemView).hideLunarAndFestival = isLunarHidden
            // The second argument flags the cell at firstDayPosition, which is baseIndex in grid
            // terms.
            dayItemVie0.setData(dayShowData, position == firstDayPosition)
            dayItemVie0.setSelected(selectedPosition == position)
            // Only the selected cell reports separate event and task counts, and it does so again
            // on each rebind.
            if (selectedPosition == position) {
                calendarListener?.onItemsChanged(
                    dayShowData,
                    countEvents(eventsByDay, index0),
                    countEvents(tasksByDay, index0)
                )
            }
            val sum = countEvents(eventsByDay, index0) + countEvents(tasksByDay, index0)
            view.eventNum = sum
            // A click stores the new selection, moves the highlight, reports the clicked day index
            // and rebinds all cells, so the listener then receives onItemsChanged for the new day.
            dayItemVie0.setOnClickListener {
                selectedPosition = position
                selectedView?.setSelected(false)
                dayItemVie0.setSelected(true)
                selectedView = dayItemVie0
                calendarListener?.onStateChanged(selectedPosition - weekdayOffset)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // Fixed at 0xFFFE cells, whatever the maps hold.
        return 0XFFFE
    }

    fun setCalendarListener(calendarDayListener: ListDataObserver) {
        calendarListener = calendarDayListener
    }

    fun setLunarHidden(isLunarHidden: Boolean) {
        this.isLunarHidden = isLunarHidden
    }

    /**
     * Takes a day index and converts it to a grid position. With no layout manager it returns
     * before anything changes. If the previous selection was on screen, scrollToSelected shifts
     * the grid by 7 positions at most; otherwise the grid jumps so the new cell sits at the top.
     */
    fun selectPosition(
        position: Int,
        defaultManager: GridLayoutManager?
    ) {
        if (defaultManager == null) {
            return
        }
        val firstVisibles = defaultManager.findFirstVisibleItemPosition()
        val lastVisibles = defaultManager.findLastVisibleItemPosition()
        val lastSelectedPosition = selectedPosition
        selectedPosition = weekdayOffset + position
        val calendarDayData = DayItemData(CalendarTimeUtil.getDayInfo(position), position)
        calendarListener?.onSelectionChanged(
            calendarDayData.dayDescData.yearValue,
            calendarDayData.dayDescData.monthValue
        )
        if (lastSelectedPosition >= firstVisibles && lastSelectedPosition <= lastVisibles) {
            scrollToSelected(firstVisibles, lastVisibles, defaultManager)
        } else {
            defaultManager.scrollToPositionWithOffset(selectedPosition, 0)
        }
    }

    fun setTasksByDay(tasksByDay: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        this.tasksByDay = tasksByDay
    }

    fun setEventsByDay(eventsByDay: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        this.eventsByDay = eventsByDay
    }

    fun setBaseIndex(baseIndex: Int) {
        // Uses the current weekdayOffset; a later setFirstDayOfWeek still keeps the same day
        // selected, because it re-shifts selectedPosition.
        selectedPosition = weekdayOffset + baseIndex
        this.baseIndex = baseIndex
    }

    fun setFirstDayOfWeek(firstDayOfWeek: Int) {
        this.firstDayOfWeek = firstDayOfWeek
        // Removes the old offset first so the selected day stays the same. For example, 103 with
        // offset 3 becomes 100, then 105 with the offset of 5 used for remainder 6. Remainders
        // other than 1, 6 and 0 keep the current offset.
        selectedPosition -= weekdayOffset
        when (firstDayOfWeek % 7) {
            1 -> {
                weekdayOffset = 3
            }

            6 -> {
                weekdayOffset = 5
            }

            0 -> {
                weekdayOffset = 4
            }
        }
        selectedPosition += weekdayOffset
    }

    fun selectView(view: View?) {
        // Null views and views that are not DayItemView are ignored; otherwise the view is marked
        // selected and all cells are rebound.
        if (view is DayItemView) {
            selectedView = view
            selectedView!!.setSelected(true)
            notifyDataSetChanged()
        }
    }


    /**
     * Scrolls 7 positions down when the new selection lies past the last visible cell, and 7 up
     * when it lies before the first. Right after scrolling the target view may not be laid out
     * yet, so a failed lookup is retried in a main-thread post.
     */
    private fun scrollToSelected(
        firstVisiables: Int,
        lastVisiables: Int,
        defaultManager: GridLayoutManager
    ) {
        if (selectedPosition > lastVisiables) {
            selectedView?.setSelected(false)
            defaultManager.scrollToPositionWithOffset(firstVisiables + 7, 0)
        } else if (selectedPosition < firstVisiables) {
            val view = defaultManager.findViewByPosition(firstVisiables)
            if (view is DayItemView) {
                (view).setSelected(false)
            }
            defaultManager.scrollToPositionWithOffset(firstVisiables - 7, 0)
        }
        var currentView: View? = defaultManager.findViewByPosition(selectedPosition)
        if (currentView == null) {
            ThreadUtil.postToMain {
                currentView = defaultManager.findViewByPosition(selectedPosition)
                selectView(currentView)
            }
        } else {
            selectedView?.setSelected(false)
            selectView(currentView)
        }
    }
    /**
     * Grid position of the day at baseIndex.
     */
    val firstDayPosition: Int
        get() = baseIndex + weekdayOffset

    fun toGridPosition(monthPosition: Int): Int {
        return weekdayOffset + monthPosition
    }

    fun getWeekdayOffset(): Int {
        return weekdayOffset
    }

    fun getFirstDayOfWeek(): Int {
        return firstDayOfWeek
    }

    fun getBaseIndex(): Int {
        return baseIndex
    }

    init {
        // Starts with no selection and no base index, and an offset of 3, the same value the
        // remainder-1 case uses.
        selectedView = null
        selectedPosition = -1
        baseIndex = -1
        weekdayOffset = 3
        firstDayOfWeek = -1
    }
}
