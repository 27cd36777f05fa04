package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * attachToRoot is false so RecyclerView attaches the view itself while the parent's layout params
 * still apply.
 */
abstract class LayoutViewHolder<T>(parent: ViewGroup, layoutRes: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    /** Shows [t], found for [keyword], in the item view. */
    abstract fun bindItem(keyword: String, t: T)
}
