/*
 * RecyclerView adapter for a list of coloured tag rows, each with a title and a checkbox. Toggling
 * a checkbox writes the new state straight into that row's SelectTagAdapterData. getCheckedNames
 * and getUncheckedNames later read the selection back from that same list. setItems swaps the
 * whole list and redraws every row.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ColorTagAdapter(
    data: List<SelectTagAdapterData>,
) : RecyclerView.Adapter<CheckableItemViewHolder>() {

    private var items = data

    fun setItems(data: List<SelectTagAdapterData>) {
        items = data
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableItemViewHolder {
        return CheckableItemViewHolder(parent, parent.context)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: CheckableItemViewHolder,
        position: Int
    ) {
        ViewStyler.applyStyle(holder.contentView, 2)
        val item = items[position]
        holder.contentView.setBackgroundColor(ColorConverter.toColorInt(item.colorId))
        holder.titleView.text = item.tagName
        holder.checkBox.isChecked = item.isCheck
        // The row is looked up through holder.adapterPosition when the click happens, not through
        // the position captured at bind time, so a recycled holder updates the row it currently
        // shows.
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val data = items[holder.adapterPosition]
            data.isCheck = isChecked
        }
    }

    fun getCheckedNames (): List<String> {
        val names = ArrayList<String>()
        for (item in items) {
            if (item.isCheck) {
                // Collects tagId, not the displayed tagName, despite the method name.
                names.add(item.tagId)
            }
        }
        return names
    }

    fun getUncheckedNames (): List<String> {
        val names = ArrayList<String>()
        for (item in items) {
            if (!item.isCheck) {
                names.add(item.tagId)
            }
        }
        return names
    }
}
