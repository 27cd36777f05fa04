/*
 * Holds up to five optional text configurations and one optional drawable-text model for a list
 * cell identified by dataId; its companion create factory returns an empty array.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.DrawableTextModel
import unnamed.ListItem5
import unnamed.TextViewConfig

class AllButtonCellData(
    dataId: String,
    var firstText: TextViewConfig? = null,
    var secondText: TextViewConfig? = null,
    var thirdText: TextViewConfig? = null,
    var fourthText: TextViewConfig? = null,
    var fifthText: TextViewConfig? = null,
    var drawableText: DrawableTextModel? = null
) : BaseCellData(dataId) {
    companion object {
        fun create(): Array<ListItem5> {
            return arrayOf()
        }
    }
}
