/*
 * A list cell that shows a template's icon, title and thumbnail. On bind, each view is connected
 * to the matching field of the cell data through observeData, with this cell passed as the owner.
 * The data fields are nullable vars, so a cell can be built before any of them are known.
 */
package com.tencent.wework.office.smartsheet

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.wedoc.R
import unnamed.AvatarCell
import unnamed.TextViewConfig
import unnamed.ViewCacheHolder
import unnamed.observeData

class SmartSheetTemplateNormalCell(data: SmartSheetTemplateNormalCell.SmartSheetTemplateNormalCellData) : BaseDataCell<SmartSheetTemplateNormalCell.SmartSheetTemplateNormalCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(R.layout.smart_sheet_template_normal_cell, parent)
    }

    /**
     * Each view is looked up again on every bind, and observeData then connects it to data.icon,
     * data.title or data.thumb with this cell as owner.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        itemView.findViewById<PhotoImageView>(R.id.template_icon).observeData(data.icon, this)
        itemView.findViewById<ConfigurableTextView>(R.id.template_title).observeData(data.title, this)
        itemView.findViewById<PhotoImageView>(R.id.template_thumb).observeData(data.thumb, this)
    }

    /**
     * icon and thumb feed PhotoImageView, and title feeds ConfigurableTextView. Any of them may be
     * null.
     */
    class SmartSheetTemplateNormalCellData(dataId: String,
                                           var icon: AvatarCell?,
                                           var thumb: AvatarCell?,
                                           var title: TextViewConfig?) : BaseCellData(dataId) {

    }
}
