/*
 * RecyclerView adapter over a list of pages. Each item supplies its own view type. A holder is
 * built from that type, falling back to a default when none is built, and is given the activity.
 * It is then bound to the item at its position.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DiskListAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var items: List<BaseConversationPage> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getItemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not BaseViewHolder5 are left unbound.
        if (holder is BaseViewHolder5) (holder as BaseViewHolder5).bindData(
            items[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // When createViewHolderFromList returns null, an EnterpriseDiskListItemViewHolder is used.
        // The cast throws if the returned holder is not a BaseViewHolder5.
        val holder: BaseViewHolder5 =
            (ViewTypeItem.createViewHolderFromList(viewType, parent, items) ?: EnterpriseDiskListItemViewHolder(
                parent
            )) as BaseViewHolder5
        holder.activity = activity
        return holder
    }
}
