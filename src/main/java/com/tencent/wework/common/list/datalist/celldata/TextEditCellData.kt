/*
 * Pairs an optional label config with optional clearable edit-field params for one list cell, and
 * supplies a single sample with id "1" whose field starts with both text and a hint.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ClearableEditTextParams
import unnamed.TextViewConfig

class TextEditCellData(
    dataId: String,
    var textData: TextViewConfig?,
    var editData: ClearableEditTextParams?
) : BaseCellData(dataId) {

    companion object {

        fun createDemos(): Array<BaseCellData> {
            return arrayOf(
                TextEditCellData("1",
                    TextViewConfig("MidText1", 20),
                    ClearableEditTextParams(
                        text = "textaaa",
                        hint = "hintbb"
                    ))
            )
        }
    }
}
