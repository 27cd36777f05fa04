/*
 * A RecyclerView adapter that shows each subscribe item in a new LivingAppointmentItemView. The
 * item array is read afresh on each count and bind.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.foundation.model.pb.GroupliveCgi.SubscribeItem
import com.tencent.wework.liveappointment.views.LivingAppointmentItemView

class SubscribeItemAdapter: RecyclerView.Adapter<SubscribeItemViewHolder>() {
    var subscribeItems: Array<SubscribeItem>? = null

    override fun getItemCount(): Int {
        // A null array counts as zero items.
        return subscribeItems?.size ?:0
    }

    override fun onBindViewHolder(dataViewHolder: SubscribeItemViewHolder, position: Int) {
        // Positions at or beyond the current count are skipped rather than read out of range.
        if (position >= this.itemCount) return

        dataViewHolder.bind(subscribeItems?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeItemViewHolder {
        return SubscribeItemViewHolder(LivingAppointmentItemView(parent.context))
    }
}
