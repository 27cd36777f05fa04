/*
 * Shows a day's schedule in a RecyclerView as one sorted list of event rows followed by a single
 * trailing "new schedule" row. Callers hand in two lists with setBaseEvents and setExtraEvents,
 * then call refreshData, which merges them, sorts them with ScheduleSortComparator and redraws.
 * The item count and view types are worked out from that merged list, so the last position always
 * maps to the new-schedule view. Taps on event rows go to the listener's onOccurrenceChecked, and
 * a tap on the new-schedule row goes to onIndexSelected(-1).
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendar.views.DayNewSchduleView
import com.tencent.wework.enterprise.todo.calendar.views.DayScheduleItemView

class CalendarScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Second source list; refreshData appends it after the base events, and a null value is
     * skipped.
     */
    private var expired: ArrayList<WrapCalOccurrence>? = null
    /**
     * Keeps event view types away from newScheduleViewType (0), so position 0 gets type 1,
     * position 1 gets type 2, and so on.
     */
    private val scheduleViewTypeOffset = 1
    private var allDayEvents: ArrayList<WrapCalOccurrence>? = null
    private var baseEvents: ArrayList<WrapCalOccurrence>? = null
    private var scheduleListener: CalendarListener? = null
    private var newScheduleViewType: Int = 0
    /**
     * Passed unchanged to every event row's bind, and stays -1 until setSelectedIndex is called.
     */
    private var selectedIndex = -1

    // Real all-day events come first; the rest are ordered by start time, ties by the pinyin of the subject
    object ScheduleSortComparator : Comparator<WrapCalOccurrence> {
        override// java.util.Comparator
        fun compare(e1: WrapCalOccurrence, e2: WrapCalOccurrence) = compareEvents(e1, e2)

        /**
         * The all-day flag decides first. When both flags match, start time decides, and only
         * equal start times fall through to the title comparison. Example: an all-day event
         * against a 9:00 event gives -1.
         */
        private fun compareEvents(e1: WrapCalOccurrence, e2: WrapCalOccurrence): Int {
            val firstAllDay = e1.isRealAllDay
            return if (firstAllDay == e2.isRealAllDay) {
                if (e1.occurrence.starttime == e2.occurrence.starttime) CalendarScheduleAdapter.compareTitles(e1, e2) else CalendarScheduleAdapter.compareStartTimes(e1, e2)
            } else {
                if (e1.isRealAllDay) -1 else 1
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    /**
     * Builds a new list on each call from the base events and then the extra events, skipping
     * either one when it is null, and sorts it. The setters do not notify the view, so this must
     * run after them for changes to show.
     */
    fun refreshData() {
        this.allDayEvents = ArrayList()
        val arrayList = baseEvents
        if (arrayList != null) {
            this.allDayEvents!!.addAll(baseEvents!!)
        }
        val arrayList2 = this.expired
        if (arrayList2 != null) {
            allDayEvents!!.addAll(this.expired!!)
        }
        val list = allDayEvents
        if (list != null) {
            list.sortWith(comparator)
        }
        notifyDataSetChanged()
    }


    fun setScheduleListener(listener: CalendarListener) {
        this.scheduleListener = listener
    }

    fun setExtraEvents(events: ArrayList<WrapCalOccurrence>?) {
        this.expired = events
    }

    fun setBaseEvents(events: ArrayList<WrapCalOccurrence>?) {
        this.baseEvents = events
    }

    /**
     * Returns 1 when the merged list is null or empty, so only the new-schedule row is shown.
     * Three events give 4.
     */
    public override fun getItemCount(): Int {
        var itemCount = 1
        if (!WwUtil.isEmpty(allDayEvents)) {
            val collection = allDayEvents
            itemCount = collection!!.size + 1
        }
        return itemCount
    }

    /**
     * Example with three events: the item count is 4, position 3 gets newScheduleViewType, and
     * positions 0 to 2 get types 1 to 3.
     */
    public override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) newScheduleViewType else this.scheduleViewTypeOffset + position
    }

    /**
     * Only event rows are bound. The click handler reads allDayEvents again at tap time, using the
     * captured position.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DayScheduleViewHolder2) {
            val collection: List<WrapCalOccurrence>? = allDayEvents
            if (collection != null && position < collection.size) {
                holder.bind(collection[position], selectedIndex)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override// android.view.View.OnClickListener
                    fun onClick(view: View) {
                        val listener = scheduleListener
                        if (listener != null) {
                            listener!!.onOccurrenceChecked(allDayEvents!![position].isFromSystem, allDayEvents!![position].occurrence)
                        }
                    }
                })
            }
        }
    }

    /**
     * Any type other than newScheduleViewType builds an event row. The new-schedule click handler
     * is attached once, here, not on each bind.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == newScheduleViewType) {
            val newSchduleView = DayNewSchduleView(parent.getContext())
            DayScheduleViewHolder(newSchduleView).apply {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override// android.view.View.OnClickListener
                    fun onClick(view: View) {
                        val listener = scheduleListener
                        if (listener != null) {
                            listener!!.onIndexSelected(-1)
                        }
                    }
                })
            }
        } else {
            DayScheduleViewHolder2(DayScheduleItemView(parent.getContext()))
        }
    }

    /**
     * The merged, sorted list; it is null until refreshData first runs.
     */
    val events: ArrayList<WrapCalOccurrence>?
        get() = allDayEvents

    companion object {
        val scheduleComparator: Comparator<WrapCalOccurrence> = ScheduleSortComparator

        val comparator: Comparator<WrapCalOccurrence>
            get() = scheduleComparator

        /**
         * Null events or subjects still pass through the null-safe chain. Subjects are turned into
         * pinyin and compared ignoring case.
         */
        fun compareTitles(e1: WrapCalOccurrence?, e2: WrapCalOccurrence?): Int {
            val pinyin1 = PinYinMatch.getPinyin(WwUtil.bytesToString(e1?.occurrence?.event?.subject))
            val pinyin2 = PinYinMatch.getPinyin(WwUtil.bytesToString(e2?.occurrence?.event?.subject))
            return pinyin1.compareTo(pinyin2, ignoreCase = true)
        }

        /**
         * Positive when e1 starts later; the difference of the two start times is narrowed to Int.
         */
        fun compareStartTimes(e1: WrapCalOccurrence, e2: WrapCalOccurrence): Int {
            return (e1.occurrence.starttime - e2.occurrence.starttime).toInt()
        }
    }
}
