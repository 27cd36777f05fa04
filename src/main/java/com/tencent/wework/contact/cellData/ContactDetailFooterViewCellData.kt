/*
 * Data for a footer cell: optional footer data and a clickable flag.
 */
package com.tencent.wework.contact.cellData

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ContactFooterData

//通用列表项 footer
class ContactDetailFooterViewCellData(
    var footer: ContactFooterData? = null,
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
