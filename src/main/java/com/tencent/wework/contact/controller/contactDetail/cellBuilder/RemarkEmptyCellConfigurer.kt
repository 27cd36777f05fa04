/*
 * Serves as the item-data callback for an empty-remark cell, handing the cell's own itemData to
 * configure together with a RemarkEmptyItemViewConfigurer that reads detailListData, base and
 * configData back through this object.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import unnamed.CommonItemData
import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.configure

class RemarkEmptyCellConfigurer(val cellData: CommonItemCellData, val detailListData: DetailListData, val base: ContactDetailCellBuilderBase, val configData: ContactDetailConfigData) : Function1<CommonItemData, Unit> {
    override fun invoke(data: CommonItemData) {
        configure(cellData.itemData, RemarkEmptyItemViewConfigurer(this))
    }
}
