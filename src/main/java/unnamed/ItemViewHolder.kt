package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder with no cached child views, so every lookup goes through itemView.
 */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** A row of the adapter's list; the adapter keeps its items and binds them itself. */
    constructor(view: View, adapter: ItemAdapter<*>) : this(view)
}

/** The holder of a row of the given view type; the adapter keeps the type itself (getItemViewType). */
fun ItemViewHolder(view: View, viewType: Int): ItemViewHolder = ItemViewHolder(view)
