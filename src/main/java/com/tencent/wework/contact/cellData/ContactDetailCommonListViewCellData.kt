/*
 * Data for a common list item cell: an optional item model and a clickable flag.
 */
package com.tencent.wework.contact.cellData

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.CommonListItemModel

//通用列表项 CommonListItem
class ContactDetailCommonListViewCellData(
    var item: CommonListItemModel? = null,
    itemId: String = "",
    var isClickable: Boolean = false
) : BaseCellData(itemId) {
    /**
     * When itemId is empty, the default, dataId becomes this object's toString().
     */
    init {
        dataId = dataId.takeIf { it.isNotEmpty() } ?: toString()
    }
}
