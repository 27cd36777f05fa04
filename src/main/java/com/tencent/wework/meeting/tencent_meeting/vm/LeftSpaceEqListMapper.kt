/*
 * Picks the text config for the left side of a list cell: a multi-text cell's mid1Text, an image
 * cell's leftText, and null for every other cell type.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.list.datalist.celldata.CommonImageListCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import unnamed.ListItem5
import unnamed.TextViewConfig

object LeftSpaceEqListMapper : ((ListItem5) -> TextViewConfig?) {
    /**
     * The first matching branch wins, so a cell that is both types yields mid1Text.
     */
    override operator fun invoke(cellData: ListItem5): TextViewConfig? = when (cellData) {
        is MultiTextPackedCellData -> cellData.mid1Text as TextViewConfig
        is CommonImageListCellData -> cellData.leftText as TextViewConfig
        else -> null
    }
}
