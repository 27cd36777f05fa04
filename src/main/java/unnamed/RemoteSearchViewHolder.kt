/*
 * Search row for the remote-search item, inflated from adapter_search_remote; binding sets the
 * label and a click that forwards the item.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

import com.tencent.qqmail.search.viewholder.SearchItemType

class RemoteSearchViewHolder(parent: ViewGroup, val listener: SearchItemListener?) :
    LayoutViewHolder<SearchItemType>(parent, R.layout.adapter_search_remote) {

    private val type = SearchItemType.SEARCH_REMOTE

    /**
     * The label depends only on t: the remote-search format string filled with t.itemType.
     */
    override fun bindItem(keyword: String, t: SearchItemType) {
        // 搜索事件监听
        itemView.setOnClickListener {
            // With a null listener the click does nothing; each bind replaces the previous click
            // listener.
            listener?.onItemClick(t)
        }
        // 不同搜索项的文本展示
        itemView.findViewById<TextView>(R.id.search_remote).text = String.format(
            itemView.resources.getString(R.string.mailplugin_search_remote),
            t.itemType
        )
    }
}
