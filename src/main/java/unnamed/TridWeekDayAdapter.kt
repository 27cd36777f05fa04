/*
 * Adapter that creates a week-day index layout for each row and binds the row's position to it.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.enterprise.todo.trid.view.TridWeekDayIndexLayout

class TridWeekDayAdapter : RecyclerView.Adapter<TridWeekDayIndexViewHolder>() {
    override fun onBindViewHolder(holder: TridWeekDayIndexViewHolder, position: Int) {
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TridWeekDayIndexViewHolder = TridWeekDayIndexViewHolder(
        TridWeekDayIndexLayout(parent.context)
    )

    /**
     * Reports 32 767 × 2 = 65 534 items; each position is passed unchanged to bindData.
     */
    override fun getItemCount(): Int = Short.MAX_VALUE * 2
}
