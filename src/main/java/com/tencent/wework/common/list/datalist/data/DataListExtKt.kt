/*
 * Chainable builder extensions for cells: each one sets a single field of the receiver and returns
 * that same receiver through apply, so calls can be strung together. The fields are content view
 * height, padding or other settings, subtype, id, the owner's divider style, and a deferred
 * callback. An internal check for an all-zero Rect sits alongside them.
 */
package com.tencent.wework.common.list.datalist.data

import android.graphics.Rect
import android.view.View
import unnamed.ItemDecorationCallback
import unnamed.ViewConfigData

inline fun <T : BaseCellData> T.cellHeight(height: Int) : T = apply {
    this.contentView.height = height
}

inline fun <T : BaseCellData> T.cellPadding(padding: Rect) : T = apply {
    this.contentView.padding = padding
}

inline fun <T : BaseCellData> T.cellSubType(subType: Int) : T = apply {
    this.subType = subType
}

inline fun <T : BaseCellData> T.cellViewData(config: ViewConfigData<View>.() -> Unit) : T = apply {
    config(this.contentView)
}

inline fun <T : BaseCellData> T.dataId(dataId: String) : T = apply {
    this.dataId = dataId
}

fun <T : BaseCellData> T.divider(divider: ItemDecorationCallback) : T = apply {
    owner.apply {
        setStyleOverride(divider)
    }
}

internal inline val Rect.isZero: Boolean get() = left == 0 && top == 0 && right == 0 && bottom == 0

@Suppress("UNCHECKED_CAST")
fun <T : BaseCellData> T.lazy(lazyFunc: (T)->Unit) : T = apply {
    // Wraps lazyFunc to fit the BaseCellData-typed callback field, and casts the cell back to the
    // receiver's type T when the callback runs.
    callback = { cell -> lazyFunc(cell as T) }
}
