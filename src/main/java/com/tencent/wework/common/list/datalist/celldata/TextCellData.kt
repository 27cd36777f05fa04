/*
 * A cell holding one text config, whose text, turned into a string, becomes the cell's id, so two
 * cells with equal text share an id.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig

open class TextCellData(val textData: TextViewConfig) : BaseCellData(textData.text.toString()) {
    companion object {
        /** The form that names the config textConfig. */
        operator fun invoke(textConfig: TextViewConfig) = TextCellData(textData = textConfig)
    }
}
