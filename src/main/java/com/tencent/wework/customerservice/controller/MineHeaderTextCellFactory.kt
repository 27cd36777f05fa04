/*
 * Builds a mine-header text cell from a generic list item by casting it to the header text cell
 * data type, so any other item type makes the cast throw ClassCastException.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.customerservice.cell.CustomerAttributionBoardMineHederTextCell
import com.tencent.wework.customerservice.model.CustomerAttributionBoardMineHeaderTextCellData
import unnamed.ListItem5

object MineHeaderTextCellFactory : Function1<ListItem5, CustomerAttributionBoardMineHederTextCell> {

    override fun invoke(item: ListItem5): CustomerAttributionBoardMineHederTextCell {
        return CustomerAttributionBoardMineHederTextCell(item as CustomerAttributionBoardMineHeaderTextCellData)
    }

}
