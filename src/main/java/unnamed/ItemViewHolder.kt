package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Plain holder with no cached child views, so every lookup goes through itemView.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
