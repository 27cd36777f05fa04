/*
 * Holds optional profile card params and a selectable flag for the profile card cell.
 */
package com.tencent.wework.contact.cellData

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ContactProfileCardParams

//联系人资料卡 profile
class ContactDetailBriefProfileForLocalCellData(
    var profile: ContactProfileCardParams? = null,
    itemId: String = "",
    isClickable: Boolean = false,
    var isSelectable: Boolean = false,
) : BaseCellData(itemId) {

    /**
     * An empty itemId, the default, falls back to this object's toString() as dataId.
     */
    init {
        //兼容 0 的情况
        dataId = dataId.takeIf { it.isNotEmpty() } ?: this.toString()
    }
}
