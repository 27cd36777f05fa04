package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.views.CommonItemView
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

/**
 * Wraps a CommonItemView as a list cell that is bound to data.itemData.
 */
open class CommonItemDataCell(data: CommonItemCellData)
    : BaseDataCell<CommonItemCellData>(data) {

    override fun createItemView(parent: ViewGroup): View = CommonItemView(parent.context).also {
        // Both divider setters get 0 when the view is created, and binding does not change them.
        it.setTopDivider(0)
        it.setBottomDivider(0)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val commonItemView = findItemView(viewHolder) as CommonItemView
        val data = data.itemData
        asLifecycleOwner()
        commonItemView.observeDataDefault(data, this)
    }

    /**
     * With useDefaultType false, the type is this instance's hash code, so such cells usually
     * report types that differ from one another and from the base type.
     */
    override fun getType(): Int {
        if(data.useDefaultType) return super.getType()
        return this.hashCode()
    }
}
