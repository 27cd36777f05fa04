/*
 * Shows a list of BatteryUseInfo entries in a RecyclerView, with one BatteryUseListItem per entry.
 * Binding fills in the row's stack trace, its type label, its time in "MM-dd HH:mm:ss" form and
 * its background-run flag. Tapping a row opens UIBatteryUseInfoPage for that entry. The list
 * passed in is read as it is, so getItemCount follows its current size.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.ui.UIBatteryUseInfoPage
import com.tencent.wework.apm.ui.view.BatteryUseListItem
import java.text.SimpleDateFormat

public class BatteryUseAdapter(private val context: Context, private val batteryUseData: List<BatteryUseInfo>) : RecyclerView.Adapter<BatteryUseAdapter.BatteryUseViewHolder>() {
    class BatteryUseViewHolder(val item: BatteryUseListItem) : RecyclerView.ViewHolder(item) {
    }


    override public fun getItemCount(): Int {
        return batteryUseData.size
    }

    override public fun onBindViewHolder(holder: BatteryUseViewHolder, position: Int) {
        holder.item.setStacktrace(batteryUseData.get(position).stackTrace)
        var type: String

        // The numeric type becomes a label: 0 gives WAKE_LOCK, 1 gives GPS, 2 gives ALARM, and any
        // other value, such as 5, gives "UnKnown".
        when(batteryUseData.get(position).type) {
            0 -> type = "WAKE_LOCK"
            1 -> type = "GPS"
            2 -> type = "ALARM"
            else -> type = "UnKnown"
        }
        holder.item.setType(type)
        val simpleDateFormat = SimpleDateFormat("MM-dd HH:mm:ss")
        holder.item.setTime(simpleDateFormat.format(batteryUseData.get(position).time))
        // The listener keeps the position it was bound with, and each rebind of the holder
        // installs a new listener.
        holder.item.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UIBatteryUseInfoPage.start(context, batteryUseData.get(position))
            }

        })
        holder.item.setBackgroundRun(batteryUseData.get(position).enabled)
    }

    override public fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatteryUseAdapter.BatteryUseViewHolder {
        return BatteryUseViewHolder(BatteryUseListItem(context))
    }
}
