package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds nothing to RecyclerView.ViewHolder; the type parameter T is only declared here.
 */
abstract class BaseViewHolder2<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
