/*
 * Renders any cell data as a plain empty View and binds nothing to it; because the class is open,
 * subclasses can replace either step.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ViewCacheHolder

open class CommonViewDataCell(data: BaseCellData) : BaseDataCell<BaseCellData>(data) {
    override fun createItemView(parent: ViewGroup): View {
        return View(parent.context)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

    }
}
