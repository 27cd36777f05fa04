/*
 * Shows color resource ids as TagColorSelectView cells, with one selected position that starts at
 * autoSelectPos. A click records the holder's current position, reports it through clickCallback,
 * and then rebinds every cell so that only the new position shows the selected mask.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.tag.adapter.TagColorSelectView
import unnamed.CreateTagAdapter.ColorViewHolder as TagColorViewHolder

class TagColorAdapter(
    private val colors: List<Int>,
    private val context: Context,
    autoSelectPos: Int,
    private val clickCallback: (Int) -> Unit
) : RecyclerView.Adapter<TagColorViewHolder>() {

    var selectedPosition: Int

    init {
        selectedPosition = autoSelectPos
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: TagColorViewHolder, position: Int) {
        // Every bind sets one of the two masks, because a recycled view keeps its previous state.
        if (selectedPosition == position) {
            (holder.itemView as TagColorSelectView).setMaskSelected()
        } else {
            (holder.itemView as TagColorSelectView).setMaskNormal()
        }
        (holder.itemView as TagColorSelectView).setColor(context.resources.getColor(colors[position]))
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, because the position passed to the bind can
            // be stale by then.
            selectedPosition = holder.adapterPosition
            clickCallback.invoke(holder.adapterPosition)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagColorViewHolder {
        val view = TagColorSelectView(parent.context)

        return TagColorViewHolder(view)
    }

}
