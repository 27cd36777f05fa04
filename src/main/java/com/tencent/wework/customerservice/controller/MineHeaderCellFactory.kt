/*
 * Builds a mine-header cell from a generic list item by casting it to the header cell data type,
 * so any other item type makes the cast throw ClassCastException.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.customerservice.cell.CustomerAttributionBoardMineHeaderCell
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderCellData
import unnamed.ListItem5

object MineHeaderCellFactory : Function1<ListItem5, CustomerAttributionBoardMineHeaderCell> {

    override fun invoke(item: ListItem5): CustomerAttributionBoardMineHeaderCell {
        return CustomerAttributionBoardMineHeaderCell(item as CustomerAttributionBoardMineHeaderCellData)
    }

}
