/*
 * Builds a CommonPhotoTextCell from a CellWrapper, so it can serve as a cellTypeMap value.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cell.CommonPhotoTextCell
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import unnamed.CellWrapper

object PhotoTextCellDataToCell : (CellWrapper) -> BaseDataCell<out CellWrapper> {

    override fun invoke(p1: CellWrapper): BaseDataCell<out CellWrapper> {
        // Input that is not PhotoTextCellData throws ClassCastException at this cast.
        return CommonPhotoTextCell(p1 as PhotoTextCellData)
    }
}
