/*
 * Wraps TabCellData in a CommonTabDataCell; its type fits the values of cellTypeMap.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cell.CommonTabDataCell
import com.tencent.wework.common.list.datalist.celldata.TabCellData
import unnamed.CellWrapper

object TabCellDataToCell : (CellWrapper) -> BaseDataCell<out CellWrapper> {

    override fun invoke(p1: CellWrapper): BaseDataCell<out CellWrapper> {
        // Any other wrapper type throws ClassCastException at this cast.
        return CommonTabDataCell(p1 as TabCellData)
    }
}
