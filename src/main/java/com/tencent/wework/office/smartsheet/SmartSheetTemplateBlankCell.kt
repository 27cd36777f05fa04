/*
 * A list cell with a fixed blank layout and nothing to bind. Its data object only attaches the
 * default divider decoration when it is constructed.
 */
package com.tencent.wework.office.smartsheet

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setDecoration
import com.tencent.wework.wedoc.R
import unnamed.DividerItemDecoration3
import unnamed.ViewCacheHolder

class SmartSheetTemplateBlankCell(data: SmartSheetTemplateBlankCell.SmartSheetTemplateBlankCellData) : BaseDataCell<SmartSheetTemplateBlankCell.SmartSheetTemplateBlankCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(R.layout.smart_sheet_template_blank_cell, parent)
    }

    /**
     * The blank layout has no views that depend on data, so binding does nothing.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    }

    class SmartSheetTemplateBlankCellData(dataId: String) : BaseCellData(dataId) {

        init {
            // Runs on every construction, so each blank cell carries the default divider.
            setDecoration(this, DividerItemDecoration3.createDefault())
        }
    }
}
