package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder with no cached child views, so every lookup goes through itemView.
 */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
