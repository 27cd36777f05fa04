package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.fragment.base.QMBaseFragment

/**
 * Subclasses provide the binding; the given view becomes itemView.
 */
abstract class BaseFragmentViewHolder<T>(itemview: View) : RecyclerView.ViewHolder(itemview) {
    // The fragment is not kept
    fun setFragment(fragment: QMBaseFragment) {}

    // The row's bind, under the name each subclass's adapter calls (MutePersonViewHolder: bindData,
    // GroupChatUnSupportViewHolder: bind, ReasonTitleViewHolder: doBinding).
    open fun bindData(data: T) {}

    open fun bind(data: T) {}

    open fun doBinding(data: T) {}

    // The list the row sits in (GroupChatUnSupportViewHolder gives the parent it was inflated for).
    open val parentView: ViewGroup?
        get() = itemView.parent as? ViewGroup
}
