/*
 * Wraps one individual one-day layout as a RecyclerView row: bind hands it the row index and that
 * day's events, and updateLayout has it recompute its layout params.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual.IndividualOneDayLayout

class IndividualOneDayViewHolder(itemView: IndividualOneDayLayout) : RecyclerView.ViewHolder(itemView) {
    fun bind(index: Int, data: IndividualOneDayEvents) {
        (itemView as? IndividualOneDayLayout)?.setData(index, data)
    }

    fun updateLayout() {
        (itemView as? IndividualOneDayLayout)?.updateLayoutParams()
    }
}
