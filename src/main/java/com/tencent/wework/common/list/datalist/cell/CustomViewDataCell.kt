/*
 * Wraps a view supplied in the cell data as a list item, returning that view itself as the item
 * view and binding nothing to it.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import unnamed.ViewCacheHolder

open class CustomViewDataCell(custom: CustomViewCellData) :
    BaseDataCell<CustomViewCellData>(custom) {
    private var customData = custom

    override fun createItemView(parent: ViewGroup): View {
        // detach the custom view from any previous parent before reusing it
        if (customData.view?.parent != null && customData.view!!.parent is ViewGroup) {
            (customData.view!!.parent as ViewGroup).removeView(customData.view)
        }
        // Detaching first matters because Android throws when a view that already has a parent is
        // added again; with no supplied view, an empty View from the parent's context is returned
        // instead.
        return customData.view ?: View(parent.context)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    }
}
