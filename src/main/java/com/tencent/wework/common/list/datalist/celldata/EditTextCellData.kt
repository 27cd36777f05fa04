/*
 * Wraps ClearableEditTextParams as a list cell and offers one sample with preset text and hint.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.ClearableEditTextParams
import unnamed.ListItem5

class EditTextCellData(var editTextData: ClearableEditTextParams, itemId: String = "") : BaseCellData(itemId) {
    init {
        // An empty dataId is replaced by this object's toString(); a non-empty one is kept as is.
        dataId = dataId.ifEmpty { toString() }
    }

    companion object {
        fun createSamples(): Array<ListItem5?> {
            return arrayOf<ListItem5?>(
                    EditTextCellData(ClearableEditTextParams(text = "textaaa", hint = "hintbb"))
            )
        }
    }
}
