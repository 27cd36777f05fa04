/*
 * Lists selectable hosts as rows of Variant maps and tracks one selected row by position. Data and
 * the selection arrive together through setDataWithSelection. A single tap on a row moves the
 * selection and re-binds only the old and new rows. It then tells the registered callback which
 * position and item are now selected, and each row shows its user and its selected state during
 * binding.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.view.itemview.InMeetingSpecifiedHostItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.BaseUserListView
import unnamed.LayoutIds11

@WemeetModule("member")
class SpecifiedHostListView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, style: Int = 0
) : BaseUserListView<Variant.Map>(context, attributes, style) {

    interface ItemClickCallback {
        fun onItemClick(index: Int, item: Variant.Map?)
    }

    /**
     * Row position of the selection, starting at 0 so the first row counts as selected until data
     * says otherwise. It may point at or past the end, which selectItem reports as null.
     */
    private var selectedIndex: Int = 0

    private val listAdapter: BindableAdapter<Variant.Map>

    init {
        layoutManager = LinearLayoutManager(context)
        listAdapter = BindableAdapter<Variant.Map>(
            {
                HostViewHolder(it)
            },
            LayoutIds11.specified_host_item
        )
        setAdapter(this.listAdapter)
    }

    val selectItem: Variant.Map?
        get() {
            if (selectedIndex >= listAdapter.itemCount) return null
            return listAdapter.getItem(selectedIndex)
        }
    private var onItemClickCallback: ItemClickCallback? = null

    fun setOnItemClickCallback(callback: ItemClickCallback) {
        onItemClickCallback = callback
    }

    fun refreshItem(index: Int) {
        if (index >= listAdapter.itemCount) return
        listAdapter.notifyItemChanged(index)
    }

    fun setDataWithSelection(data: List<Variant.Map>, index: Int) {
        // Set before the rows are replaced so rows bound from the new data compare against the new
        // selection.
        selectedIndex = index
        notifyUserListSetChanged(data)
    }

    fun selectIndex(index: Int) {
        // Tapping the already selected row does nothing and sends no callback.
        if (index == selectedIndex) return
        val originalIndex = selectedIndex
        // Updated before the refreshes so both re-bound rows read the new value; refreshItem skips
        // positions at or past the item count.
        selectedIndex = index
        refreshItem(originalIndex)
        refreshItem(index)
        onItemClickCallback?.onItemClick(index, selectItem)
    }

    /**
     * Declared inner so binding can read the enclosing list's selectedIndex.
     */
    inner class HostViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        override fun onBind(pos: Int, item: Variant.Map) {
            // Rows whose view is not an InMeetingSpecifiedHostItemView are left as they are.
            val hostItemView = this.itemView as? InMeetingSpecifiedHostItemView<*>
            if (hostItemView != null) {
                if (item.has("index")) {
                    hostItemView.setUserIndexValue(Variant.ofInteger(item.getInteger("index")))
                }
                hostItemView.updateSelectState(pos == selectedIndex)
            }
        }

        override fun onSingleTap(pos: Int, item: Variant.Map) {
            selectIndex(pos)
        }
    }
}
