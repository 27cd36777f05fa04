/*
 * RecyclerView holder whose constructor only accepts a DayItemView as its item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendar.views.DayItemView

class DayItemViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: DayItemView) : super(itemView)
}
