/*
 * Builds a CommonTextPhotoImgCell from a CellWrapper; as a function it can serve as a cellTypeMap
 * value.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cell.CommonTextPhotoImgCell
import com.tencent.wework.common.list.datalist.celldata.TextPhotoImgCellData
import unnamed.CellWrapper

object TextPhotoImgCellDataToCell : (CellWrapper) -> BaseDataCell<out CellWrapper> {

    override fun invoke(p1: CellWrapper): BaseDataCell<out CellWrapper> {
        // Input that is not TextPhotoImgCellData throws ClassCastException.
        return CommonTextPhotoImgCell(p1 as TextPhotoImgCellData)
    }
}
