/*
 * RecyclerView holder that forwards a schedule occurrence and its position to its
 * DayScheduleItemView.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.DayScheduleItemView

class DayScheduleViewHolder2(itemView: DayScheduleItemView) : RecyclerView.ViewHolder(itemView) {

    fun bind(schedule: WrapCalOccurrence, position: Int) {
        val view = itemView
        // Smart-casts itemView, which the constructor requires to be a DayScheduleItemView, so
        // setData can be called.
        if (view is DayScheduleItemView) {
            view.setData(schedule, position)
        }
    }

}
