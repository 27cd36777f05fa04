/*
 * Shows search results in a RecyclerView and also answers a divider decoration's per-position
 * queries. updateSearchData replaces the keyword and the whole item list; updateSearchState then
 * edits the one state row in place. View types come from each item's searchItemType value, and the
 * divider methods compare each row's type with the next row's to choose spacing and hiding.
 */
package unnamed

import android.app.Activity
import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.log.QMLog
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import unnamed.ItemDividerDecoration.ItemDecorationCallback

class SearchResultAdapter(
    private val activity: Activity,
    private val searchType: SearchItemType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FlexibleDividerDecoration.g,
    FlexibleDividerDecoration.i,
    ItemDecorationCallback {

    private var itemClickListener: SearchItemListener? = null
    /**
     * Replaced wholesale by updateSearchData; onBindViewHolder casts each item according to its
     * holder type.
     */
    private var itemList = ArrayList<SearchItemBase>()
    private var keyword = ""

    /**
     * One Paint, returned by r for every position.
     */
    private val dividerPaint = Paint().apply {
        color = ColorCompat.getColor(activity, ColorRes18.divider_color)
        strokeWidth = activity.resources.getDimension(DimenRes13.divider_height)
    }

    /**
     * Pixel sizes converted from dp; contactSpace equals mailSpace.
     */
    private val labelSpace = DisplayUtil2.dpToPx(15)
    private val mailSpace = DisplayUtil2.dpToPx(67)
    private val contactSpace = mailSpace
    private val docSpace = DisplayUtil2.dpToPx(50)
    private val ftnSpace = DisplayUtil2.dpToPx(69)

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return item.searchItemType.value
    }

    override fun s(position: Int, parent: RecyclerView): Int {
        return 0
    }

    override fun r(position: Int, parent: RecyclerView): Paint {
        return dividerPaint
    }

    /**
     * Returns true for any position outside the list and false for every in-range row except the
     * schedule case below, where a true flag on the next item gives false.
     */
    override fun h(position: Int, parent: RecyclerView): Boolean {
        if (position >= 0 && position < itemCount) {
            val type = getItemViewType(position)
            val nextType = getNextItemViewType(position)

            // 相邻的日程条目由下一条的状态决定是否隐藏分割线
            if (type == SearchItemType.SCHEDULE.value && type == nextType) {
                val data = itemList[position + 1]
                return !(data as BooleanStateItem).flag
            }
            return false
        }
        return true
    }

    /**
     * Checks run top down and the first match wins. For example MAIL then MAIL gives mailSpace,
     * MAIL then MORE falls through to labelSpace, MAIL then CONTACT gives 0, and the last row
     * gives 0 unless it is a LABEL.
     */
    override fun k(position: Int, parent: RecyclerView): Int {
        if (position < 0 || position >= itemCount) {
            return 0
        }

        val type = getItemViewType(position)
        val nextType = getNextItemViewType(position)
        return if (type == SearchItemType.MORE.value
            || type == SearchItemType.SEARCH_STATE.value
            || type == SearchItemType.SEARCH_REMOTE.value
        ) {
            0
        } else if (type == SearchItemType.LABEL.value) {
            labelSpace
        } else if (nextType == -1) {
            0
        } else if (type != nextType
            && nextType != SearchItemType.MORE.value
            && nextType != SearchItemType.SEARCH_STATE.value
            && nextType != SearchItemType.SEARCH_REMOTE.value
        ) {
            0
        } else if (type == SearchItemType.MAIL.value && type == nextType) {
            mailSpace
        } else if (type == SearchItemType.CONTACT.value && type == nextType) {
            contactSpace
        } else if (type == SearchItemType.DOC.value && type == nextType) {
            docSpace
        } else if (type == SearchItemType.FTN.value && type == nextType) {
            ftnSpace
        } else {
            labelSpace
        }
    }

    /**
     * -1 marks that position is the last row; k treats it as having no following row.
     */
    fun getNextItemViewType(position: Int): Int {
        var index = position + 1
        if (index >= itemCount) {
            return -1
        } else {
            return getItemViewType(index)
        }
    }

    /**
     * MoreViewHolder gets no binding; the item at position must be the class matching its holder,
     * or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemList[position]
        if (holder is SearchMailViewHolder) {
            holder.bindSearchMail(keyword, (data as MailSearchItem).mail)
        } else if (holder is RemoteSearchViewHolder) {
            holder.bindItem(keyword, (data as SearchItemData).type)
        } else if (holder is SearchStateViewHolder) {
            holder.bindItem(keyword, (data as SearchStateItem).searchState)
        }
    }

    /**
     * Only these four view types are built; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SearchItemType.MAIL.value -> SearchMailViewHolder(parent, itemClickListener)
            SearchItemType.MORE.value -> MoreViewHolder(parent, itemClickListener)
            SearchItemType.SEARCH_REMOTE.value -> RemoteSearchViewHolder(
                parent,
                itemClickListener
            )
            SearchItemType.SEARCH_STATE.value -> SearchStateViewHolder(parent, itemClickListener)
            else -> throw Exception("error view type")
        }
    }

    fun setItemClickListener(listener: SearchItemListener?) {
        itemClickListener = listener
    }

    /**
     * 更新搜索条目
     */
    fun updateSearchData(keyword: String, data: ArrayList<SearchItemBase>) {
        QMLog.log(4, "SearchBaseActivity", keyword + " size: " + data.size)
        this.keyword = keyword
        // Keeps the given list itself, not a copy, so the edits made by updateSearchState also
        // change the caller's list; the whole view is then redrawn.
        this.itemList = data
        notifyDataSetChanged()
    }

    /**
     * 更新搜索过程的状态
     */
    fun updateSearchState(searchStateData: SearchStateItem) {
        QMLog.log(4, "Search", "updateSearchState " + searchStateData.searchState.value)
        // Only the first SearchStateItem is updated; with none the call does nothing.
        var pos = -1
        for (i in itemList.indices) {
            if (itemList[i] is SearchStateItem) {
                pos = i
                break
            }
        }
        if (pos < 0) {
            return
        }

        // Mail and note searches replace the state row with each new state; other searches only
        // drop it on LOAD_DONE and ignore every other state.
        if (searchType == SearchItemType.MAIL || searchType == SearchItemType.NOTE) {
            itemList[pos] = searchStateData
            notifyItemChanged(pos)
        } else {
            // 如果是加载完成, 从list中删掉加载item
            if (searchStateData.searchState == SearchState.LOAD_DONE) {
                itemList.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
    }
}
