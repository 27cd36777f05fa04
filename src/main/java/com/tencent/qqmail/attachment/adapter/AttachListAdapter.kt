/*
 * Feeds a RecyclerView with attachments placed after one or two fixed rows: an optional favorites
 * entry row, then a header row, then one row per attachment. The setters replace the state and
 * rebind the whole list, except setHeaderLoading, which refreshes only the header row. The same
 * position-to-type mapping drives view creation, binding and the divider callbacks. The item
 * count, the view types and the list offsets must therefore stay in step whenever the row layout
 * changes.
 */
package com.tencent.qqmail.attachment.adapter

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.viewmodel.SearchAttachType
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import unnamed.AttachPickListener
import unnamed.AttachViewHolder
import unnamed.ColorCompat
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.ItemDividerDecoration
import unnamed.FolderOptionsViewHolder
import unnamed.MailFragmentEntryViewHolder

/**
 * 附件列表适配器
 */
class AttachListAdapter(
    val context: Context,
    val clickAttachListener: AttachPickListener,
    val searchMode: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FlexibleDividerDecoration.g,
    FlexibleDividerDecoration.i, ItemDividerDecoration.ItemDecorationCallback {

    /**
     * 列表 item 的类型
     */
    enum class ViewType(val value: Int) {
        FAVORITE_ATTACH_ENTER(0), // 收藏区域
        RECENT_ATTACH_HEADER(1), // 最近区域 header
        RECENT_ATTACH(2); // 最近区域 item
    }

    /**
     * One paint is shared by every divider position, built once from the context's divider color
     * and stroke width.
     */
    val dividerPaint: Paint = Paint().apply {
        color = ColorCompat.getColor(context, ColorRes.dividerColor)
        strokeWidth = context.resources.getDimension(DimenRes.dividerStrokeWidth)
    }

    var loading = false
    var favoriteEnabled = false
    var hasMoreItems = false
    /**
     * The setters replace this list as a whole. A row's list index is its position minus the
     * number of fixed rows.
     */
    var attachList = emptyList<Attach>()
    var searchType = SearchAttachType.NONE
    var keyword = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.FAVORITE_ATTACH_ENTER.value -> {
                MailFragmentEntryViewHolder(parent)
            }
            ViewType.RECENT_ATTACH_HEADER.value -> {
                FolderOptionsViewHolder(parent, clickAttachListener)
            }
            else -> {
                AttachViewHolder(parent, clickAttachListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttachViewHolder) {
            // The offset equals the number of fixed rows: 1 in search mode, 2 when favorites show,
            // else 1. For example, with favorites enabled, position 2 binds attachList[0].
            val attach = if (searchMode) {
                attachList[position - 1]
            } else {
                if (favoriteEnabled) {
                    attachList[position - 2]
                } else {
                    attachList[position - 1]
                }
            }
            // The last flag is true only for the final row while more items remain. For example,
            // with itemCount 5 it is true only at position 4.
            holder.bind(attach, searchMode, keyword, hasMoreItems && position == itemCount - 1)
        } else if (holder is FolderOptionsViewHolder) {
            // In search mode, an empty list counts as empty only after a search type other than
            // NONE is set, so the initial blank search leaves showEmpty false.
            val showEmpty = if (searchMode) {
                attachList.isEmpty() && searchType != SearchAttachType.NONE
            } else {
                attachList.isEmpty()
            }
            holder.bindOptions(loading, showEmpty, favoriteEnabled, searchMode)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the favorites entry only when favorites are enabled. The header then
        // follows at 1, or sits at 0 without favorites.
        return if (favoriteEnabled && position == 0) {
            ViewType.FAVORITE_ATTACH_ENTER.value
        } else if ((favoriteEnabled && position == 1) || (!favoriteEnabled && position == 0)) {
            ViewType.RECENT_ATTACH_HEADER.value
        } else {
            ViewType.RECENT_ATTACH.value
        }
    }

    override fun getItemCount(): Int {
        return if (searchMode) {
            // One header row plus the attachments, so an empty list still yields one row. Search
            // mode never counts the favorites row here.
            attachList.size + 1
        } else {
            if (favoriteEnabled) {
                attachList.size + 2
            } else {
                attachList.size + 1
            }
        }
    }

    override fun r(position: Int, recyclerView: RecyclerView): Paint {
        return dividerPaint
    }

    override fun s(position: Int, recyclerView: RecyclerView): Int {
        return 0
    }

    /**
     * Returns true for the favorites entry and header rows, and false for attachment rows.
     */
    override fun h(position: Int, recyclerView: RecyclerView): Boolean {
        val type = getItemViewType(position)
        return type == ViewType.FAVORITE_ATTACH_ENTER.value || type == ViewType.RECENT_ATTACH_HEADER.value
    }

    override fun k(position: Int, recyclerView: RecyclerView): Int {
        val type = getItemViewType(position)
        // Fixed rows get 0, and attachment rows get 56 dp converted by DisplayUtil.
        return if (type == ViewType.FAVORITE_ATTACH_ENTER.value || type == ViewType.RECENT_ATTACH_HEADER.value) 0 else DisplayUtil.dp(56)
    }

    fun setSearchFilter(searchType: SearchAttachType, keyword: String, attachList: List<Attach>) {
        this.searchType = searchType
        this.keyword = keyword
        this.attachList = attachList
        // A full refresh is used because the list size, and with it every position after the fixed
        // rows, may change.
        notifyDataSetChanged()
    }

    fun setAttachData(favoriteEnabled: Boolean, attachList: List<Attach>, hasMoreItems: Boolean) {
        this.favoriteEnabled = favoriteEnabled
        this.attachList = attachList
        this.hasMoreItems = hasMoreItems
        notifyDataSetChanged()
    }

    fun setHeaderLoading(loading: Boolean) {
        this.loading = loading
        // The header index matches getItemViewType: 1 after the favorites row outside search mode,
        // otherwise 0.
        notifyItemChanged(if (favoriteEnabled && !searchMode) 1 else 0)
    }
}
