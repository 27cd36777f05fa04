/*
 * Shows calendar accounts as a single-select RecyclerView list, with a check icon on the checked
 * account. Each bound row stores its position as its view tag. The click listener, attached when
 * the row is created, reads that tag to find the item. It then passes the item to onItemClick and
 * rewrites the isCheck flags of the whole list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccountBean

class CalendarAccountAdapter2(
    var list: ArrayList<CalendarAccountBean>,
    var context: Context,
    val onItemClick: (item: CalendarAccountBean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemview = LayoutInflater.from(context).inflate(R.layout.item_calendar_account, parent, false)
        // The listener is attached once per created view, not once per bind, so it finds its item
        // through the tag rather than a captured position.
        itemview.setOnClickListener { view ->
            val tag = view.tag
            var isCheck = false
            if (tag is Int) {
                // Clicks whose tag is outside the list are ignored, for example tag 3 after the
                // list shrinks to 2 items.
                if (tag in 0..(list.size - 1)) {
                    // The old flag is read before the callback, so onItemClick runs while the item
                    // still holds its state from before the toggle.
                    isCheck = list[tag].isCheck
                    // 回调外部点击
                    onItemClick(list[tag])
                    // The clicked item flips its flag, and every other item is unchecked.
                    // No notify is made here, so icons update only on a later
                    // rebind.
                    for (i in 0..(list.size - 1)) {
                        if (tag == i) {
                            list[i].isCheck = !isCheck
                        } else {
                            list[i].isCheck = false
                        }
                    }
                }
            }
        }
        return CalendarAccountViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val account = list[position]
        val b = ItemCalendarAccountBinding.bind(holder.itemView)
        b.accountName.text = account.accountName
        if (account.isCheck) {
            b.checkIcon.visibility = View.VISIBLE
        } else {
            b.checkIcon.visibility = View.GONE
        }
        // The click handler depends on this tag matching the position.
        holder.itemView.tag = position
    }

    class CalendarAccountViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
