/*
 * Holds a TridDayLayout row; setData2 forwards the position and that day's occurrences straight to
 * the layout's setData.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.trid.view.TridDayLayout

class TridDayViewHolder(itemView: TridDayLayout) : RecyclerView.ViewHolder(itemView) {
    fun setData2(
            pos: Int,
            dayData: ArrayList<WrapCalOccurrence>
    ) {
        when (val view = itemView) {
            is TridDayLayout -> {
                view.setData(pos, dayData)
            }
        }

    }
}
