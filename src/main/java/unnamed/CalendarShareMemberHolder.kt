/*
 * A RecyclerView view holder that only wraps a CalendarShareMemberView and adds no binding of its
 * own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendarbook.views.CalendarShareMemberView

class CalendarShareMemberHolder(itemView: CalendarShareMemberView) :
        RecyclerView.ViewHolder(itemView)
