package unnamed

import android.view.ViewGroup
import com.tencent.qqmail.search.viewholder.SearchItemType

/**
 * Inflates R.layout.search_item_more for the parent; moreListener may be null.
 */
class MoreViewHolder(parent: ViewGroup, private val moreListener: SearchItemListener?) :
        LayoutViewHolder<SearchItemType>(parent, R.layout.search_item_more) {

    init {
        val type = SearchItemType.MORE
    }

    /** A click asks the listener for more items of [t]. */
    override fun bindItem(keyword: String, t: SearchItemType) {
        itemView.setOnClickListener { moreListener?.onItemClick(t) }
    }
}
