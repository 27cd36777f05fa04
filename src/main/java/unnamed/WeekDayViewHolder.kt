/*
 * RecyclerView holder that only wraps a WeekDayView, with no binding logic.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.WeekDayView

class WeekDayViewHolder(itemView: WeekDayView): RecyclerView.ViewHolder(itemView) {


}
