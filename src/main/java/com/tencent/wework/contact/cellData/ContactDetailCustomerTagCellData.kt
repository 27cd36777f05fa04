package com.tencent.wework.contact.cellData

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewsAutoNewLineGroupData

//客户标签的tagcell
class ContactDetailCustomerTagCellData(
    id: String = "ContactDetailCustomerTagCellData",
    var textViewsAutoNewLineGroupData: TextViewsAutoNewLineGroupData,
) : BaseCellData(id) {
    /** The form the contact detail cell builder calls (its tag group data). */
    constructor(tagData: TextViewsAutoNewLineGroupData) : this(textViewsAutoNewLineGroupData = tagData)
}
