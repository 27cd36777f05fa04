/*
 * Passes a clicked cell's mapped DialogListItem to callback, and does nothing for cells without an
 * entry.
 */
package com.tencent.wework.common.list.datalist.window

import unnamed.CellData
import unnamed.DialogListItem

/**
 * 列表显示回调
 */
private class ShowListCallback(
    private val callback: Function1<DialogListItem, Unit>,
    private val map: Map<CellData, DialogListItem>
) : Function1<CellData, Unit> {
    override fun invoke(item: CellData) {
        map[item]?.let(callback)
    }
}
