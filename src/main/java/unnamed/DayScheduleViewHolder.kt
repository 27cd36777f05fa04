/*
 * RecyclerView holder whose item view is a DayNewSchduleView.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.DayNewSchduleView

class DayScheduleViewHolder(
        itemView: DayNewSchduleView
) :
        RecyclerView.ViewHolder(itemView)
