/*
 * Holds a row's data: an optional header text config, a replaceable list of ready-made views and
 * an optional view type.
 */
package com.tencent.wework.contact.cellData

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig

class ContactDetailMomentsAndILinkCellData(
    id: String = "ContactDetailMomentsAndILinkCellData",
    val header: TextViewConfig? = null,
    var views: List<View>? = null,
    val viewType: Int? = null
) : BaseCellData(id)
