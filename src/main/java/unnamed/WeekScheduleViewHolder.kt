/*
 * Holds a WeekViewScheduleView as a RecyclerView item, adding no behaviour of its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.enterprise.todo.calendar.views.WeekViewScheduleView

class WeekScheduleViewHolder(itemView: WeekViewScheduleView) : RecyclerView.ViewHolder(itemView)
