package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that shows one item of type T.
 */
abstract class BaseViewHolder2<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Shows [data] in the item view; called on every bind. */
    abstract fun bindData(data: T)
}
