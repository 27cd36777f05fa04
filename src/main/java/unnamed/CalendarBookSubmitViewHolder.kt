/*
 * Wraps a CalendarBookSubmitView as a RecyclerView view holder, adding no behavior of its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarBookSubmitView

class CalendarBookSubmitViewHolder(itemView: CalendarBookSubmitView) :
    RecyclerView.ViewHolder(itemView) {
}
