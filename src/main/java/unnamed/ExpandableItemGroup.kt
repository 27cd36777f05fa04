/*
 * An expandable list group for one Account. It holds its sub-items and its expanded and checked
 * flags, reports the expanded flag as its expandability, and binds the account and checked flag
 * into an AccountViewHolder. Two groups are equal when their accounts are equal; a group with a
 * null item is never equal to anything.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExpandableItemGroup(var item: Account?) : AbstractExpandableItem<AccountViewHolder>(),ExpandableGroup<AccountViewHolder,ExpandableSubItem>,
    SubItemHolder<AccountViewHolder> {

    // 以字段暴露，避免与接口方法的 getter/setter 签名冲突
    @JvmField
    var expanded:Boolean = true


    /**
     * Passed to bindAccountInfo on every bind.
     */
    var checked:Boolean = false
    @JvmField
    var subItems:MutableList<ExpandableSubItem> = mutableListOf()


    /**
     * A collapsed group reports false here.
     */
    override fun isExpandable() = expanded

    override fun getSubItems() =subItems

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getLayoutRes() = R.layout.item_expandble

    fun addSubItem(subItem: ExpandableSubItem) {
        subItems.add(subItem)
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<ExpandableItem<RecyclerView.ViewHolder>>,
        holder: AccountViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the account and check state.
        holder.bindAccountInfo(item,checked)
    }


    override fun createViewHolder(view: View, adapter: ItemAdapter<ExpandableItem<RecyclerView.ViewHolder>>): AccountViewHolder {
        return AccountViewHolder(view,adapter)
    }

    override fun equals(other: Any?) = item?.equals((other as? ExpandableItemGroup)?.item)?:false


    /**
     * Every group reports the same item type, 0.
     */
    override fun getItemType() = 0
}
