/*
 * Item-data callback for an inner remark cell: it configures the cell's own itemData with a
 * RemarkInnerItemViewConfigurer that reads base and configData back through this object.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import unnamed.CommonItemData
import unnamed.ContactDetailConfigData
import unnamed.configure

class RemarkInnerCellConfigurer(val cellData: CommonItemCellData, val base: ContactDetailCellBuilderBase, val configData: ContactDetailConfigData) : Function1<CommonItemData, Unit> {
    override fun invoke(data: CommonItemData) {
        configure(cellData.itemData, RemarkInnerItemViewConfigurer(this))
    }
}
