/*
 * Binds one calendar day-layout block, with the week's start day, to a row whose view is a
 * TridCrossDayLayout.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.trid.view.TridCrossDayLayout
import com.tencent.wework.foundation.model.pb.WwCalendar
import java.text.ParseException

class CrossDayViewHolder (itemView: TridCrossDayLayout) : RecyclerView.ViewHolder(itemView) {
    @Throws(ParseException::class)
    fun bindData(startDayOfWeek: Int, block: WwCalendar.CalOneDayLayoutBlocks) {
        (itemView as? TridCrossDayLayout).let {
            // If itemView is not that layout, the as? cast gives null and nothing is bound.
            it?.setData(startDayOfWeek, block)
        }
    }
}
