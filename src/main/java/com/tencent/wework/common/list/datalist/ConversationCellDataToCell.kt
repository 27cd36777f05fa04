/*
 * Builds a CommonConversationCell from a CellWrapper; its function type matches the value type of
 * cellTypeMap.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cell.CommonConversationCell
import com.tencent.wework.common.list.datalist.celldata.ConversationCellData
import unnamed.CellWrapper

object ConversationCellDataToCell : (CellWrapper) -> BaseDataCell<out CellWrapper> {

    override fun invoke(p1: CellWrapper): BaseDataCell<out CellWrapper> {
        // A wrapper that is not ConversationCellData throws ClassCastException here.
        return CommonConversationCell(p1 as ConversationCellData)
    }
}
