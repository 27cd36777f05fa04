/*
 * Binds an integer to a TridWeekDayIndexLayout row in a RecyclerView by passing it to the layout's
 * setData.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.trid.view.TridWeekDayIndexLayout

class TridWeekDayIndexViewHolder(itemView: TridWeekDayIndexLayout) :
        RecyclerView.ViewHolder(itemView) {

    fun bindData(data: Int) {
        val view = itemView
        // ViewHolder types itemView as a plain View, so a cast is needed to reach setData.
        if (view is TridWeekDayIndexLayout) {
            view.setData(data)
        }
    }
}
